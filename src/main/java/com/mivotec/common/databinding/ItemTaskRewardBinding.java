/*
 * Binds an item layout rooted at a ConstraintLayout to an ImageView and a TextView. Calls run from
 * inflate to bind, and an instance is created only after both lookups succeed, so its fields are
 * never null.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemTaskRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvName;

  private ItemTaskRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivReward,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskRewardBinding bind(@NonNull View rootView) {
    int id;
    // ivReward is checked before tvName. The id of whichever lookup first returns null stays in id
    // and becomes a resource name for the exception message.
    missingId: {
      id = ViewIds.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // bind does not check the root type beforehand, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, after both children were found.
      return new ItemTaskRewardBinding((ConstraintLayout) rootView, ivReward, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
