/*
 * Binds the account switcher dialog layout: an ImageView, a RecyclerView, a SwipeRefreshLayout and
 * three TextViews under a ConstraintLayout root. inflate creates the view tree, adds it to a
 * parent only when asked, and passes the root to bind. bind looks the six ids up in field order
 * and returns a holder only when all of them are found; otherwise it throws a NullPointerException
 * with the resource name of the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogAccountSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEditBtn;

  @NonNull
  public final TextView tvLogoutBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind once all six views are found, so no field is null.
   */
  private DialogAccountSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseBtn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvEditBtn,
      @NonNull TextView tvLogoutBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseBtn = ivCloseBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEditBtn = tvEditBtn;
    this.tvLogoutBtn = tvLogoutBtn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call itself; the parent, if any, only shapes the
    // root's layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_account_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSwitcherBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      id = R.id.ad5;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      // The second lookup runs only if R.id.ad5 was found, and the view must be a RecyclerView or
      // the assignment throws ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.bsu;
      TextView tvEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBtn == null) {
        break missingId;
      }

      id = R.id.bvv;
      TextView tvLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoutBtn == null) {
        break missingId;
      }

      // Last check. If only R.id.c2d is missing, the first five lookups succeed, id ends as
      // R.id.c2d, and the message names it.
      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new DialogAccountSwitcherBinding((ConstraintLayout) rootView, ivCloseBtn, recyclerView,
          refreshLayout, tvEditBtn, tvLogoutBtn, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
