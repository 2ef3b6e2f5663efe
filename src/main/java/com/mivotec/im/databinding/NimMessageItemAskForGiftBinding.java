/*
 * Binds the ask-for-gift message item layout, whose root is a ConstraintLayout, to seven typed
 * child views. inflate builds LayoutIds.nim_message_item_ask_for_gift and hands the root to bind.
 * bind fetches each child by its ViewIds constant and casts the root only when constructing. If
 * any child is missing, it throws a NullPointerException naming the first missing id.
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

public final class NimMessageItemAskForGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Declared as ImageView, so any ImageView subclass at ViewIds.sdv_pic passes the lookup.
   */
  @NonNull
  public final ImageView sdvPic;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvPrice;

  /**
   * text, tvName, tvPrefix and tvPrice are all TextViews, so reordering those arguments would
   * still compile but would bind the wrong views.
   */
  private NimMessageItemAskForGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView sdvPic, @NonNull TextView text,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvName, @NonNull TextView tvPrefix,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.sdvPic = sdvPic;
    this.text = text;
    this.topLayout = topLayout;
    this.tvName = tvName;
    this.tvPrefix = tvPrefix;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemAskForGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root's layout_ attributes
    // yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemAskForGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind, while the root's layout
    // attributes still resolve against parent when one is given.
    View root = inflater.inflate(LayoutIds.nim_message_item_ask_for_gift, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemAskForGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups follow field order, so when several ids are absent the error names the earliest. For
    // example, bottomLayout is reported before tv_price.
    missingId: {
      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.sdv_pic;
      ImageView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout, but has all seven children present, fails here with
      // ClassCastException.
      return new NimMessageItemAskForGiftBinding((ConstraintLayout) rootView, bottomLayout, sdvPic,
          text, topLayout, tvName, tvPrefix, tvPrice);
    }
    // getResourceName converts the last assigned id, which is the one that failed, into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
