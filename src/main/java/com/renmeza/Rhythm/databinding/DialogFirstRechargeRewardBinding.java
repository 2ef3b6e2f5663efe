/*
 * Binds the dialog_first_recharge_reward layout to five typed child fields plus its
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which
 * resolves each child by id in order and throws an exception naming the first one it cannot find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.avchat.view.FirstRechargePageFlipTick;

public final class DialogFirstRechargeRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper, and helpers are child views too, so it is found by the same
   * id lookup as the other fields.
   */
  @NonNull
  public final Flow flowGiveaway;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivFirstChargeRewardBg;

  @NonNull
  public final TextView tvGoRecharge;

  /**
   * The view at this id must be a FirstRechargePageFlipTick or a subclass; any other class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final FirstRechargePageFlipTick tvTick;

  private DialogFirstRechargeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowGiveaway, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFirstChargeRewardBg, @NonNull TextView tvGoRecharge,
      @NonNull FirstRechargePageFlipTick tvTick) {
    this.rootView = rootView;
    this.flowGiveaway = flowGiveaway;
    this.ivCancel = ivCancel;
    this.ivFirstChargeRewardBg = ivFirstChargeRewardBg;
    this.tvGoRecharge = tvGoRecharge;
    this.tvTick = tvTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstRechargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstRechargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root, not the parent, goes to bind; the parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_first_recharge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstRechargeRewardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps to the throw with id still set to the failing id. For example, if only
    // R.id.bu7 is absent, the first three lookups pass and the message names that resource.
    missingId: {
      id = R.id.zn;
      Flow flowGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (flowGiveaway == null) {
        break missingId;
      }

      id = R.id.acy;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.aey;
      ImageView ivFirstChargeRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstChargeRewardBg == null) {
        break missingId;
      }

      id = R.id.bu7;
      TextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      id = R.id.c26;
      FirstRechargePageFlipTick tvTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTick == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogFirstRechargeRewardBinding((ConstraintLayout) rootView, flowGiveaway, ivCancel,
          ivFirstChargeRewardBg, tvGoRecharge, tvTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
