/*
 * Binds the dialog_room_admin_list layout to typed fields: the root ConstraintLayout plus a
 * LoadMoreRecyclerView, a CustomSwipeRefreshLayout and the tabAdmin TextView. Both inflate
 * overloads feed into bind, which returns a binding only when all three are found and otherwise
 * throws, so the fields are never null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.belviria.common.widget.LoadMoreRecyclerView;

public final class DialogRoomAdminListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tabAdmin;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private DialogRoomAdminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TextView tabAdmin) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabAdmin = tabAdmin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView attaches the root afterwards, so
    // the new root, not the parent, reaches bind.
    View root = inflater.inflate(LayoutIds.dialog_room_admin_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomAdminListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run recyclerView, refreshLayout, then tabAdmin. If only tabAdmin is absent, id is
    // ViewIds.tabAdmin at the break, and the exception names it.
    missingId: {
      id = ViewIds.recyclerView;
      // The generic return is cast to LoadMoreRecyclerView at this assignment, so a view of
      // another class under this id fails with a ClassCastException.
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tabAdmin;
      TextView tabAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tabAdmin == null) {
        break missingId;
      }

      return new DialogRoomAdminListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          tabAdmin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
