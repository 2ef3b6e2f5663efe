/*
 * Gives typed access to the six required views of the forward screen layout under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind resolves
 * each view by ID in declaration order and builds the binding only if all are present. Otherwise
 * it throws with the resource name of the first ID it could not find.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.belviria.common.widget.LoadMoreRecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTextBtn;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView rightTextBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  private ActivityForwardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView leftTextBtn,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TextView rightTextBtn, @NonNull TextView textView, @NonNull TextView title) {
    this.rootView = rootView;
    this.leftTextBtn = leftTextBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightTextBtn = rightTextBtn;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates the layout detached, with no parent to supply layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_forward, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the message after a break names the view that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both refreshLayout
      // and title were missing, only refreshLayout would be reported.
      id = ViewIds.leftTextBtn;
      TextView leftTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftTextBtn == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rightTextBtn;
      TextView rightTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightTextBtn == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root cast requires a
      // ConstraintLayout.
      return new ActivityForwardBinding((ConstraintLayout) rootView, leftTextBtn, recyclerView,
          refreshLayout, rightTextBtn, textView, title);
    }
    // Turns the numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
