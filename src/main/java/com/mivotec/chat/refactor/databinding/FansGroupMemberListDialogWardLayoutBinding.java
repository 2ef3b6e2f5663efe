/*
 * Binds the fans_group_member_list_dialog_ward_layout layout to typed fields for a CardView, a
 * BLTextView, a TextView, a LoadMoreRecyclerView and a CustomSwipeRefreshLayout. inflate adds the
 * layout's views straight into a caller-given parent and then binds parent itself, so parent
 * becomes the binding's root. bind resolves each required child by id and throws if any is absent,
 * so every binding instance holds all five views.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.belviria.common.widget.LoadMoreRecyclerView;
import com.noober.background.view.BLTextView;

public final class FansGroupMemberListDialogWardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView bottomBar;

  @NonNull
  public final BLTextView buyWardButton;

  @NonNull
  public final TextView noMoreData;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  private FansGroupMemberListDialogWardLayoutBinding(@NonNull View rootView,
      @NonNull CardView bottomBar, @NonNull BLTextView buyWardButton,
      @NonNull TextView noMoreData, @NonNull LoadMoreRecyclerView recyclerView,
      @NonNull CustomSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buyWardButton = buyWardButton;
    this.noMoreData = noMoreData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FansGroupMemberListDialogWardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the views are added into it and it becomes the root, so a null
    // parent fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is given parent rather than a separate root.
    inflater.inflate(LayoutIds.fans_group_member_list_dialog_ward_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FansGroupMemberListDialogWardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view not found;
    // e.g. if bottomBar and buyWardButton are found but noMoreData is not, id is
    // ViewIds.noMoreData.
    missingId: {
      id = ViewIds.bottomBar;
      CardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.buyWardButton;
      BLTextView buyWardButton = ViewBindings.findChildViewById(rootView, id);
      if (buyWardButton == null) {
        break missingId;
      }

      id = ViewIds.noMoreData;
      TextView noMoreData = ViewBindings.findChildViewById(rootView, id);
      if (noMoreData == null) {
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

      return new FansGroupMemberListDialogWardLayoutBinding(rootView, bottomBar, buyWardButton,
          noMoreData, recyclerView, refreshLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
