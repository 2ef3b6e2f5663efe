/*
 * Gives typed access to the eight child views of the item_live_room_connect_mic layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree and hand its root to bind, and bind is
 * also usable alone on a root inflated elsewhere. bind searches for the children one after another
 * and throws on the first absent one. The constructor runs only once every reference is known.
 * Fields are final, so a binding always points at the same views it was built with.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.noober.background.view.BLView;

public final class ItemLiveRoomConnectMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnim;

  @NonNull
  public final ImageFilterView ivFansAvatarFrame;

  @NonNull
  public final ImageView ivMicClose;

  @NonNull
  public final ImageView ivMuteState;

  @NonNull
  public final ImageView ivShouhu;

  @NonNull
  public final BLView ivStroke;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageFilterView sdvAvatar;

  private ItemLiveRoomConnectMicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAnim,
      @NonNull ImageFilterView ivFansAvatarFrame, @NonNull ImageView ivMicClose,
      @NonNull ImageView ivMuteState, @NonNull ImageView ivShouhu, @NonNull BLView ivStroke,
      @NonNull ImageView ivVideo, @NonNull ImageFilterView sdvAvatar) {
    this.rootView = rootView;
    this.ivAnim = ivAnim;
    this.ivFansAvatarFrame = ivFansAvatarFrame;
    this.ivMicClose = ivMicClose;
    this.ivMuteState = ivMuteState;
    this.ivShouhu = ivShouhu;
    this.ivStroke = ivStroke;
    this.ivVideo = ivVideo;
    this.sdvAvatar = sdvAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomConnectMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomConnectMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the root itself, while a non-null parent still supplies
    // layout params. A caller who asks to attach must pass a parent, or addView on null throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.item_live_room_connect_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Root lookups happen after any attach, so whatever error bind throws comes once the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomConnectMicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Breaking from this block skips the return and falls through to the error path with id still
    // naming the lookup that failed. If iv_anim, iv_fans_avatar_frame and iv_mic_close resolve but
    // iv_mute_state does not, the message reports iv_mute_state.
    missingId: {
      id = ViewIds.iv_anim;
      ImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ViewIds.iv_fans_avatar_frame;
      ImageFilterView ivFansAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFansAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.iv_mic_close;
      ImageView ivMicClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicClose == null) {
        break missingId;
      }

      id = ViewIds.iv_mute_state;
      ImageView ivMuteState = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteState == null) {
        break missingId;
      }

      id = ViewIds.iv_shouhu;
      ImageView ivShouhu = ViewBindings.findChildViewById(rootView, id);
      if (ivShouhu == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      BLView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIds.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = ViewIds.sdv_avatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root must be a RelativeLayout, otherwise this cast
      // throws ClassCastException.
      return new ItemLiveRoomConnectMicBinding((RelativeLayout) rootView, ivAnim,
          ivFansAvatarFrame, ivMicClose, ivMuteState, ivShouhu, ivStroke, ivVideo, sdvAvatar);
    }
    // Converts the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
