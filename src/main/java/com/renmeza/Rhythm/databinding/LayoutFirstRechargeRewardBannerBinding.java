/*
 * Binds the four required views of layout_first_recharge_reward_banner: a Flow helper, an image
 * and two text views. bind finds them under a root in a fixed order and fails on the first missing
 * id. inflate merges the layout into a parent and binds that parent, so the parent is the root.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

// 首充赠送横幅主展示块（图片+文本+Flow 辅助）
public final class LayoutFirstRechargeRewardBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Flow is a ConstraintLayout helper view, so it is found by id like any other child and must
   * exist in the layout.
   */
  @NonNull
  public final Flow flowGiveaway;

  @NonNull
  public final ImageFilterView ivFirstRechargeReward;

  @NonNull
  public final TextView tvFirstRechargeReward;

  @NonNull
  public final TextView tvLeftTime;

  private LayoutFirstRechargeRewardBannerBinding(@NonNull View rootView,
      @NonNull Flow flowGiveaway, @NonNull ImageFilterView ivFirstRechargeReward,
      @NonNull TextView tvFirstRechargeReward, @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.flowGiveaway = flowGiveaway;
    this.ivFirstRechargeReward = ivFirstRechargeReward;
    this.tvFirstRechargeReward = tvFirstRechargeReward;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardBannerBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the labeled block names the view
    // that broke it.
    int id;
    missingId: {
      id = R.id.flowGiveaway;
      // A null here or at any later step jumps past the return to the exception.
      Flow flowGiveaway = ViewBindings.findChildViewById(rootView, id);
      if (flowGiveaway == null) {
        break missingId;
      }

      id = R.id.ivFirstRechargeReward;
      ImageFilterView ivFirstRechargeReward = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeReward == null) {
        break missingId;
      }

      id = R.id.tvFirstRechargeReward;
      TextView tvFirstRechargeReward = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstRechargeReward == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      return new LayoutFirstRechargeRewardBannerBinding(rootView, flowGiveaway,
          ivFirstRechargeReward, tvFirstRechargeReward, tvLeftTime);
    }
    // Example: if the layout lacks tvLeftTime, three lookups pass, id holds R.id.tvLeftTime, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutFirstRechargeRewardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returns after adding the layout's views to parent, which bind then searches.
    inflater.inflate(R.layout.layout_first_recharge_reward_banner, parent);
    return bind(parent);
  }
}
