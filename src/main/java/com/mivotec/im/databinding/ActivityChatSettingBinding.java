/*
 * Holds typed references to the views of the chat settings layout so callers never repeat lookups.
 * Instances come from inflate, which inflates the layout and delegates to bind, or from bind
 * directly on an already inflated root. bind looks up each required child by ID in a fixed order
 * and builds the binding only when every one is found. The first missing ID aborts with an
 * exception naming that resource. getRoot returns the LinearLayout at the top of the layout.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot to satisfy the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ToggleButton tbLiveNotice;

  @NonNull
  public final ToggleButton tbMessageIgnore;

  @NonNull
  public final ToggleButton tbTopping;

  @NonNull
  public final TextView tvAddBlacklist;

  @NonNull
  public final TextView tvChatClear;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvLiveNotice;

  @NonNull
  public final TextView tvMessageIgnore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTopping;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUser, @NonNull ImageView ivArrow,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivLiving,
      @NonNull ImageView ivOnlineStatus, @NonNull ToggleButton tbLiveNotice,
      @NonNull ToggleButton tbMessageIgnore, @NonNull ToggleButton tbTopping,
      @NonNull TextView tvAddBlacklist, @NonNull TextView tvChatClear,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvLiveNotice,
      @NonNull TextView tvMessageIgnore, @NonNull TextView tvNickname, @NonNull TextView tvReport,
      @NonNull TextView tvTopping) {
    this.rootView = rootView;
    this.clUser = clUser;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivLiving = ivLiving;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tbLiveNotice = tbLiveNotice;
    this.tbMessageIgnore = tbMessageIgnore;
    this.tbTopping = tbTopping;
    this.tvAddBlacklist = tvAddBlacklist;
    this.tvChatClear = tvChatClear;
    this.tvCountryFlag = tvCountryFlag;
    this.tvLiveNotice = tvLiveNotice;
    this.tvMessageIgnore = tvMessageIgnore;
    this.tvNickname = tvNickname;
    this.tvReport = tvReport;
    this.tvTopping = tvTopping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters.
    // Attaching, when asked, is done by addView below, which keeps the returned root as the
    // inflated view itself rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_chat_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up, so that after a break the error message names
    // exactly which view was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the exception below and skips construction.
    // Only a complete pass reaches the return.
    missingId: {
      id = ViewIds.clUser;
      // findChildViewById searches the root's descendants for the ID. The result is cast to the
      // local's type, so a view with the right ID but the wrong class fails here with
      // ClassCastException rather than returning null.
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = ViewIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivLiving;
      ImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = ViewIds.ivOnlineStatus;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = ViewIds.tbLiveNotice;
      ToggleButton tbLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tbLiveNotice == null) {
        break missingId;
      }

      id = ViewIds.tbMessageIgnore;
      ToggleButton tbMessageIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tbMessageIgnore == null) {
        break missingId;
      }

      id = ViewIds.tbTopping;
      ToggleButton tbTopping = ViewBindings.findChildViewById(rootView, id);
      if (tbTopping == null) {
        break missingId;
      }

      id = ViewIds.tvAddBlacklist;
      TextView tvAddBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBlacklist == null) {
        break missingId;
      }

      id = ViewIds.tvChatClear;
      TextView tvChatClear = ViewBindings.findChildViewById(rootView, id);
      if (tvChatClear == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tvLiveNotice;
      TextView tvLiveNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNotice == null) {
        break missingId;
      }

      id = ViewIds.tvMessageIgnore;
      TextView tvMessageIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageIgnore == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = ViewIds.tvTopping;
      TextView tvTopping = ViewBindings.findChildViewById(rootView, id);
      if (tvTopping == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ActivityChatSettingBinding((LinearLayout) rootView, clUser, ivArrow, ivAvatar,
          ivLiving, ivOnlineStatus, tbLiveNotice, tbMessageIgnore, tbTopping, tvAddBlacklist,
          tvChatClear, tvCountryFlag, tvLiveNotice, tvMessageIgnore, tvNickname, tvReport,
          tvTopping);
    }
    // Example: if tvReport is absent, id still holds ViewIds.tvReport and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
