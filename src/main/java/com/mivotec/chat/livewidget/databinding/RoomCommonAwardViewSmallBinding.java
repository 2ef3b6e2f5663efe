/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without their
 * own lookups. The inflate overloads build the tree from LayoutIds.room_common_award_view_small
 * and pass its root to bind. bind finds fourteen children by id in a fixed order, then either
 * constructs the binding or throws naming the first absent id. Instances come only from bind, so
 * every child field is non-null and set once.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * 通用奖励视图（小号）
 *
 */
public final class RoomCommonAwardViewSmallBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind stores the very view it was given, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is a child found by id in bind; bind refuses to construct on any null
   * lookup, so none of them is null afterwards.
   */
  @NonNull
  public final ConstraintLayout clBlindBoxAward;

  @NonNull
  public final ConstraintLayout clCoinsAward;

  @NonNull
  public final ImageFilterView ivAvatarBlindBox;

  @NonNull
  public final ImageFilterView ivAvatarCoinsAward;

  @NonNull
  public final ImageView ivAwardGift;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGiftBlindBox;

  @NonNull
  public final ImageView ivWinBlindBox;

  @NonNull
  public final TextView tvAwardInfo0;

  @NonNull
  public final TextView tvAwardInfo0BlindBox;

  @NonNull
  public final TextView tvAwardInfo1;

  @NonNull
  public final TextView tvAwardInfo1BlindBox;

  @NonNull
  public final TextView tvAwardTitle;

  /**
   * Private, so instances exist only through bind, directly or via inflate; it just stores
   * references and does no lookups or checks of its own.
   */
  private RoomCommonAwardViewSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlindBoxAward, @NonNull ConstraintLayout clCoinsAward,
      @NonNull ImageFilterView ivAvatarBlindBox, @NonNull ImageFilterView ivAvatarCoinsAward,
      @NonNull ImageView ivAwardGift, @NonNull ImageView ivCoin, @NonNull ImageView ivGame,
      @NonNull ImageView ivGiftBlindBox, @NonNull ImageView ivWinBlindBox,
      @NonNull TextView tvAwardInfo0, @NonNull TextView tvAwardInfo0BlindBox,
      @NonNull TextView tvAwardInfo1, @NonNull TextView tvAwardInfo1BlindBox,
      @NonNull TextView tvAwardTitle) {
    this.rootView = rootView;
    this.clBlindBoxAward = clBlindBoxAward;
    this.clCoinsAward = clCoinsAward;
    this.ivAvatarBlindBox = ivAvatarBlindBox;
    this.ivAvatarCoinsAward = ivAvatarCoinsAward;
    this.ivAwardGift = ivAwardGift;
    this.ivCoin = ivCoin;
    this.ivGame = ivGame;
    this.ivGiftBlindBox = ivGiftBlindBox;
    this.ivWinBlindBox = ivWinBlindBox;
    this.tvAwardInfo0 = tvAwardInfo0;
    this.tvAwardInfo0BlindBox = tvAwardInfo0BlindBox;
    this.tvAwardInfo1 = tvAwardInfo1;
    this.tvAwardInfo1BlindBox = tvAwardInfo1BlindBox;
    this.tvAwardTitle = tvAwardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCommonAwardViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCommonAwardViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, but attachToRoot stays
    // false so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(LayoutIds.room_common_award_view_small, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind checks the children, so a missing view still leaves
    // the root attached when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static RoomCommonAwardViewSmallBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. Example: if tvAwardInfo1 is absent but every earlier view
      // exists, id holds its id when the block breaks, the message names that resource, and
      // tvAwardInfo1BlindBox and tvAwardTitle are never looked up.
      id = ViewIds.cl_BlindBox_award;
      ConstraintLayout clBlindBoxAward = ViewBindings.findChildViewById(rootView, id);
      if (clBlindBoxAward == null) {
        break missingId;
      }

      id = ViewIds.cl_coins_award;
      ConstraintLayout clCoinsAward = ViewBindings.findChildViewById(rootView, id);
      if (clCoinsAward == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_BlindBox;
      ImageFilterView ivAvatarBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBlindBox == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_coins_award;
      ImageFilterView ivAvatarCoinsAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCoinsAward == null) {
        break missingId;
      }

      id = ViewIds.iv_Award_gift;
      ImageView ivAwardGift = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardGift == null) {
        break missingId;
      }

      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_BlindBox;
      ImageView ivGiftBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBlindBox == null) {
        break missingId;
      }

      id = ViewIds.iv_win_blind_box;
      ImageView ivWinBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivWinBlindBox == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo0;
      TextView tvAwardInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo0 == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo0_BlindBox;
      TextView tvAwardInfo0BlindBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo0BlindBox == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo1;
      TextView tvAwardInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo1 == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo1_BlindBox;
      TextView tvAwardInfo1BlindBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo1BlindBox == null) {
        break missingId;
      }

      id = ViewIds.tvAwardTitle;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, since nothing above checks its type.
      return new RoomCommonAwardViewSmallBinding((ConstraintLayout) rootView, clBlindBoxAward,
          clCoinsAward, ivAvatarBlindBox, ivAvatarCoinsAward, ivAwardGift, ivCoin, ivGame,
          ivGiftBlindBox, ivWinBlindBox, tvAwardInfo0, tvAwardInfo0BlindBox, tvAwardInfo1,
          tvAwardInfo1BlindBox, tvAwardTitle);
    }
    // Only reachable through a break, so id is the first absent child; getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
