/*
 * Binds a pinned first-recharge reward view with a close icon, the reward image and a left-time
 * text. It follows the dialog binding's inflate-into-parent pattern and reuses the same image and
 * text IDs, adding a close icon that is looked up first.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutFirstRechargeRewardPinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFirstRechargeReward;

  @NonNull
  public final TextView tvLeftTime;

  private LayoutFirstRechargeRewardPinBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFirstRechargeReward,
      @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFirstRechargeReward = ivFirstRechargeReward;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardPinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused before inflating because the children must be attached to parent for bind to
    // find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_first_recharge_reward_pin, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFirstRechargeRewardPinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // ivClose is checked first, so a layout lacking both the close icon and the image reports
      // R.id.a7a. The shared image and text IDs are checked after it.
      id = R.id.a7a;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.aez;
      AppCompatImageView ivFirstRechargeReward = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRechargeReward == null) {
        break missingId;
      }

      id = R.id.bvh;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      // The binding's root is the parent passed to inflate or the view passed to bind, so getRoot
      // returns a container that may hold other views too.
      return new LayoutFirstRechargeRewardPinBinding(rootView, ivClose, ivFirstRechargeReward,
          tvLeftTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
