/*
 * Wraps an item layout with ten child views: a gender-and-age widget, four images and five text
 * views. inflate inflates the layout resource and delegates to bind. bind resolves each child by
 * id in a fixed order. It builds the object only when every lookup succeeds, and otherwise throws
 * NullPointerException naming the first missing id's resource.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belviria.common.widget.GenderAgeView;

public final class ItemFansMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type. The lookup result is cast to it at assignment, so a view of another class
   * with this id throws ClassCastException rather than being reported missing.
   */
  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvFansGroupName;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  /**
   * Private, so instances exist only after bind has found every one of the ten children.
   */
  private ItemFansMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivMask, @NonNull ImageView ivVipLevel, @NonNull ImageView ivWealthLevel,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvFansGroupName,
      @NonNull TextView tvIntimacy, @NonNull TextView tvNickname, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.ivAvatar = ivAvatar;
    this.ivMask = ivMask;
    this.ivVipLevel = ivVipLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.tvCountryFlag = tvCountryFlag;
    this.tvFansGroupName = tvFansGroupName;
    this.tvIntimacy = tvIntimacy;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root rather than parent, with parent used
    // only for layout params. The addView below attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_fans_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each step stores its id before searching, so leaving the block by break keeps the id of the
    // first lookup that returned null.
    missingId: {
      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = ViewIds.iv_vipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_wealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_name;
      TextView tvFansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupName == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Checked last, so tv_rank is reported only when all nine earlier views were found.
      id = ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must also be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemFansMemberBinding((ConstraintLayout) rootView, genderAndAge, ivAvatar, ivMask,
          ivVipLevel, ivWealthLevel, tvCountryFlag, tvFansGroupName, tvIntimacy, tvNickname,
          tvRank);
    }
    // Converts id to its full resource name so the exception states which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
