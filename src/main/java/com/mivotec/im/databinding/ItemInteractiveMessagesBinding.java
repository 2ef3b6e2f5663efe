/*
 * Wraps the item_interactive_messages layout in a holder with eleven typed child views and a
 * ConstraintLayout root. inflate creates the tree, optionally adds it to a parent, and hands the
 * root to bind. bind looks up each id in a fixed order, stops at the first one that is absent, and
 * reports it by resource name. Field names do not always match id names: some ids use underscores,
 * such as fl_content, and others use camel case, such as ivAvatar.
 */
package com.mivotec.im.databinding;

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

import com.noober.background.view.BLView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemInteractiveMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivGiveThumbsUp;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLView vOval;

  /**
   * Reachable only from bind, after every view has been confirmed present.
   */
  private ItemInteractiveMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivGiveThumbsUp, @NonNull ImageView ivImg, @NonNull ImageView playIcon,
      @NonNull TextView tvContent, @NonNull TextView tvCountryFlag, @NonNull TextView tvNickname,
      @NonNull TextView tvText, @NonNull TextView tvTime, @NonNull BLView vOval) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivGiveThumbsUp = ivGiveThumbsUp;
    this.ivImg = ivImg;
    this.playIcon = playIcon;
    this.tvContent = tvContent;
    this.tvCountryFlag = tvCountryFlag;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.vOval = vOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is deferred to addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_interactive_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveMessagesBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that the code after this block, reached only through
    // break, can name the missing view.
    missingId: {
      // The lookup uses the underscore id fl_content, while the field is flContent; renaming the
      // id in the layout means changing this line, not the field.
      id = ViewIds.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // Unlike most lookups here, this id is camel case, ViewIds.ivAvatar, so it matches the field
      // name exactly.
      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_give_thumbs_up;
      ImageView ivGiveThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveThumbsUp == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.v_oval;
      // BLView is looked up generically like the other views; a different view class under v_oval
      // fails with ClassCastException at this assignment.
      BLView vOval = ViewBindings.findChildViewById(rootView, id);
      if (vOval == null) {
        break missingId;
      }

      // All eleven views were found. Passing them in field order to the private constructor
      // completes the binding.
      return new ItemInteractiveMessagesBinding((ConstraintLayout) rootView, flContent, ivAvatar,
          ivGiveThumbsUp, ivImg, playIcon, tvContent, tvCountryFlag, tvNickname, tvText, tvTime,
          vOval);
    }
    // For example, if tv_time is missing, id equals ViewIds.tv_time here and the message carries
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
