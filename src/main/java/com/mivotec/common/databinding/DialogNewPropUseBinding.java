/*
 * Holds the views of the dialog_new_prop_use layout: a ConstraintLayout root, three
 * AppCompatImageViews, two ImageFilterViews, a PAGView from libpag and three text views. inflate
 * produces the tree from the layout resource and passes it to bind. bind resolves the nine
 * children one by one and builds the binding only if all are present. Callers then set content
 * through the public fields and take the root from getRoot.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogNewPropUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarFrame;

  @NonNull
  public final AppCompatImageView ivComingAnimation;

  @NonNull
  public final ImageFilterView ivPartyTheme;

  /**
   * Because this field is typed as PAGView, the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  private DialogNewPropUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ImageFilterView ivAvatar,
      @NonNull AppCompatImageView ivAvatarFrame, @NonNull AppCompatImageView ivComingAnimation,
      @NonNull ImageFilterView ivPartyTheme, @NonNull PAGView pvAvatarFrame,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivComingAnimation = ivComingAnimation;
    this.ivPartyTheme = ivPartyTheme;
    this.pvAvatarFrame = pvAvatarFrame;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPropUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPropUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root gets layout params fitting that container even when it is not
    // attached. Attachment, if requested, is the separate addView step, which needs parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.dialog_new_prop_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPropUseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Checks run in field order. If the seventh view, tvCancel, is absent, the first six lookups
    // succeed, id stays at ViewIds.tvCancel, and tvConfirm and tvMessage are never searched.
    missingId: {
      id = ViewIds.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarFrame;
      AppCompatImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.ivComingAnimation;
      AppCompatImageView ivComingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivComingAnimation == null) {
        break missingId;
      }

      id = ViewIds.ivPartyTheme;
      ImageFilterView ivPartyTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyTheme == null) {
        break missingId;
      }

      id = ViewIds.pvAvatarFrame;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when the block completes without a break. The cast assumes the root of the
      // layout is a ConstraintLayout.
      return new DialogNewPropUseBinding((ConstraintLayout) rootView, appCompatImageView, ivAvatar,
          ivAvatarFrame, ivComingAnimation, ivPartyTheme, pvAvatarFrame, tvCancel, tvConfirm,
          tvMessage);
    }
    // The resource name is looked up through the root's Resources, so the message names the id
    // entry, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
