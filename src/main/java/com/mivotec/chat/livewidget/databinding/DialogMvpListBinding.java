/*
 * Gives typed access to the views of the dialog_mvp_list layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds twelve child views by id and hands them, with
 * the root, to the private constructor. A binding is only built when every view is present, so
 * each public field is non-null for the life of the object.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class DialogMvpListBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView noDataHint;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMyMVPList;

  @NonNull
  public final RelativeLayout rlOtherMVPList;

  @NonNull
  public final TextView tvMyMVPList;

  @NonNull
  public final TextView tvOtherMVPList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewPagerIndicator;

  @NonNull
  public final View viewPagerIndicator2;

  /**
   * Private, so bind is the only way to get an instance, and bind checks each argument for null
   * before calling it.
   */
  private DialogMvpListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout llTab, @NonNull TextView noDataHint, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlMyMVPList,
      @NonNull RelativeLayout rlOtherMVPList, @NonNull TextView tvMyMVPList,
      @NonNull TextView tvOtherMVPList, @NonNull TextView tvTitle, @NonNull View viewPagerIndicator,
      @NonNull View viewPagerIndicator2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.llTab = llTab;
    this.noDataHint = noDataHint;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlMyMVPList = rlMyMVPList;
    this.rlOtherMVPList = rlOtherMVPList;
    this.tvMyMVPList = tvMyMVPList;
    this.tvOtherMVPList = tvOtherMVPList;
    this.tvTitle = tvTitle;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewPagerIndicator2 = viewPagerIndicator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and the view comes back detached.
   */
  @NonNull
  public static DialogMvpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMvpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, because with true the inflater would
    // return the parent instead of the new root, and bind needs the new root; the parent only
    // supplies layout params here.
    View root = inflater.inflate(LayoutIds.dialog_mvp_list, parent, false);
    // parent is dereferenced on this path, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in a fixed order and throws rather than return a
   * partial binding.
   */
  @NonNull
  public static DialogMvpListBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // A break skips the return and falls through to the throw. For example, if closeButton and
    // ll_tab are found but noDataHint is not, id holds ViewIds.noDataHint and the nine later
    // lookups never run.
    missingId: {
      id = ViewIds.closeButton;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = ViewIds.noDataHint;
      TextView noDataHint = ViewBindings.findChildViewById(rootView, id);
      if (noDataHint == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rl_myMVPList;
      RelativeLayout rlMyMVPList = ViewBindings.findChildViewById(rootView, id);
      if (rlMyMVPList == null) {
        break missingId;
      }

      id = ViewIds.rl_otherMVPList;
      RelativeLayout rlOtherMVPList = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_myMVPList;
      TextView tvMyMVPList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_otherMVPList;
      TextView tvOtherMVPList = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMVPList == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator;
      View viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = ViewIds.viewPagerIndicator2;
      View viewPagerIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator2 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogMvpListBinding((ConstraintLayout) rootView, closeButton, llTab, noDataHint,
          recyclerView, refreshLayout, rlMyMVPList, rlOtherMVPList, tvMyMVPList, tvOtherMVPList,
          tvTitle, viewPagerIndicator, viewPagerIndicator2);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
