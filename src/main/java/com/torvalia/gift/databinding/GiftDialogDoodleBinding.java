package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.doodle.GiftDoodleView;

/**
 * Binding for gift_dialog_doodle.
 */
public final class GiftDialogDoodleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GiftDoodleView doodleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTipAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tipsView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberMax;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTips;

  private GiftDialogDoodleBinding(@NonNull ConstraintLayout rootView, @NonNull GiftDoodleView doodleView, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivGift, @NonNull ImageView ivTipAnim, @NonNull RecyclerView recyclerView, @NonNull LinearLayout tipsView, @NonNull TextView tvCoin, @NonNull TextView tvNumber, @NonNull TextView tvNumberMax, @NonNull TextView tvSend, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.doodleView = doodleView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivGift = ivGift;
    this.ivTipAnim = ivTipAnim;
    this.recyclerView = recyclerView;
    this.tipsView = tipsView;
    this.tvCoin = tvCoin;
    this.tvNumber = tvNumber;
    this.tvNumberMax = tvNumberMax;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_dialog_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogDoodleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doodle_view;
      GiftDoodleView doodleView = ViewBindings.findChildViewById(rootView, id);
      if (doodleView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_tip_anim;
      ImageView ivTipAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTipAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      LinearLayout tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_max;
      TextView tvNumberMax = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMax == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new GiftDialogDoodleBinding((ConstraintLayout) rootView, doodleView, ivBack, ivClose, ivDelete, ivGift, ivTipAnim, recyclerView, tipsView, tvCoin, tvNumber, tvNumberMax, tvSend, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
