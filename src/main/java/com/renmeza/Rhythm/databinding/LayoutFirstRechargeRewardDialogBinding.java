/*
 * Binds the first-recharge reward dialog layout to typed fields. inflate adds the layout's
 * children directly into the given parent and passes that parent to bind, so the parent becomes
 * the binding's root. bind then looks up the image and the left-time text beneath it.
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

public final class LayoutFirstRechargeRewardDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivFirstRechargeReward;

  @NonNull
  public final TextView tvLeftTime;

  private LayoutFirstRechargeRewardDialogBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivFirstRechargeReward, @NonNull TextView tvLeftTime) {
    this.rootView = rootView;
    this.ivFirstRechargeReward = ivFirstRechargeReward;
    this.tvLeftTime = tvLeftTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstRechargeRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is turned into an NPE naming it before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_first_recharge_reward_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFirstRechargeRewardDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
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

      return new LayoutFirstRechargeRewardDialogBinding(rootView, ivFirstRechargeReward, tvLeftTime);
    }
    // id still holds the lookup that failed. If the image is found but the text is not, id is
    // R.id.bvh, and getResourceName expands it to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
