/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent becomes
 * the binding's root. bind then finds the indicator text and the navigation LinearLayout among the
 * parent's descendants. No single-argument inflate exists because the layout cannot be created
 * without a parent. A missing child stops bind with a NullPointerException naming its ID.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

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
    // parent is required because the layout's views are added to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to parent
    // itself.
    inflater.inflate(R.layout.widgets_az_navigation_bar, parent);
    // bind receives the parent rather than the inflated view, so getRoot returns the caller's
    // parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetsAzNavigationBarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A miss breaks out with id set to that lookup; a missing navigation layout leaves id as
    // R.id.av9.
    missingId: {
      id = R.id.a4v;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.av9;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      return new WidgetsAzNavigationBarBinding(rootView, indicator, navigationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
