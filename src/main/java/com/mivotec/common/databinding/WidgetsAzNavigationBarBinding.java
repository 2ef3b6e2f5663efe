/*
 * Binds a navigation bar layout made of an indicator text view and a LinearLayout. The layout is
 * inflated straight into the required parent, which becomes the binding's root. bind looks up the
 * indicator and then the layout, throwing with the id name of the first one not found.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class WidgetsAzNavigationBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LinearLayout navigationLayout;

  private WidgetsAzNavigationBarBinding(@NonNull View rootView, @NonNull TextView indicator,
      @NonNull LinearLayout navigationLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.navigationLayout = navigationLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetsAzNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because both the attach step and bind need the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.widgets_az_navigation_bar, parent);
    // bind receives the parent rather than the inflated view, so a parent that already contains an
    // indicator or navigationLayout id may yield those earlier views.
    return bind(parent);
  }

  @NonNull
  public static WidgetsAzNavigationBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = ViewIds.navigationLayout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the parent passed in by inflate or any view
      // given to bind directly.
      return new WidgetsAzNavigationBarBinding(rootView, indicator, navigationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
