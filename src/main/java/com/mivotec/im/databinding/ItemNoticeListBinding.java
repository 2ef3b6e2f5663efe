/*
 * Wraps one inflated notice-list item so that callers reach its fifteen child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass it to bind. bind looks up each child by id, checks that it is present
 * and hands all of them, with the root, to the private constructor. Only bind calls that
 * constructor, so every public field is non-null once an instance exists. A layout lacking any
 * listed id fails in bind, and the error gives the resource name of the first id not found.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemNoticeListBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view passed to bind, cast to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns each view field below from a lookup whose result is cast to the field's type when
   * stored in a typed local, so the layout's widget class must match or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flRightPictureContent;

  @NonNull
  public final LinearLayout flUnreadCountArrow;

  @NonNull
  public final ImageView sdvArrowRight;

  @NonNull
  public final ImageFilterView sdvAvatar;

  @NonNull
  public final ImageView sdvLike;

  @NonNull
  public final ImageView sdvPicture;

  @NonNull
  public final ImageView sdvRedPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private ItemNoticeListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flRight, @NonNull FrameLayout flRightPictureContent,
      @NonNull LinearLayout flUnreadCountArrow, @NonNull ImageView sdvArrowRight,
      @NonNull ImageFilterView sdvAvatar, @NonNull ImageView sdvLike, @NonNull ImageView sdvPicture,
      @NonNull ImageView sdvRedPoint, @NonNull TextView tvContent, @NonNull TextView tvMessage,
      @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flRight = flRight;
    this.flRightPictureContent = flRightPictureContent;
    this.flUnreadCountArrow = flUnreadCountArrow;
    this.sdvArrowRight = sdvArrowRight;
    this.sdvAvatar = sdvAvatar;
    this.sdvLike = sdvLike;
    this.sdvPicture = sdvPicture;
    this.sdvRedPoint = sdvRedPoint;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no container
    // supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params while
    // the returned root stays the item itself rather than the parent. Attaching is then done by
    // hand, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.item_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order and stop at the first null. For example, with fl_content and
    // fl_right present but fl_right_picture_content absent, id holds
    // ViewIds.fl_right_picture_content on exit and the twelve later ids are never looked up.
    missingId: {
      id = ViewIds.fl_content;
      // findChildViewById searches the views under rootView, not rootView itself, so the root can
      // never satisfy one of these ids.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ViewIds.fl_right;
      FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
      if (flRight == null) {
        break missingId;
      }

      id = ViewIds.fl_right_picture_content;
      FrameLayout flRightPictureContent = ViewBindings.findChildViewById(rootView, id);
      if (flRightPictureContent == null) {
        break missingId;
      }

      id = ViewIds.fl_unread_count_arrow;
      LinearLayout flUnreadCountArrow = ViewBindings.findChildViewById(rootView, id);
      if (flUnreadCountArrow == null) {
        break missingId;
      }

      id = ViewIds.sdv_arrow_right;
      ImageView sdvArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (sdvArrowRight == null) {
        break missingId;
      }

      id = ViewIds.sdv_avatar;
      ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvAvatar == null) {
        break missingId;
      }

      id = ViewIds.sdv_like;
      ImageView sdvLike = ViewBindings.findChildViewById(rootView, id);
      if (sdvLike == null) {
        break missingId;
      }

      id = ViewIds.sdv_picture;
      ImageView sdvPicture = ViewBindings.findChildViewById(rootView, id);
      if (sdvPicture == null) {
        break missingId;
      }

      id = ViewIds.sdv_red_point;
      ImageView sdvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (sdvRedPoint == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded.
      return new ItemNoticeListBinding((ConstraintLayout) rootView, flContent, flRight,
          flRightPictureContent, flUnreadCountArrow, sdvArrowRight, sdvAvatar, sdvLike, sdvPicture,
          sdvRedPoint, tvContent, tvMessage, tvNickname, tvTime, tvTitle, tvUnread);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
