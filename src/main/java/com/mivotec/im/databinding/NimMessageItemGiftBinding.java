/*
 * Binds a gift message layout and exposes its image, four text views and a layout field. inflate
 * parses the layout detached, optionally adds it to parent, and defers to bind. bind looks up each
 * required child by id in a fixed order and stops at the first absent one. That id becomes a
 * resource name in the NullPointerException message, so a built instance has every field non-null.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImg;

  /**
   * Not a separate child: bind stores the root itself here, so giftLayout and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView showPrice;

  @NonNull
  public final TextView tvLeftTag;

  @NonNull
  public final TextView tvRightTag;

  private NimMessageItemGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImg, @NonNull ConstraintLayout giftLayout,
      @NonNull TextView giftName, @NonNull TextView showPrice, @NonNull TextView tvLeftTag,
      @NonNull TextView tvRightTag) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.giftLayout = giftLayout;
    this.giftName = giftName;
    this.showPrice = showPrice;
    this.tvLeftTag = tvLeftTag;
    this.tvRightTag = tvRightTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; addView below attaches the view, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.nim_message_item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of the wrong type throws
      // ClassCastException even when later views are also missing.
      ConstraintLayout giftLayout = (ConstraintLayout) rootView;

      id = ViewIds.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = ViewIds.showPrice;
      TextView showPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPrice == null) {
        break missingId;
      }

      id = ViewIds.tvLeftTag;
      TextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag == null) {
        break missingId;
      }

      id = ViewIds.tvRightTag;
      TextView tvRightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag == null) {
        break missingId;
      }

      return new NimMessageItemGiftBinding((ConstraintLayout) rootView, giftImg, giftLayout,
          giftName, showPrice, tvLeftTag, tvRightTag);
    }
    // Example: if giftImg is found but giftName and showPrice are both absent, id still holds
    // ViewIds.giftName, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
