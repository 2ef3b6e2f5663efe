/*
 * Gives typed access to the prepare layout's bottom view. inflate pours the layout resource
 * straight into the given parent, then binds that parent as the root, so getRoot returns the
 * caller's own ViewGroup.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.BeforeSpeedDatingBottomLayout;

public final class LayoutAvchatPrepareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BeforeSpeedDatingBottomLayout beforeSpeedDatingBottomLayout;

  private LayoutAvchatPrepareBinding(@NonNull View rootView,
      @NonNull BeforeSpeedDatingBottomLayout beforeSpeedDatingBottomLayout) {
    this.rootView = rootView;
    this.beforeSpeedDatingBottomLayout = beforeSpeedDatingBottomLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because the layout's views are added into parent
    // and parent then becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views to parent at
    // once.
    inflater.inflate(R.layout.layout_avchat_prepare, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatPrepareBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Only one child is required; if it is missing, id still holds its id for the message below.
    missingId: {
      id = R.id.beforeSpeedDatingBottomLayout;
      BeforeSpeedDatingBottomLayout beforeSpeedDatingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeSpeedDatingBottomLayout == null) {
        break missingId;
      }

      return new LayoutAvchatPrepareBinding(rootView, beforeSpeedDatingBottomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
