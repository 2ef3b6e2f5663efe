/*
 * Exposes the thirteen required child views of the item_contribution_list layout as typed final
 * fields. A caller gets an instance either from an inflate overload, which inflates that layout
 * and passes its root to bind, or from bind on an existing view. bind searches the ids in field
 * order, from fansGroupName to wealthLevel. It either returns a complete instance or throws for
 * the first id it cannot find.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class ItemContributionListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final FrameLayout flNum;

  /**
   * Typed as ImageFilterView, so the view under iv_avatar must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivWardLevel;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so a view under tv_rank_score that
   * is not an AppCompatTextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvRankScore;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Parameter order follows field order. Many adjacent parameters are ImageView, so a misordered
   * call would still compile and would swap fields.
   */
  private ItemContributionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fansGroupName, @NonNull FrameLayout flNum,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivMask, @NonNull ImageView ivNum,
      @NonNull ImageView ivWardLevel, @NonNull ImageView living, @NonNull TextView nickname,
      @NonNull ImageView onlineStatus, @NonNull TextView tvNum,
      @NonNull AppCompatTextView tvRankScore, @NonNull ImageView vipLevel,
      @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.fansGroupName = fansGroupName;
    this.flNum = flNum;
    this.ivAvatar = ivAvatar;
    this.ivMask = ivMask;
    this.ivNum = ivNum;
    this.ivWardLevel = ivWardLevel;
    this.living = living;
    this.nickname = nickname;
    this.onlineStatus = onlineStatus;
    this.tvNum = tvNum;
    this.tvRankScore = tvRankScore;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which
    // bind requires. A true attachToParent then adds the root below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContributionListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id on the first missing
    // view. For example, with everything present except nickname, id stays ViewIds.nickname, and
    // onlineStatus through wealthLevel are not searched.
    missingId: {
      id = ViewIds.fansGroupName;
      // The generic lookup infers the target type, so a view of the wrong class here throws
      // ClassCastException rather than taking the missing-id path.
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.fl_num;
      FrameLayout flNum = ViewBindings.findChildViewById(rootView, id);
      if (flNum == null) {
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

      id = ViewIds.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = ViewIds.iv_ward_level;
      ImageView ivWardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWardLevel == null) {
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

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_rank_score;
      AppCompatTextView tvRankScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankScore == null) {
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

      return new ItemContributionListBinding((ConstraintLayout) rootView, fansGroupName, flNum,
          ivAvatar, ivMask, ivNum, ivWardLevel, living, nickname, onlineStatus, tvNum, tvRankScore,
          vipLevel, wealthLevel);
    }
    // getResourceName turns the id into its full resource name for the message, and it throws
    // Resources.NotFoundException if these resources lack it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
