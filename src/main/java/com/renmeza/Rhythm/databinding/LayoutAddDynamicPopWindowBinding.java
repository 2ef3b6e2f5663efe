/*
 * Binds the layout_add_dynamic_pop_window views to final fields: a card, camera and video icons,
 * two titles, an arrow, a spacer and two clickable overlays. Unlike the detached item bindings,
 * inflate requires a parent, inflates the layout straight into it, and then binds the parent
 * itself, so the binding's root is the caller's ViewGroup. bind checks nine children in field
 * order and throws on the first that cannot be found. No cast is applied to the root, so any View
 * type is accepted.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renmeza.Rhythm.R;

public final class LayoutAddDynamicPopWindowBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate it is the parent ViewGroup, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View cameraClickableOverlay;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageFilterView ivArrow;

  @NonNull
  public final ImageView ivCameraIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Required like every other child, so bind throws if this Space is absent even though it draws
   * nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvLittleVideoTitle;

  @NonNull
  public final TextView tvPublishNewsTitle;

  @NonNull
  public final View videoClickableOverlay;

  private LayoutAddDynamicPopWindowBinding(@NonNull View rootView,
      @NonNull View cameraClickableOverlay, @NonNull MaterialCardView cardView,
      @NonNull ImageFilterView ivArrow, @NonNull ImageView ivCameraIcon,
      @NonNull ImageView ivVideoIcon, @NonNull Space space, @NonNull TextView tvLittleVideoTitle,
      @NonNull TextView tvPublishNewsTitle, @NonNull View videoClickableOverlay) {
    this.rootView = rootView;
    this.cameraClickableOverlay = cameraClickableOverlay;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.ivCameraIcon = ivCameraIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.space = space;
    this.tvLittleVideoTitle = tvLittleVideoTitle;
    this.tvPublishNewsTitle = tvPublishNewsTitle;
    this.videoClickableOverlay = videoClickableOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are added into parent during
   * inflation and parent then serves as the root for bind.
   */
  @NonNull
  public static LayoutAddDynamicPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into a NullPointerException with the message "parent" before inflation
    // starts, since @NonNull alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the inflated content to parent. Its
    // return value is ignored because bind works from parent.
    inflater.inflate(R.layout.layout_add_dynamic_pop_window, parent);
    // Binding the parent means getRoot returns the same ViewGroup the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutAddDynamicPopWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cameraClickableOverlay;
      View cameraClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraClickableOverlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageFilterView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCameraIcon;
      ImageView ivCameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraIcon == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvLittleVideoTitle;
      TextView tvLittleVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLittleVideoTitle == null) {
        break missingId;
      }

      id = R.id.tvPublishNewsTitle;
      TextView tvPublishNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishNewsTitle == null) {
        break missingId;
      }

      id = R.id.videoClickableOverlay;
      View videoClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoClickableOverlay == null) {
        break missingId;
      }

      // rootView is passed through uncast, so unlike the LinearLayout and ConstraintLayout
      // bindings this step cannot throw ClassCastException.
      return new LayoutAddDynamicPopWindowBinding(rootView, cameraClickableOverlay, cardView,
          ivArrow, ivCameraIcon, ivVideoIcon, space, tvLittleVideoTitle, tvPublishNewsTitle,
          videoClickableOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
