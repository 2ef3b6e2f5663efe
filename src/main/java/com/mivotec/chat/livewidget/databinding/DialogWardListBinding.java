/*
 * Binds the ward list dialog layout, whose root is a BLConstraintLayout, to sixteen typed fields.
 * They cover a buy button, a constraint-layout block, text views, image views, a recycler list
 * inside a CustomSwipeRefreshLayout slot, and two plain divider views. inflate builds the tree and
 * passes it to bind, which resolves each id in declaration order. A binding exists only when all
 * sixteen views were found. A missing view aborts with a NullPointerException that names its
 * resource, so no instance is ever partly bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.CustomSwipeRefreshLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogWardListBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout so getRoot returns the concrete root without a cast; bind requires
   * the inflated root to be that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView buyWardButton;

  /**
   * Bound from the constant cl_first_ward_user. Several fields here are camel case while their
   * ViewIds constants are snake case, so renaming a view id means changing the lookup in bind, not
   * the field.
   */
  @NonNull
  public final ConstraintLayout clFirstWardUser;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final ImageFilterView ivGuardAvatar;

  @NonNull
  public final ImageView ivGuardAvatarFrame;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvEmptySeat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineLeft;

  @NonNull
  public final View vLineRight;

  @NonNull
  public final ImageView vTopBg;

  @NonNull
  public final ImageView vWardSeatYuan;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Many
   * parameters share the type ImageView, TextView or View. If two are swapped in the call in bind,
   * the code still compiles but binds the wrong widgets.
   */
  private DialogWardListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView buyWardButton, @NonNull ConstraintLayout clFirstWardUser,
      @NonNull TextView fansGroupName, @NonNull ImageFilterView ivGuardAvatar,
      @NonNull ImageView ivGuardAvatarFrame, @NonNull TextView nickname,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeRefreshLayout refreshLayout,
      @NonNull TextView tvEmptySeat, @NonNull TextView tvTitle, @NonNull View vLineLeft,
      @NonNull View vLineRight, @NonNull ImageView vTopBg, @NonNull ImageView vWardSeatYuan,
      @NonNull ImageView vipLevel, @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.buyWardButton = buyWardButton;
    this.clFirstWardUser = clFirstWardUser;
    this.fansGroupName = fansGroupName;
    this.ivGuardAvatar = ivGuardAvatar;
    this.ivGuardAvatarFrame = ivGuardAvatarFrame;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvEmptySeat = tvEmptySeat;
    this.tvTitle = tvTitle;
    this.vLineLeft = vLineLeft;
    this.vLineRight = vLineRight;
    this.vTopBg = vTopBg;
    this.vWardSeatYuan = vWardSeatYuan;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView attaches
    // the root and parent must not be null.
    View root = inflater.inflate(LayoutIds.dialog_ward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks follow field order. When several views are missing, the exception reports the first
      // one in this sequence, starting with buyWardButton.
      id = ViewIds.buyWardButton;
      BLTextView buyWardButton = ViewBindings.findChildViewById(rootView, id);
      if (buyWardButton == null) {
        break missingId;
      }

      id = ViewIds.cl_first_ward_user;
      ConstraintLayout clFirstWardUser = ViewBindings.findChildViewById(rootView, id);
      if (clFirstWardUser == null) {
        break missingId;
      }

      id = ViewIds.fansGroupName;
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.iv_guard_avatar;
      // findChildViewById is generic, and the assignment type drives an unchecked cast. If the
      // view with this id is not an ImageFilterView, the call throws ClassCastException rather
      // than returning null.
      ImageFilterView ivGuardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_guard_avatar_frame;
      ImageView ivGuardAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      // The same cast rule applies: the layout's view with id refreshLayout must be a
      // CustomSwipeRefreshLayout or a subclass of it.
      CustomSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_seat;
      TextView tvEmptySeat = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySeat == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v_line_left and v_line_right are bound as plain View, so any view class with these ids
      // satisfies the lookup.
      id = ViewIds.v_line_left;
      View vLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLineLeft == null) {
        break missingId;
      }

      id = ViewIds.v_line_right;
      View vLineRight = ViewBindings.findChildViewById(rootView, id);
      if (vLineRight == null) {
        break missingId;
      }

      id = ViewIds.v_top_bg;
      ImageView vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = ViewIds.v_ward_seat_yuan;
      ImageView vWardSeatYuan = ViewBindings.findChildViewById(rootView, id);
      if (vWardSeatYuan == null) {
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

      // Reached only after all sixteen checks pass. The root must itself be a BLConstraintLayout
      // for this cast to succeed.
      return new DialogWardListBinding((BLConstraintLayout) rootView, buyWardButton, clFirstWardUser,
          fansGroupName, ivGuardAvatar, ivGuardAvatarFrame, nickname, recyclerView, refreshLayout,
          tvEmptySeat, tvTitle, vLineLeft, vLineRight, vTopBg, vWardSeatYuan, vipLevel, wealthLevel);
    }
    // Example: if only vipLevel is absent, the fifteen lookups before it succeed and id holds
    // ViewIds.vipLevel at the break, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
