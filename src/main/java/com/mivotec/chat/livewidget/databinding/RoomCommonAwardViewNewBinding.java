/*
 * Binds the room award layout, which holds two award panels in one tree: a blind box panel and a
 * coins panel, each with its own container, avatar and vip badge. It also holds info texts, title,
 * nickname, game and gift views. The inflate overloads build the tree and pass it to bind, which
 * resolves all eighteen children by id in a fixed order and builds the binding only if none is
 * missing. Because every field is required, views from both panels must be present in the layout
 * for bind to succeed. The first absent id is reported by resource name in a NullPointerException.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

public final class RoomCommonAwardViewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind finds the BlindBox-suffixed views by searching from the root, not from inside this
   * container, so it never checks that they are its children.
   */
  @NonNull
  public final ConstraintLayout clBlindBoxAward;

  /**
   * The coins-award views are likewise found from the root, not through this container.
   */
  @NonNull
  public final ConstraintLayout clCoinsAward;

  @NonNull
  public final LinearLayout giftInfoContainer;

  @NonNull
  public final ImageFilterView ivAvatarBlindBox;

  @NonNull
  public final ImageFilterView ivAvatarCoinsAward;

  @NonNull
  public final ImageView ivAwardGift;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivGiftBlindBox;

  @NonNull
  public final ImageView ivVipBlindBox;

  @NonNull
  public final ImageView ivVipCoinsAward;

  @NonNull
  public final ImageView ivWinBlindBox;

  @NonNull
  public final LinearLayout llGiftInfoBlindBox;

  @NonNull
  public final TextView tvAwardInfo0;

  /**
   * The BlindBox info texts are declared as AppCompatTextView while tvAwardInfo0 and tvAwardInfo1
   * are plain TextView. findChildViewById returns a generic type that is cast to the declared
   * local type, so a view whose class in the layout is incompatible makes bind fail with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final AppCompatTextView tvAwardInfo0BlindBox;

  @NonNull
  public final TextView tvAwardInfo1;

  @NonNull
  public final AppCompatTextView tvAwardInfo1BlindBox;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvNickname;

  private RoomCommonAwardViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBlindBoxAward, @NonNull ConstraintLayout clCoinsAward,
      @NonNull LinearLayout giftInfoContainer, @NonNull ImageFilterView ivAvatarBlindBox,
      @NonNull ImageFilterView ivAvatarCoinsAward, @NonNull ImageView ivAwardGift,
      @NonNull ImageView ivGame, @NonNull ImageView ivGiftBlindBox,
      @NonNull ImageView ivVipBlindBox, @NonNull ImageView ivVipCoinsAward,
      @NonNull ImageView ivWinBlindBox, @NonNull LinearLayout llGiftInfoBlindBox,
      @NonNull TextView tvAwardInfo0, @NonNull AppCompatTextView tvAwardInfo0BlindBox,
      @NonNull TextView tvAwardInfo1, @NonNull AppCompatTextView tvAwardInfo1BlindBox,
      @NonNull TextView tvAwardTitle, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clBlindBoxAward = clBlindBoxAward;
    this.clCoinsAward = clCoinsAward;
    this.giftInfoContainer = giftInfoContainer;
    this.ivAvatarBlindBox = ivAvatarBlindBox;
    this.ivAvatarCoinsAward = ivAvatarCoinsAward;
    this.ivAwardGift = ivAwardGift;
    this.ivGame = ivGame;
    this.ivGiftBlindBox = ivGiftBlindBox;
    this.ivVipBlindBox = ivVipBlindBox;
    this.ivVipCoinsAward = ivVipCoinsAward;
    this.ivWinBlindBox = ivWinBlindBox;
    this.llGiftInfoBlindBox = llGiftInfoBlindBox;
    this.tvAwardInfo0 = tvAwardInfo0;
    this.tvAwardInfo0BlindBox = tvAwardInfo0BlindBox;
    this.tvAwardInfo1 = tvAwardInfo1;
    this.tvAwardInfo1BlindBox = tvAwardInfo1BlindBox;
    this.tvAwardTitle = tvAwardTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, which holds both award panels.
    return rootView;
  }

  @NonNull
  public static RoomCommonAwardViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container to derive layout params from until it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCommonAwardViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView
    // below, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(LayoutIds.room_common_award_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCommonAwardViewNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these eighteen lookups decides which id is reported. If both
      // cl_BlindBox_award and tv_nickname are missing, only cl_BlindBox_award appears in the
      // exception.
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

      id = ViewIds.giftInfoContainer;
      LinearLayout giftInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftInfoContainer == null) {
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

      id = ViewIds.iv_vip_BlindBox;
      ImageView ivVipBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBlindBox == null) {
        break missingId;
      }

      id = ViewIds.iv_vip_coins_award;
      ImageView ivVipCoinsAward = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCoinsAward == null) {
        break missingId;
      }

      // A missing view here aborts the whole bind even though every earlier lookup succeeded; none
      // of the views found so far are kept.
      id = ViewIds.iv_win_blind_box;
      ImageView ivWinBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivWinBlindBox == null) {
        break missingId;
      }

      id = ViewIds.ll_giftInfo_BlindBox;
      LinearLayout llGiftInfoBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (llGiftInfoBlindBox == null) {
        break missingId;
      }

      // tvAwardInfo0 and tvAwardInfo1 are looked up separately from their BlindBox-suffixed
      // counterparts, so each pair needs four distinct ids in the layout.
      id = ViewIds.tvAwardInfo0;
      TextView tvAwardInfo0 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo0 == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo0_BlindBox;
      AppCompatTextView tvAwardInfo0BlindBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo0BlindBox == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo1;
      TextView tvAwardInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo1 == null) {
        break missingId;
      }

      id = ViewIds.tvAwardInfo1_BlindBox;
      AppCompatTextView tvAwardInfo1BlindBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardInfo1BlindBox == null) {
        break missingId;
      }

      id = ViewIds.tvAwardTitle;
      TextView tvAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      // The last lookup, so a layout missing only tv_nickname still runs all seventeen earlier
      // lookups before failing.
      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eighteen lookups succeed, so a root of
      // another type holding every id fails here with ClassCastException.
      return new RoomCommonAwardViewNewBinding((ConstraintLayout) rootView, clBlindBoxAward,
          clCoinsAward, giftInfoContainer, ivAvatarBlindBox, ivAvatarCoinsAward, ivAwardGift,
          ivGame, ivGiftBlindBox, ivVipBlindBox, ivVipCoinsAward, ivWinBlindBox,
          llGiftInfoBlindBox, tvAwardInfo0, tvAwardInfo0BlindBox, tvAwardInfo1,
          tvAwardInfo1BlindBox, tvAwardTitle, tvNickname);
    }
    // Example: with tv_nickname absent, getResourceName yields a package:type/name string ending
    // in id/tv_nickname. The thrown message is "Missing required view with ID: " followed by that
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
