/*
 * Binds the dialog_task_reward_generate_share_pic layout: a ConstraintLayout root and thirteen
 * children, among them a nested BLConstraintLayout, a RecyclerView and several images and text
 * views. inflate creates the tree and always hands it to bind, and bind can also wrap a tree built
 * elsewhere. bind fetches the children in a fixed order and constructs the binding only when every
 * one is found. Otherwise it throws with the resource name of the first id that was absent. The
 * instance keeps no state beyond the view references fixed in its constructor.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogTaskRewardGenerateSharePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields use camelCase while their ids are snake_case. For example, ivInvitationCode is
   * found under ViewIds.iv_invitation_code, so renaming a layout id means changing the constant in
   * bind, not the field.
   */
  @NonNull
  public final BLImageView ivInvitationCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final View line2;

  /**
   * picRoot is a nested BLConstraintLayout found by id, distinct from the private rootView that
   * getRoot returns.
   */
  @NonNull
  public final BLConstraintLayout picRoot;

  @NonNull
  public final RecyclerView rcReward;

  @NonNull
  public final ImageView title;

  @NonNull
  public final BLView topBackground;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvNickNameBottom;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSavePicCancel;

  /**
   * Private; only bind constructs an instance, and only after all thirteen lookups return non-null
   * views.
   */
  private DialogTaskRewardGenerateSharePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivInvitationCode, @NonNull ImageView ivLogo,
      @NonNull ImageView ivTopIcon, @NonNull View line2, @NonNull BLConstraintLayout picRoot,
      @NonNull RecyclerView rcReward, @NonNull ImageView title, @NonNull BLView topBackground,
      @NonNull TextView tvInvitation, @NonNull TextView tvNickNameBottom,
      @NonNull TextView tvRewardTitle, @NonNull TextView tvSavePic,
      @NonNull TextView tvSavePicCancel) {
    this.rootView = rootView;
    this.ivInvitationCode = ivInvitationCode;
    this.ivLogo = ivLogo;
    this.ivTopIcon = ivTopIcon;
    this.line2 = line2;
    this.picRoot = picRoot;
    this.rcReward = rcReward;
    this.title = title;
    this.topBackground = topBackground;
    this.tvInvitation = tvInvitation;
    this.tvNickNameBottom = tvNickNameBottom;
    this.tvRewardTitle = tvRewardTitle;
    this.tvSavePic = tvSavePic;
    this.tvSavePicCancel = tvSavePicCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskRewardGenerateSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskRewardGenerateSharePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the layout's own root and
    // not the parent. The optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_task_reward_generate_share_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskRewardGenerateSharePicBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The first null lookup breaks out with id still holding that view's constant. If tv_save_pic
    // were missing, twelve lookups pass and only tv_save_pic_cancel is skipped.
    missingId: {
      id = ViewIds.iv_invitation_code;
      BLImageView ivInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationCode == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_topIcon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.picRoot;
      BLConstraintLayout picRoot = ViewBindings.findChildViewById(rootView, id);
      if (picRoot == null) {
        break missingId;
      }

      id = ViewIds.rcReward;
      RecyclerView rcReward = ViewBindings.findChildViewById(rootView, id);
      if (rcReward == null) {
        break missingId;
      }

      id = ViewIds.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.topBackground;
      BLView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = ViewIds.tvNickNameBottom;
      TextView tvNickNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_save_pic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = ViewIds.tv_save_pic_cancel;
      TextView tvSavePicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicCancel == null) {
        break missingId;
      }

      // Every view was found. The cast assumes the tree's root is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new DialogTaskRewardGenerateSharePicBinding((ConstraintLayout) rootView,
          ivInvitationCode, ivLogo, ivTopIcon, line2, picRoot, rcReward, title, topBackground,
          tvInvitation, tvNickNameBottom, tvRewardTitle, tvSavePic, tvSavePicCancel);
    }
    // Reached only through a break. The exception reports the id by resource name, so a mismatched
    // layout shows which id it lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
