/*
 * Gives typed access to the views of the fragment_dialog_video_give_gift layout. Both inflate
 * overloads end in bind, which looks up five child views by id in a fixed order and passes them,
 * with the root, to the private constructor. An instance therefore exists only after every lookup
 * succeeds. All fields are final and set once, nothing else is stored, and callers reach the root
 * through getRoot.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDialogVideoGiveGiftBinding implements ViewBinding {
  /**
   * Private so that the root is read through getRoot; bind casts the view it is given to
   * BLConstraintLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRewardGiftList;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogVideoGiveGiftBinding(@NonNull BLConstraintLayout rootView,
      @NonNull AppCompatImageView empty, @NonNull ImageView ivBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRewardGiftList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvRewardGiftList = rvRewardGiftList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogVideoGiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogVideoGiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_video_give_gift, parent, false);
    // Attaching happens by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogVideoGiveGiftBinding bind(@NonNull View rootView) {
    // Leaving this block reports the id of the first view that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed.
      id = R.id.tu;
      AppCompatImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ach;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.b6m;
      RecyclerView rvRewardGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvRewardGiftList == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogVideoGiveGiftBinding((BLConstraintLayout) rootView, empty, ivBack,
          refreshLayout, rvRewardGiftList, tvTitle);
    }
    // Only reached through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
