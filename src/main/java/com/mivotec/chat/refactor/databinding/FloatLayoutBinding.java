/*
 * Binds the float_layout layout, a FrameLayout root holding two ImageFilterViews and an ImageView,
 * to typed fields. inflate builds the tree, optionally attaches it to parent and passes the new
 * root to bind. bind looks up all three children by id and fails on the first one that is missing.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView civIcon;

  @NonNull
  public final ImageView ivFloatOnline;

  @NonNull
  public final ImageFilterView ivStroke;

  private FloatLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView civIcon,
      @NonNull ImageView ivFloatOnline, @NonNull ImageFilterView ivStroke) {
    this.rootView = rootView;
    this.civIcon = civIcon;
    this.ivFloatOnline = ivFloatOnline;
    this.ivStroke = ivStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root, which bind needs; parent only
    // supplies layout params here, and attaching happens below when requested.
    View root = inflater.inflate(LayoutIds.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order civ_icon, iv_float_online, iv_stroke, with id set before each, so a
    // missing iv_stroke leaves id at ViewIds.iv_stroke for the message below.
    missingId: {
      id = ViewIds.civ_icon;
      ImageFilterView civIcon = ViewBindings.findChildViewById(rootView, id);
      if (civIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_float_online;
      ImageView ivFloatOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatOnline == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FloatLayoutBinding((FrameLayout) rootView, civIcon, ivFloatOnline, ivStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
