/*
 * Binds an inflated item whose ConstraintLayout root holds two image views and two text views. The
 * inflate overloads produce the tree from the layout resource and pass it to bind. bind checks
 * each id in turn and calls the private constructor only when all four views are present, so no
 * field is null on an instance.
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

public final class ItemRemindMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each view field from a typed lookup, so a widget class in the layout that differs
   * from the field type makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleText;

  private ItemRemindMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull ImageView ivWatermark, @NonNull TextView tvContent, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivWatermark = ivWatermark;
    this.tvContent = tvContent;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not generated by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true, the root is added by hand and
    // parent must then be non-null.
    View root = inflater.inflate(LayoutIds.item_remind_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Ids are checked in the order ivTag, iv_watermark, tvContent, tvTitleText. If both ivTag and
    // tvContent are missing, the exception names only ivTag, because the block is left before
    // tvContent is tried.
    missingId: {
      id = ViewIds.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRemindMessageBinding((ConstraintLayout) rootView, ivTag, ivWatermark,
          tvContent, tvTitleText);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
