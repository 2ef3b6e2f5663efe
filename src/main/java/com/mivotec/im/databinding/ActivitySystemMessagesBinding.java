/*
 * Binds the activity_system_messages layout: a ConstraintLayout root with four required children,
 * including a LoadMoreRecyclerView and a CustomSwipeRefreshLayout from com.belviria.common.widget.
 * inflate creates the tree and hands its root to bind. bind checks backBtn, recyclerView,
 * refreshLayout and title in that order and throws a NullPointerException naming the first absent
 * id. Only a fully resolved set of views reaches the private constructor.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivitySystemMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivitySystemMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull LoadMoreRecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout refreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent. Attaching then relies on
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_system_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMessagesBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      // findChildViewById is generic, so the result is cast to LoadMoreRecyclerView on assignment.
      // If the view under this id has a different type, bind throws ClassCastException rather than
      // reporting a missing id.
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ActivitySystemMessagesBinding((ConstraintLayout) rootView, backBtn, recyclerView,
          refreshLayout, title);
    }
    // If both recyclerView and title are missing, the message names recyclerView, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
