/*
 * Binds a photo message layout whose root is a CardView holding a thumbnail view and a mask view.
 * inflate parses the layout detached, attaches it to parent on request and passes it to bind. bind
 * looks up the thumbnail first, then the mask, and returns only when both exist. Otherwise it
 * throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.MsgThumbImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemPrivatePhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final View vMask;

  private NimMessageItemPrivatePhotoBinding(@NonNull CardView rootView,
      @NonNull MsgThumbImageView messageItemThumbThumbnail, @NonNull View vMask) {
    this.rootView = rootView;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root, not parent, so bind receives
    // the CardView. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(LayoutIds.nim_message_item_private_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemPrivatePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = ViewIds.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new NimMessageItemPrivatePhotoBinding((CardView) rootView,
          messageItemThumbThumbnail, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
