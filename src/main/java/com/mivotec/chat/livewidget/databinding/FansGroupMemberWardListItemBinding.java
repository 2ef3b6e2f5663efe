/*
 * Binds one fan-group member ward list item row: an avatar, a mask image, a nickname, a fan-group
 * name, a rank image and rank text, and VIP and wealth level icons. With a parent and
 * attachToParent false, the row gets layout params from that parent without being added to it.
 * bind resolves the eight ids in order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the missing id.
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

public final class FansGroupMemberWardListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires it to be the ConstraintLayout root of the item layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Private, and fed only by bind after every lookup succeeded. Five parameters are ImageView or
   * TextView, so the argument order in bind must match this list; a swap would still compile.
   */
  private FansGroupMemberWardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull TextView fansGroupName, @NonNull ImageView ivMask,
      @NonNull TextView nickname, @NonNull ImageView rankImg, @NonNull TextView rankText,
      @NonNull ImageView vipLevel, @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fansGroupName = fansGroupName;
    this.ivMask = ivMask;
    this.nickname = nickname;
    this.rankImg = rankImg;
    this.rankText = rankText;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansGroupMemberWardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansGroupMemberWardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.fans_group_member_ward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansGroupMemberWardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup, so the existing break-out reports whichever view failed
      // first in this avatar-to-wealthLevel order.
      id = ViewIds.avatar;
      // The found view is cast to ImageFilterView on assignment. A view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.fansGroupName;
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.rankImg;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = ViewIds.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ViewIds.vipLevel;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = ViewIds.wealthLevel;
      ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      // All eight references are non-null here. The root itself must be a ConstraintLayout for the
      // cast to succeed.
      return new FansGroupMemberWardListItemBinding((ConstraintLayout) rootView, avatar,
          fansGroupName, ivMask, nickname, rankImg, rankText, vipLevel, wealthLevel);
    }
    // Example: with avatar and fansGroupName found but ivMask missing, id equals ViewIds.ivMask
    // here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
