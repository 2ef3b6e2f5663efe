/*
 * Gives typed access to the three child views of the item_pk_flower_gift layout: an avatar image,
 * a gift image and a WaveProgressView, all under a ConstraintLayout root. The inflate overloads
 * create the tree and pass its root to bind, and bind alone also works on an existing root. bind
 * checks each id in turn and builds the binding only when all three resolve. Otherwise it throws
 * NullPointerException naming the first id that is absent.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.belviria.common.widget.WaveProgressView;

public final class ItemPkFlowerGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final WaveProgressView waveProgressView;

  private ItemPkFlowerGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivGift,
      @NonNull WaveProgressView waveProgressView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.waveProgressView = waveProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkFlowerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkFlowerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here, and attaching happens in the next step.
    // With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_pk_flower_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkFlowerGiftBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the reported id is the
    // first missing view. For example, if iv_avatar and iv_gift resolve but waveProgressView does
    // not, id is left at waveProgressView when control breaks out.
    missingId: {
      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.waveProgressView;
      WaveProgressView waveProgressView = ViewBindings.findChildViewById(rootView, id);
      if (waveProgressView == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other type.
      return new ItemPkFlowerGiftBinding((ConstraintLayout) rootView, ivAvatar, ivGift,
          waveProgressView);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
