/*
 * Binds a one-TextView layout that inflate attaches directly to a caller-given parent, then binds
 * that parent as the root, so getRoot returns it. bind fails with the view's resource name if
 * tvMessage is not found below the root.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayoutImStatusViewBinding implements ViewBinding {
  /**
   * The caller's container, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMessage;

  private LayoutImStatusViewBinding(@NonNull View rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the two-argument inflate attach the views to parent.
    inflater.inflate(LayoutIds.layout_im_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when tvMessage was found.
      return new LayoutImStatusViewBinding(rootView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
