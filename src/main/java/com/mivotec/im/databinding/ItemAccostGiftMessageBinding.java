/*
 * Binds the gift message item so that code filling a list row can set the gift image, name,
 * number, price and title through typed fields. The layout is a RelativeLayout root containing a
 * ConstraintLayout, accostGiftLayout, with a guideline among its children. Both inflate overloads
 * delegate to bind. Bind resolves all seven children in declaration order and throws on the first
 * one absent, so a returned binding never holds a null view.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemAccostGiftMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout accostGiftLayout;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftTitle;

  /**
   * A ConstraintLayout Guideline is still a View with an id, so it is looked up and stored like
   * the visible children.
   */
  @NonNull
  public final Guideline guideline3;

  private ItemAccostGiftMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout accostGiftLayout, @NonNull ImageView giftImg,
      @NonNull TextView giftName, @NonNull TextView giftNumber, @NonNull TextView giftPrice,
      @NonNull TextView giftTitle, @NonNull Guideline guideline3) {
    this.rootView = rootView;
    this.accostGiftLayout = accostGiftLayout;
    this.giftImg = giftImg;
    this.giftName = giftName;
    this.giftNumber = giftNumber;
    this.giftPrice = giftPrice;
    this.giftTitle = giftTitle;
    this.guideline3 = guideline3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccostGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached row; the caller must place getRoot() in its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccostGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the row parent-based layout params without
    // adding it. Adding is done below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(LayoutIds.item_accost_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccostGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed accostGiftLayout, giftImg, giftName, giftNumber, giftPrice, giftTitle,
    // guideline3. For example, a layout lacking both giftPrice and guideline3 would be reported as
    // missing giftPrice, because id is left at the first failure.
    missingId: {
      id = ViewIds.accostGiftLayout;
      ConstraintLayout accostGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (accostGiftLayout == null) {
        break missingId;
      }

      id = ViewIds.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = ViewIds.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = ViewIds.giftNumber;
      TextView giftNumber = ViewBindings.findChildViewById(rootView, id);
      if (giftNumber == null) {
        break missingId;
      }

      id = ViewIds.giftPrice;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = ViewIds.giftTitle;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = ViewIds.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException,
      // since no id check covers the root.
      return new ItemAccostGiftMessageBinding((RelativeLayout) rootView, accostGiftLayout, giftImg,
          giftName, giftNumber, giftPrice, giftTitle, guideline3);
    }
    // Only a break reaches this line, and it turns the remembered id into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
