/*
 * Binds a watermark layout made of an image and a BLTextView inside a ConstraintLayout root.
 * inflate produces that root and attaches it to a parent only on request. bind resolves the image
 * first and the text view second, throwing with the resource name of whichever is missing first.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewWaterMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaterMask;

  @NonNull
  public final BLTextView tvWaterMask;

  private ViewWaterMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaterMask, @NonNull BLTextView tvWaterMask) {
    this.rootView = rootView;
    this.ivWaterMask = ivWaterMask;
    this.tvWaterMask = tvWaterMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws. A non-null parent
    // with false only shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.view_water_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterMaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.iv_water_mask;
      ImageView ivWaterMask = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMask == null) {
        break missingId;
      }

      id = ViewIds.tv_water_mask;
      BLTextView tvWaterMask = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMask == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ViewWaterMaskBinding((ConstraintLayout) rootView, ivWaterMask, tvWaterMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
