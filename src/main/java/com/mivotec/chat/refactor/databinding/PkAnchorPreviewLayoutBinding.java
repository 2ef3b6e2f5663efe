/*
 * Wraps the pk_anchor_preview_layout view tree in an object whose public fields hold its root and
 * five children, so callers skip repeated findViewById calls. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and throws on the first one it cannot find.
 * bind can also be called on a view inflated elsewhere. Fields are final and hold the views
 * themselves.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class PkAnchorPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root under a second name; bind takes it from the root cast, not
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clPkRemote;

  @NonNull
  public final View pkMaskView;

  @NonNull
  public final FrameLayout pkPreview;

  @NonNull
  public final ImageView pkPreviewIcon;

  @NonNull
  public final ImageView pkPreviewRoomCover;

  @NonNull
  public final TextView pkPreviewText;

  /**
   * Private, so every instance comes from bind after all required children were found.
   */
  private PkAnchorPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPkRemote, @NonNull View pkMaskView,
      @NonNull FrameLayout pkPreview, @NonNull ImageView pkPreviewIcon,
      @NonNull ImageView pkPreviewRoomCover, @NonNull TextView pkPreviewText) {
    this.rootView = rootView;
    this.clPkRemote = clPkRemote;
    this.pkMaskView = pkMaskView;
    this.pkPreview = pkPreview;
    this.pkPreviewIcon = pkPreviewIcon;
    this.pkPreviewRoomCover = pkPreviewRoomCover;
    this.pkPreviewText = pkPreviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without adding the view; the explicit addView then attaches it, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.pk_anchor_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkAnchorPreviewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      // The root itself serves as clPkRemote; this cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout clPkRemote = (ConstraintLayout) rootView;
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
      id = ViewIds.pkPreviewText;
      TextView pkPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (pkPreviewText == null) {
        break missingId;
      }
      return new PkAnchorPreviewLayoutBinding((ConstraintLayout) rootView, clPkRemote, pkMaskView,
          pkPreview, pkPreviewIcon, pkPreviewRoomCover, pkPreviewText);
    }
    // Example: if pkPreview is absent, id was set to ViewIds.pkPreview just before the break, so
    // the message names that resource and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
