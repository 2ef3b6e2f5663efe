/*
 * Binds the recyclerview2_default_header_view layout, whose hint TextView and image ImageView are
 * inflated straight into a required parent. inflate attaches the views to parent and then binds
 * parent itself. getRoot therefore returns the caller's container. bind throws on the first of the
 * two views it fails to find.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class Recyclerview2DefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView image;

  private Recyclerview2DefaultHeaderViewBinding(@NonNull View rootView, @NonNull TextView hint,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.hint = hint;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Recyclerview2DefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException named "parent" before inflation, because the annotation alone
    // does not rule out null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, since a non-null root is given without an attach
    // flag.
    inflater.inflate(LayoutIds.recyclerview2_default_header_view, parent);
    // The search runs over all of parent's children, not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static Recyclerview2DefaultHeaderViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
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

      return new Recyclerview2DefaultHeaderViewBinding(rootView, hint, image);
    }
    // If both views are missing, hint is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
