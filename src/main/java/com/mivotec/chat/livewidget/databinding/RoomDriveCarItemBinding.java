/*
 * Binds the views of the LayoutIds.room_drive_car_item layout to typed final fields, including a
 * BLConstraintLayout and a PAGView from view libraries the project imports. inflate builds the
 * tree and hands its root to bind. bind finds nine children by id in a fixed order and either
 * builds the binding or throws naming the first one absent. Instances come only from bind, so each
 * child field is non-null and the root is the ConstraintLayout given to bind.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLConstraintLayout;

import org.libpag.PAGView;

/**
 * 房间座驾条目
 *
 */
public final class RoomDriveCarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by bind from a non-null lookup, like every public field here; the generic lookup
   * result is cast to the field's type, so a view of another class under this id fails with
   * ClassCastException.
   */
  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView drive;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final BLConstraintLayout llSendLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final PAGView pagAnimation;

  private RoomDriveCarItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carName,
      @NonNull TextView drive, @NonNull FrameLayout flAvatar, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivGiftIcon,
      @NonNull BLConstraintLayout llSendLayout, @NonNull TextView nickname,
      @NonNull PAGView pagAnimation) {
    this.rootView = rootView;
    this.carName = carName;
    this.drive = drive;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivGiftIcon = ivGiftIcon;
    this.llSendLayout = llSendLayout;
    this.nickname = nickname;
    this.pagAnimation = pagAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDriveCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDriveCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root; attaching happens
    // below only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.room_drive_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDriveCarItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The order only decides which id is reported: if both nickname and pagAnimation are absent,
      // the error names nickname, because it is looked up first.
      id = ViewIds.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = ViewIds.drive;
      TextView drive = ViewBindings.findChildViewById(rootView, id);
      if (drive == null) {
        break missingId;
      }

      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = ViewIds.llSendLayout;
      BLConstraintLayout llSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSendLayout == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.pag_animation;
      PAGView pagAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimation == null) {
        break missingId;
      }

      // All nine were found; rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new RoomDriveCarItemBinding((ConstraintLayout) rootView, carName, drive, flAvatar,
          ivAvatar, ivAvatarFrame, ivGiftIcon, llSendLayout, nickname, pagAnimation);
    }
    // id still holds the lookup that failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
