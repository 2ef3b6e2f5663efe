/*
 * Binds the giveaway variant of the first-recharge reward dialog: a guideline, an image, and title
 * and subtitle texts. Like the other bindings here that take a required parent, inflate attaches
 * the layout's children to that parent. bind then resolves all four views beneath it, and the
 * parent serves as the root.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutFirstRechargeRewardDialogGiveawayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it, so a
   * layout without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageFilterView ivFirstRechargeRewardGiveaway;

  @NonNull
  public final TextView tvGiveawaySub;

  @NonNull
  public final TextView tvGiveawayTitle;

  private LayoutFirstRechargeRewardDialogGiveawayBinding(@NonNull View rootView,
      @NonNull Guideline guideline, @NonNull ImageFilterView ivFirstRechargeRewardGiveaway,
      @NonNull TextView tvGiveawaySub, @NonNull TextView tvGiveawayTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFirstRechargeRewardGiveaway = ivFirstRechargeRewardGiveaway;
    this.tvGiveawaySub = tvGiveawaySub;
    this.tvGiveawayTitle = tvGiveawayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardDialogGiveawayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This is checked explicitly because the annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the children to it, which is why the parent, not
    // the inflater's return value, is handed to bind.
    inflater.inflate(R.layout.layout_first_recharge_reward_dialog_giveaway, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFirstRechargeRewardDialogGiveawayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view is the one reported. With none of
      // the four present, the error names R.id.a28.
      id = R.id.a28;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.af0;
      ImageFilterView ivFirstRechargeRewardGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeRewardGiveaway == null) {
        break missingId;
      }

      id = R.id.bu0;
      TextView tvGiveawaySub = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawaySub == null) {
        break missingId;
      }

      id = R.id.bu1;
      TextView tvGiveawayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawayTitle == null) {
        break missingId;
      }

      return new LayoutFirstRechargeRewardDialogGiveawayBinding(rootView, guideline,
          ivFirstRechargeRewardGiveaway, tvGiveawaySub, tvGiveawayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
