/*
 * Binds the gift_layout_scene_doodle layout, a ConstraintLayout root holding tvDoodle and tvText.
 * inflate builds the layout detached and adds it to a parent only when asked. bind then finds both
 * children by id and returns them with the root, or throws naming the first id not found.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftLayoutSceneDoodleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDoodle;

  @NonNull
  public final TextView tvText;

  private GiftLayoutSceneDoodleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDoodle, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvDoodle = tvDoodle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutSceneDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to and no container to build layout parameters
    // for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayoutSceneDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so attaching can depend on the flag, while
    // parent is still used for layout parameters. If attachToParent is true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.gift_layout_scene_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayoutSceneDoodleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvDoodle;
      AppCompatTextView tvDoodle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoodle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new GiftLayoutSceneDoodleBinding((ConstraintLayout) rootView, tvDoodle, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
