/*
 * Binds two child views of LayoutIds.room_level_up_animation. inflate places the layout's content
 * inside the caller's parent and binds that parent itself as the root. bind looks up both children
 * by id and throws naming the first one absent.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * 房间升级动画
 *
 */
public final class RoomLevelUpAnimationBinding implements ViewBinding {
  /**
   * Typed as View because bind keeps whatever root it is given with no cast; after inflate this is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivRoomLevelUp;

  @NonNull
  public final TextView tvLevelUp;

  private RoomLevelUpAnimationBinding(@NonNull View rootView, @NonNull ImageView ivRoomLevelUp,
      @NonNull TextView tvLevelUp) {
    this.rootView = rootView;
    this.ivRoomLevelUp = ivRoomLevelUp;
    this.tvLevelUp = tvLevelUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLevelUpAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the content to parent; parent itself then
    // goes to bind, so lookups search all of parent and getRoot returns it.
    inflater.inflate(LayoutIds.room_level_up_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomLevelUpAnimationBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.iv_room_level_up;
      ImageView ivRoomLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomLevelUp == null) {
        break missingId;
      }

      id = ViewIds.tv_level_up;
      TextView tvLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelUp == null) {
        break missingId;
      }

      return new RoomLevelUpAnimationBinding(rootView, ivRoomLevelUp, tvLevelUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
