/*
 * Binds the six views of the layout_avchat_waiting layout to typed public fields. inflate attaches
 * the layout to a parent and then binds that parent, while bind alone works on a tree that already
 * contains the views. bind looks the ids up in a fixed order and builds the binding only if all
 * six are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatWaitingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the parent passed in, not a view of this
   * layout alone.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView beforeSpeedBeautyText;

  @NonNull
  public final ConstraintLayout clActionBeauty;

  @NonNull
  public final ConstraintLayout clFloatWindow;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tvFloatWindow;

  private LayoutAvchatWaitingBinding(@NonNull View rootView,
      @NonNull TextView beforeSpeedBeautyText, @NonNull ConstraintLayout clActionBeauty,
      @NonNull ConstraintLayout clFloatWindow, @NonNull ImageView ivFloat,
      @NonNull ImageView tagIv, @NonNull TextView tvFloatWindow) {
    this.rootView = rootView;
    this.beforeSpeedBeautyText = beforeSpeedBeautyText;
    this.clActionBeauty = clActionBeauty;
    this.clFloatWindow = clFloatWindow;
    this.ivFloat = ivFloat;
    this.tagIv = tagIv;
    this.tvFloatWindow = tvFloatWindow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before any inflation, even though
    // the parameter is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and the returned view is discarded because bind
    // searches parent directly.
    inflater.inflate(R.layout.layout_avchat_waiting, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatWaitingBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are absent. If both clActionBeauty and
      // ivFloat are missing, the exception names clActionBeauty.
      id = R.id.beforeSpeedBeautyText;
      TextView beforeSpeedBeautyText = ViewBindings.findChildViewById(rootView, id);
      if (beforeSpeedBeautyText == null) {
        break missingId;
      }

      id = R.id.clActionBeauty;
      ConstraintLayout clActionBeauty = ViewBindings.findChildViewById(rootView, id);
      if (clActionBeauty == null) {
        break missingId;
      }

      id = R.id.clFloatWindow;
      ConstraintLayout clFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (clFloatWindow == null) {
        break missingId;
      }

      id = R.id.ivFloat;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tvFloatWindow;
      TextView tvFloatWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindow == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view of the expected class.
      return new LayoutAvchatWaitingBinding(rootView, beforeSpeedBeautyText, clActionBeauty,
          clFloatWindow, ivFloat, tagIv, tvFloatWindow);
    }
    // Only a break leads here. The numeric id of the failed lookup becomes a full resource name,
    // such as "com.norravo.avchat:id/tagIv", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
