package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * Binding for layout_room_wish_view: the wish banner page (gift icon, title, progress) and the
 * super-party page that shares the same slot.
 */
public final class LayoutRoomWishViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWishRoot;

  @NonNull
  public final ConstraintLayout clSuperParty;

  @NonNull
  public final ImageView ivSuperParty;

  @NonNull
  public final TextView tvSuperParty;

  @NonNull
  public final ImageView ivGiftWish;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final TextView tvProgressWish;

  @NonNull
  public final ProgressBar progressBarWish;

  private LayoutRoomWishViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWishRoot,
      @NonNull ConstraintLayout clSuperParty,
      @NonNull ImageView ivSuperParty,
      @NonNull TextView tvSuperParty,
      @NonNull ImageView ivGiftWish,
      @NonNull TextView tvWish,
      @NonNull TextView tvProgressWish,
      @NonNull ProgressBar progressBarWish) {
    this.rootView = rootView;
    this.clWishRoot = clWishRoot;
    this.clSuperParty = clSuperParty;
    this.ivSuperParty = ivSuperParty;
    this.tvSuperParty = tvSuperParty;
    this.ivGiftWish = ivGiftWish;
    this.tvWish = tvWish;
    this.tvProgressWish = tvProgressWish;
    this.progressBarWish = progressBarWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomWishViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomWishViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_room_wish_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomWishViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cl_wish_root;
      ConstraintLayout clWishRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWishRoot == null) {
        break missingId;
      }

      id = ViewIds.cl_super_party;
      ConstraintLayout clSuperParty = ViewBindings.findChildViewById(rootView, id);
      if (clSuperParty == null) {
        break missingId;
      }

      id = ViewIds.iv_super_party;
      ImageView ivSuperParty = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperParty == null) {
        break missingId;
      }

      id = ViewIds.tv_super_party;
      TextView tvSuperParty = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperParty == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_wish;
      ImageView ivGiftWish = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWish == null) {
        break missingId;
      }

      id = ViewIds.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      id = ViewIds.tv_progress_wish;
      TextView tvProgressWish = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWish == null) {
        break missingId;
      }

      id = ViewIds.progress_bar_wish;
      ProgressBar progressBarWish = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWish == null) {
        break missingId;
      }

      return new LayoutRoomWishViewBinding((ConstraintLayout) rootView, clWishRoot, clSuperParty, ivSuperParty, tvSuperParty, ivGiftWish, tvWish, tvProgressWish, progressBarWish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
