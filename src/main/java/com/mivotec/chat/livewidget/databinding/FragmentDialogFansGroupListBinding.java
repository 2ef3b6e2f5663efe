/*
 * Binds a layout whose BLConstraintLayout root holds a back ImageView, a RecyclerView and a title
 * TextView as final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds all three children in order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentDialogFansGroupListBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogFansGroupListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogFansGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogFansGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; attachToRoot false means the
    // returned view is the layout root.
    View root = inflater.inflate(LayoutIds.fragment_dialog_fans_group_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogFansGroupListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the id that was not found.
    int id;
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a BLConstraintLayout.
      return new FragmentDialogFansGroupListBinding((BLConstraintLayout) rootView, ivBack, rvList,
          tvTitle);
    }
    // Example: with iv_back present and rv_list absent, id is ViewIds.rv_list, tv_title is never
    // searched, and the message names rv_list's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
