/*
 * Binds the pk_multi_anchor_preview_layout tree: the root plus a mask view, a FrameLayout preview
 * and three image views found by ID. inflate builds the tree, optionally attaches it to a parent,
 * and hands the root to bind, which is the only path to the private constructor. bind stops at the
 * first absent child and turns its ID into a readable resource name for the exception. Unlike the
 * single-anchor preview, the root is reachable only through getRoot.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class PkMultiAnchorPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View pkMaskView;

  @NonNull
  public final FrameLayout pkPreview;

  @NonNull
  public final ImageView pkPreviewGiftIcon;

  @NonNull
  public final ImageView pkPreviewIcon;

  @NonNull
  public final ImageView pkPreviewRoomCover;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private PkMultiAnchorPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pkMaskView, @NonNull FrameLayout pkPreview,
      @NonNull ImageView pkPreviewGiftIcon, @NonNull ImageView pkPreviewIcon,
      @NonNull ImageView pkPreviewRoomCover) {
    this.rootView = rootView;
    this.pkMaskView = pkMaskView;
    this.pkPreview = pkPreview;
    this.pkPreviewGiftIcon = pkPreviewGiftIcon;
    this.pkPreviewIcon = pkPreviewIcon;
    this.pkPreviewRoomCover = pkPreviewRoomCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkMultiAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkMultiAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; adding happens below
    // when asked.
    View root = inflater.inflate(LayoutIds.pk_multi_anchor_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkMultiAnchorPreviewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Lookups run in declaration order, so with several children missing the error names only the
    // first, for example pkPreviewGiftIcon before pkPreviewIcon.
    missingId: {
      id = ViewIds.pkMaskView;
      View pkMaskView = ViewBindings.findChildViewById(rootView, id);
      if (pkMaskView == null) {
        break missingId;
      }
      id = ViewIds.pkPreview;
      FrameLayout pkPreview = ViewBindings.findChildViewById(rootView, id);
      if (pkPreview == null) {
        break missingId;
      }
      id = ViewIds.pkPreviewGiftIcon;
      ImageView pkPreviewGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkPreviewGiftIcon == null) {
        break missingId;
      }
      id = ViewIds.pkPreviewIcon;
      ImageView pkPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (pkPreviewIcon == null) {
        break missingId;
      }
      id = ViewIds.pkPreviewRoomCover;
      ImageView pkPreviewRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (pkPreviewRoomCover == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new PkMultiAnchorPreviewLayoutBinding((ConstraintLayout) rootView, pkMaskView,
          pkPreview, pkPreviewGiftIcon, pkPreviewIcon, pkPreviewRoomCover);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
