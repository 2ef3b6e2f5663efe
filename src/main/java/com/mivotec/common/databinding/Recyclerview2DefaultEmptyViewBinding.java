/*
 * Binds the recyclerview2_default_empty_view layout by inflating it straight into a
 * caller-supplied parent. The parent then serves as the binding's root. inflate attaches the
 * layout's views to parent and calls bind on parent itself. bind then finds the content layout,
 * hint and image among parent's descendants, throwing on the first one absent.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class Recyclerview2DefaultEmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView image;

  private Recyclerview2DefaultEmptyViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView hint, @NonNull ImageView image) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hint = hint;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Recyclerview2DefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument. This check throws NullPointerException
    // named "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(LayoutIds.recyclerview2_default_empty_view, parent);
    // Binds parent rather than the inflated view, so getRoot returns the container passed in.
    // Lookups also cover children parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static Recyclerview2DefaultEmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new Recyclerview2DefaultEmptyViewBinding(rootView, contentLayout, hint, image);
    }
    // Reached only by a break, with id set to the first lookup that failed. If only image is
    // absent, the message names ViewIds.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
