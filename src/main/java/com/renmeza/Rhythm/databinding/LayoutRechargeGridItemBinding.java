/*
 * Binds one recharge grid item layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind looks up nine required children by id, checking each for null, and
 * passes them with the root to the private constructor. The linearRoot field is not a child but
 * the root itself, so it and getRoot return the same ConstraintLayout. If any child is missing,
 * bind throws and names that child's resource.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutRechargeGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it references, so those
   * views can be shown or hidden with one call.
   */
  @NonNull
  public final Group callCardGroup;

  @NonNull
  public final TextView callCardNum;

  @NonNull
  public final ImageView ivCallCard;

  /**
   * Same object as rootView; bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout linearRoot;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCostMoney;

  @NonNull
  public final TextView tvGiveawaySub;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlusCoin;

  @NonNull
  public final TextView unitUSD;

  /**
   * Arguments are positional and mostly TextViews, so their order must match the call in bind or
   * views land in the wrong fields.
   */
  private LayoutRechargeGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group callCardGroup, @NonNull TextView callCardNum, @NonNull ImageView ivCallCard,
      @NonNull ConstraintLayout linearRoot, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCostMoney, @NonNull TextView tvGiveawaySub,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlusCoin, @NonNull TextView unitUSD) {
    this.rootView = rootView;
    this.callCardGroup = callCardGroup;
    this.callCardNum = callCardNum;
    this.ivCallCard = ivCallCard;
    this.linearRoot = linearRoot;
    this.tvCoinNum = tvCoinNum;
    this.tvCostMoney = tvCostMoney;
    this.tvGiveawaySub = tvGiveawaySub;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlusCoin = tvPlusCoin;
    this.unitUSD = unitUSD;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_recharge_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, the break happens with id still set to this value, so the exception
      // names this view. Each later assignment runs only after the previous check passed.
      id = R.id.iq;
      Group callCardGroup = ViewBindings.findChildViewById(rootView, id);
      if (callCardGroup == null) {
        break missingId;
      }

      id = R.id.ir;
      TextView callCardNum = ViewBindings.findChildViewById(rootView, id);
      if (callCardNum == null) {
        break missingId;
      }

      id = R.id.a73;
      ImageView ivCallCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCallCard == null) {
        break missingId;
      }

      // The root serves as linearRoot. This cast throws ClassCastException if the root is not a
      // ConstraintLayout, before the remaining six lookups run.
      ConstraintLayout linearRoot = (ConstraintLayout) rootView;
      id = R.id.bhi;
      TextView tvCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.bhz;
      TextView tvCostMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCostMoney == null) {
        break missingId;
      }

      id = R.id.bu0;
      TextView tvGiveawaySub = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawaySub == null) {
        break missingId;
      }

      id = R.id.bxr;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.bm3;
      TextView tvPlusCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusCoin == null) {
        break missingId;
      }

      id = R.id.c3y;
      TextView unitUSD = ViewBindings.findChildViewById(rootView, id);
      if (unitUSD == null) {
        break missingId;
      }

      return new LayoutRechargeGridItemBinding((ConstraintLayout) rootView, callCardGroup,
          callCardNum, ivCallCard, linearRoot, tvCoinNum, tvCostMoney, tvGiveawaySub,
          tvOriginalPrice, tvPlusCoin, unitUSD);
    }
    // Turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
