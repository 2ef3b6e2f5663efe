/*
 * Holds direct references to the views of the message_item layout, so a chat row can be filled
 * without repeated id searches. Either inflate overload builds the tree from
 * LayoutIds.message_item and hands the root to bind. bind resolves all 32 child views by their
 * ViewIds constants and passes them, with the root, to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming the first absent id, so it never builds a
 * binding with a missing child. Every view reference is final and set once, and the class keeps no
 * other state.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns the
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields below are final, and each is resolved once in bind from its matching ViewIds
   * constant.
   */
  @NonNull
  public final ConstraintLayout customLayout;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final FrameLayout flTranslate;

  @NonNull
  public final ImageView ivLeftAvatarFrame;

  @NonNull
  public final ImageView ivRightAvatarFrame;

  @NonNull
  public final ImageView ivTranslating;

  @NonNull
  public final ImageFilterView leftAvatar;

  @NonNull
  public final FrameLayout leftMessage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final ImageView leftPayIcon;

  @NonNull
  public final TextView leftPayStatus;

  @NonNull
  public final ImageView leftVipLevel;

  @NonNull
  public final ConstraintLayout normalLayout;

  /**
   * The PAGView and the ImageView avatar-frame views on each side are all required, so bind
   * rejects the layout if any one of the four is missing.
   */
  @NonNull
  public final PAGView pvLeftAvatarFrame;

  @NonNull
  public final PAGView pvRightAvatarFrame;

  @NonNull
  public final ImageFilterView rightAvatar;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final FrameLayout rightMessage;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final ImageView rightPayIcon;

  @NonNull
  public final TextView rightPayStatus;

  @NonNull
  public final ImageView rightVipLevel;

  @NonNull
  public final ConstraintLayout rlRightAvatarVipLevel;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final RelativeLayout sendStatus;

  @NonNull
  public final ImageView sending;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvNicknameLeft;

  @NonNull
  public final TextView tvNicknameRight;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTranslate;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view. Many
   * parameters share a type, so swapping two of them would still compile but would bind the wrong
   * widget to a field.
   */
  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout customLayout,
      @NonNull FrameLayout flMsg, @NonNull FrameLayout flTranslate,
      @NonNull ImageView ivLeftAvatarFrame, @NonNull ImageView ivRightAvatarFrame,
      @NonNull ImageView ivTranslating, @NonNull ImageFilterView leftAvatar,
      @NonNull FrameLayout leftMessage, @NonNull LinearLayout leftPanel,
      @NonNull ImageView leftPayIcon, @NonNull TextView leftPayStatus,
      @NonNull ImageView leftVipLevel, @NonNull ConstraintLayout normalLayout,
      @NonNull PAGView pvLeftAvatarFrame, @NonNull PAGView pvRightAvatarFrame,
      @NonNull ImageFilterView rightAvatar, @NonNull LinearLayout rightContent,
      @NonNull FrameLayout rightMessage, @NonNull RelativeLayout rightPanel,
      @NonNull ImageView rightPayIcon, @NonNull TextView rightPayStatus,
      @NonNull ImageView rightVipLevel, @NonNull ConstraintLayout rlRightAvatarVipLevel,
      @NonNull ImageView sendError, @NonNull RelativeLayout sendStatus, @NonNull ImageView sending,
      @NonNull TextView systemMessage, @NonNull TextView timestamp, @NonNull TextView tvNicknameLeft,
      @NonNull TextView tvNicknameRight, @NonNull TextView tvStatus, @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.flMsg = flMsg;
    this.flTranslate = flTranslate;
    this.ivLeftAvatarFrame = ivLeftAvatarFrame;
    this.ivRightAvatarFrame = ivRightAvatarFrame;
    this.ivTranslating = ivTranslating;
    this.leftAvatar = leftAvatar;
    this.leftMessage = leftMessage;
    this.leftPanel = leftPanel;
    this.leftPayIcon = leftPayIcon;
    this.leftPayStatus = leftPayStatus;
    this.leftVipLevel = leftVipLevel;
    this.normalLayout = normalLayout;
    this.pvLeftAvatarFrame = pvLeftAvatarFrame;
    this.pvRightAvatarFrame = pvRightAvatarFrame;
    this.rightAvatar = rightAvatar;
    this.rightContent = rightContent;
    this.rightMessage = rightMessage;
    this.rightPanel = rightPanel;
    this.rightPayIcon = rightPayIcon;
    this.rightPayStatus = rightPayStatus;
    this.rightVipLevel = rightVipLevel;
    this.rlRightAvatarVipLevel = rlRightAvatarVipLevel;
    this.sendError = sendError;
    this.sendStatus = sendStatus;
    this.sending = sending;
    this.systemMessage = systemMessage;
    this.timestamp = timestamp;
    this.tvNicknameLeft = tvNicknameLeft;
    this.tvNicknameRight = tvNicknameRight;
    this.tvStatus = tvStatus;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child under rootView and wraps them. rootView must be a LinearLayout
   * that holds all 32 ids; otherwise a NullPointerException (missing id) or a ClassCastException
   * (other root type) results. The root cast runs only after all lookups succeed, so a wrong root
   * type with every child present fails at the cast.
   */
  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is written before every lookup, so after a break it still holds the id that failed; the
    // error message below depends on this assignment order.
    missingId: {
      // Lookups run in field order and only the first absent id is reported. For example, a layout
      // missing both customLayout and tvTranslate yields an error naming customLayout alone.
      id = ViewIds.customLayout;
      // findChildViewById is generic, so the declared variable type fixes the expected class. A
      // view of another class at this id fails with ClassCastException at the assignment instead
      // of being reported as missing.
      ConstraintLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = ViewIds.fl_msg;
      FrameLayout flMsg = ViewBindings.findChildViewById(rootView, id);
      if (flMsg == null) {
        break missingId;
      }

      id = ViewIds.flTranslate;
      FrameLayout flTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flTranslate == null) {
        break missingId;
      }

      id = ViewIds.iv_left_avatar_frame;
      ImageView ivLeftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.iv_right_avatar_frame;
      ImageView ivRightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.ivTranslating;
      ImageView ivTranslating = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslating == null) {
        break missingId;
      }

      id = ViewIds.leftAvatar;
      ImageFilterView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = ViewIds.leftMessage;
      FrameLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = ViewIds.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.leftPayIcon;
      ImageView leftPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftPayIcon == null) {
        break missingId;
      }

      id = ViewIds.leftPayStatus;
      TextView leftPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (leftPayStatus == null) {
        break missingId;
      }

      id = ViewIds.leftVipLevel;
      ImageView leftVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (leftVipLevel == null) {
        break missingId;
      }

      id = ViewIds.normalLayout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = ViewIds.pv_left_avatar_frame;
      PAGView pvLeftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvLeftAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.pv_right_avatar_frame;
      PAGView pvRightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvRightAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.rightAvatar;
      ImageFilterView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = ViewIds.rightContent;
      LinearLayout rightContent = ViewBindings.findChildViewById(rootView, id);
      if (rightContent == null) {
        break missingId;
      }

      id = ViewIds.rightMessage;
      FrameLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = ViewIds.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.rightPayIcon;
      ImageView rightPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightPayIcon == null) {
        break missingId;
      }

      id = ViewIds.rightPayStatus;
      TextView rightPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightPayStatus == null) {
        break missingId;
      }

      id = ViewIds.rightVipLevel;
      ImageView rightVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (rightVipLevel == null) {
        break missingId;
      }

      id = ViewIds.rl_rightAvatar_VipLevel;
      ConstraintLayout rlRightAvatarVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlRightAvatarVipLevel == null) {
        break missingId;
      }

      id = ViewIds.sendError;
      ImageView sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = ViewIds.sendStatus;
      RelativeLayout sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = ViewIds.sending;
      ImageView sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = ViewIds.systemMessage;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = ViewIds.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = ViewIds.tvNicknameLeft;
      TextView tvNicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLeft == null) {
        break missingId;
      }

      id = ViewIds.tvNicknameRight;
      TextView tvNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameRight == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvTranslate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only when all 32 lookups have succeeded; the cast of the root to LinearLayout is
      // the last check.
      return new MessageItemBinding((LinearLayout) rootView, customLayout, flMsg, flTranslate,
          ivLeftAvatarFrame, ivRightAvatarFrame, ivTranslating, leftAvatar, leftMessage, leftPanel,
          leftPayIcon, leftPayStatus, leftVipLevel, normalLayout, pvLeftAvatarFrame,
          pvRightAvatarFrame, rightAvatar, rightContent, rightMessage, rightPanel, rightPayIcon,
          rightPayStatus, rightVipLevel, rlRightAvatarVipLevel, sendError, sendStatus, sending,
          systemMessage, timestamp, tvNicknameLeft, tvNicknameRight, tvStatus, tvTranslate);
    }
    // Control reaches this line only through a break. getResourceName turns the numeric id into
    // its resource name. For example, a missing flMsg leaves id at ViewIds.fl_msg, and the message
    // ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either a complete object or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be generated, and attachment is always false
    // here. Attaching is done separately with addView so that bind receives the layout root
    // itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(LayoutIds.message_item, parent, false);
    // attachToParent set to true with a null parent would fail at addView, so callers must supply
    // a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }
}
