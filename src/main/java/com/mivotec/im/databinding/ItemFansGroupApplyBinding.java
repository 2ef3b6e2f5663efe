/*
 * Binds the item_fans_group_apply layout to fifteen typed view fields plus its ConstraintLayout
 * root. The inflate overloads create the view tree and delegate to bind. bind checks each child id
 * in turn, and the private constructor runs only after every lookup has succeeded. Because of
 * that, code holding an instance can use any field without a null check. A layout that lacks one
 * of these ids is rejected at bind time with a NullPointerException that carries the id's resource
 * name, rather than failing later when the view is first used.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemFansGroupApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivLiveLevel;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupSelf;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private so that bind is the only path to an instance, and bind reaches this call only after
   * every argument has been found non-null.
   */
  private ItemFansGroupApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull RelativeLayout avatarLayout,
      @NonNull GenderAgeView genderAgeView, @NonNull ImageView ivLiveLevel,
      @NonNull ImageView ivWealthLevel, @NonNull ImageView living, @NonNull TextView nickname,
      @NonNull ImageView onlineStatus, @NonNull TextView tvAgree, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupSelf, @NonNull TextView tvReject,
      @NonNull TextView tvStatus, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.genderAgeView = genderAgeView;
    this.ivLiveLevel = ivLiveLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.living = living;
    this.nickname = nickname;
    this.onlineStatus = onlineStatus;
    this.tvAgree = tvAgree;
    this.tvCountryFlag = tvCountryFlag;
    this.tvGroupName = tvGroupName;
    this.tvGroupSelf = tvGroupSelf;
    this.tvReject = tvReject;
    this.tvStatus = tvStatus;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create suitable layout params, because attachToRoot is false.
    // Attaching is done separately below, and only when attachToParent is true, in which case
    // parent must not be null or addView throws.
    View root = inflater.inflate(LayoutIds.item_fans_group_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansGroupApplyBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the single failure exit; every null lookup breaks here with id set to the
    // view just searched for.
    missingId: {
      id = ViewIds.avatar;
      // findChildViewById is generic, so the view type comes from the assigned variable; a view
      // under this id with another type fails with ClassCastException instead of returning null.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatarLayout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = ViewIds.genderAgeView;
      // GenderAgeView is resolved the same way as the platform widgets, so the layout must declare
      // that exact type, or a subclass, under this id.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = ViewIds.ivLiveLevel;
      ImageView ivLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = ViewIds.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = ViewIds.living;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.onlineStatus;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      // tvAgree and tvReject are resolved like every other view; binding does not attach
      // listeners, so callers must set click handling on these fields themselves.
      id = ViewIds.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = ViewIds.tvGroupSelf;
      TextView tvGroupSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelf == null) {
        break missingId;
      }

      id = ViewIds.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = ViewIds.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemFansGroupApplyBinding((ConstraintLayout) rootView, avatar, avatarLayout,
          genderAgeView, ivLiveLevel, ivWealthLevel, living, nickname, onlineStatus, tvAgree,
          tvCountryFlag, tvGroupName, tvGroupSelf, tvReject, tvStatus, tvUserId);
    }
    // id is the id of the first view that could not be found; for example, a missing tvStatus
    // makes the message end with the resource name of ViewIds.tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
