/*
 * Binds the image and subtitle text views of layout_first_recharge_reward_banner_giveaway under a
 * root view. bind throws a NullPointerException naming the first of the two ids not found, and
 * inflate merges the layout into a parent before binding that parent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

// 首充横幅赠送信息块（单个 giveaway 项的图片+文案）
public final class LayoutFirstRechargeRewardBannerGiveawayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView ivFirstRechargeRewardGiveaway;

  @NonNull
  public final TextView tvGiveawaySub;

  private LayoutFirstRechargeRewardBannerGiveawayBinding(@NonNull View rootView,
      @NonNull ImageFilterView ivFirstRechargeRewardGiveaway, @NonNull TextView tvGiveawaySub) {
    this.rootView = rootView;
    this.ivFirstRechargeRewardGiveaway = ivFirstRechargeRewardGiveaway;
    this.tvGiveawaySub = tvGiveawaySub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardBannerGiveawayBinding bind(@NonNull View rootView) {
    // Updated before each lookup; if the image is found but the subtitle is missing, it holds
    // R.id.tvGiveawaySub when the block is left.
    int id;
    missingId: {
      id = R.id.ivFirstRechargeRewardGiveaway;
      ImageFilterView ivFirstRechargeRewardGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeRewardGiveaway == null) {
        break missingId;
      }

      id = R.id.tvGiveawaySub;
      TextView tvGiveawaySub = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveawaySub == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null views.
      return new LayoutFirstRechargeRewardBannerGiveawayBinding(rootView,
          ivFirstRechargeRewardGiveaway, tvGiveawaySub);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFirstRechargeRewardBannerGiveawayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout's views are added to it and then
    // looked up from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_first_recharge_reward_banner_giveaway, parent);
    return bind(parent);
  }
}
