package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.lucky.GiftCoinLayout;
import com.torvalia.gift.view.lucky.GiftPrizeHighLayout;
import com.torvalia.gift.view.lucky.GiftPrizeLowLayout;
import com.torvalia.gift.view.send.GiftLuckySendLayout;
import com.torvalia.gift.widget.LaneView;

/**
 * Binding for gift_dialog_lucky.
 */
public final class GiftDialogLuckyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftCoinLayout coinLayout;

  @NonNull
  public final GiftPrizeHighLayout highLayout1;

  @NonNull
  public final GiftPrizeHighLayout highLayout2;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LaneView laneViewMsgHistory;

  @NonNull
  public final GiftPrizeLowLayout lowLayout1;

  @NonNull
  public final GiftPrizeLowLayout lowLayout2;

  @NonNull
  public final GiftPrizeLowLayout lowLayout3;

  @NonNull
  public final RecyclerView numberRecycler;

  @NonNull
  public final GiftLuckySendLayout sendLayout;

  @NonNull
  public final TextView tvGiftLuckyRank;

  @NonNull
  public final TextView tvPoolHint;

  private GiftDialogLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull GiftCoinLayout coinLayout, @NonNull GiftPrizeHighLayout highLayout1, @NonNull GiftPrizeHighLayout highLayout2, @NonNull ImageView ivHistory, @NonNull ImageView ivRule, @NonNull LaneView laneViewMsgHistory, @NonNull GiftPrizeLowLayout lowLayout1, @NonNull GiftPrizeLowLayout lowLayout2, @NonNull GiftPrizeLowLayout lowLayout3, @NonNull RecyclerView numberRecycler, @NonNull GiftLuckySendLayout sendLayout, @NonNull TextView tvGiftLuckyRank, @NonNull TextView tvPoolHint) {
    this.rootView = rootView;
    this.coinLayout = coinLayout;
    this.highLayout1 = highLayout1;
    this.highLayout2 = highLayout2;
    this.ivHistory = ivHistory;
    this.ivRule = ivRule;
    this.laneViewMsgHistory = laneViewMsgHistory;
    this.lowLayout1 = lowLayout1;
    this.lowLayout2 = lowLayout2;
    this.lowLayout3 = lowLayout3;
    this.numberRecycler = numberRecycler;
    this.sendLayout = sendLayout;
    this.tvGiftLuckyRank = tvGiftLuckyRank;
    this.tvPoolHint = tvPoolHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_dialog_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogLuckyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_layout;
      GiftCoinLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.high_layout1;
      GiftPrizeHighLayout highLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (highLayout1 == null) {
        break missingId;
      }

      id = R.id.high_layout2;
      GiftPrizeHighLayout highLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (highLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.lane_view_msg_history;
      LaneView laneViewMsgHistory = ViewBindings.findChildViewById(rootView, id);
      if (laneViewMsgHistory == null) {
        break missingId;
      }

      id = R.id.lowLayout1;
      GiftPrizeLowLayout lowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout1 == null) {
        break missingId;
      }

      id = R.id.low_layout2;
      GiftPrizeLowLayout lowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout2 == null) {
        break missingId;
      }

      id = R.id.low_layout3;
      GiftPrizeLowLayout lowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (lowLayout3 == null) {
        break missingId;
      }

      id = R.id.number_recycler;
      RecyclerView numberRecycler = ViewBindings.findChildViewById(rootView, id);
      if (numberRecycler == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      GiftLuckySendLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_lucky_rank;
      TextView tvGiftLuckyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLuckyRank == null) {
        break missingId;
      }

      id = R.id.tv_pool_hint;
      TextView tvPoolHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolHint == null) {
        break missingId;
      }

      return new GiftDialogLuckyBinding((ConstraintLayout) rootView, coinLayout, highLayout1, highLayout2, ivHistory, ivRule, laneViewMsgHistory, lowLayout1, lowLayout2, lowLayout3, numberRecycler, sendLayout, tvGiftLuckyRank, tvPoolHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
