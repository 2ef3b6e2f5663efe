/*
 * Binds the four child views of a level-up layout (an avatar image, a level-up image, a gradient
 * level text and a nickname text) to typed fields. inflate adds the layout's views straight into
 * the given parent and then hands that parent to bind, so the parent itself becomes the binding's
 * root. bind looks up each child by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.CustomGradientTextView;

public final class WealthLevelUpAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView sdvAvatar;

  @NonNull
  public final ImageView sdvLevelUp;

  @NonNull
  public final CustomGradientTextView tvLevel;

  @NonNull
  public final TextView tvNickname;

  private WealthLevelUpAnimationBinding(@NonNull View rootView, @NonNull ImageFilterView sdvAvatar,
      @NonNull ImageView sdvLevelUp, @NonNull CustomGradientTextView tvLevel,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.sdvAvatar = sdvAvatar;
    this.sdvLevelUp = sdvLevelUp;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthLevelUpAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is always attached to it and the parent then serves
    // as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.wealth_level_up_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static WealthLevelUpAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id,
    // so the message below names the first missing view in field order.
    missingId: {
      id = ViewIds.sdv_avatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = ViewIds.sdv_level_up;
      ImageView sdvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (sdvLevelUp == null) {
        break missingId;
      }

      id = ViewIds.tv_level;
      CustomGradientTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new WealthLevelUpAnimationBinding(rootView, sdvAvatar, sdvLevelUp, tvLevel,
          tvNickname);
    }
    // getResourceName turns the int id into a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
