/*
 * Binds a gift prompt item that shows a gift image, a tip row holding tip text, and a click text
 * view. Callers either inflate the item layout or bind an already inflated view, and both paths
 * end in bind. Bind looks up giftImg, llTip, tvClick and tvTip in that order and throws on the
 * first absent one. A binding that is returned therefore has every field set, and its root is the
 * item's ConstraintLayout.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemClickGiveGiftMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTip;

  private ItemClickGiveGiftMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImg, @NonNull LinearLayout llTip, @NonNull TextView tvClick,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.giftImg = giftImg;
    this.llTip = llTip;
    this.tvClick = tvClick;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickGiveGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its root layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickGiveGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lets the inflater generate layout params. The real add
    // happens below on request, so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(LayoutIds.item_click_give_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickGiveGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break always carries the id of the view
    // that failed. If tvClick and tvTip were both missing, the message would name tvClick.
    missingId: {
      id = ViewIds.giftImg;
      ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
      if (giftImg == null) {
        break missingId;
      }

      id = ViewIds.llTip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = ViewIds.tvClick;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without any id check, so a mismatched root type
      // surfaces as ClassCastException.
      return new ItemClickGiveGiftMessageBinding((ConstraintLayout) rootView, giftImg, llTip,
          tvClick, tvTip);
    }
    // This line runs only after a break, and getResourceName converts the failing id into a
    // readable package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
