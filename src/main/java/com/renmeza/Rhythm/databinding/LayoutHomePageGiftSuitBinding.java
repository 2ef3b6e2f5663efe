/*
 * Binds the home-page gift suit layout, whose one required view is the list header container.
 * inflate attaches the layout's children to a required parent and hands that parent to bind, so
 * getRoot returns the caller's own container.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutHomePageGiftSuitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGiftSuitListHeader;

  private LayoutHomePageGiftSuitBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGiftSuitListHeader) {
    this.rootView = rootView;
    this.clGiftSuitListHeader = clGiftSuitListHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageGiftSuitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is refused up front because the parent becomes the root, and @NonNull alone is not
    // checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_home_page_gift_suit, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHomePageGiftSuitBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      // With a single lookup, any failure reports R.id.mx, which getResourceName expands into its
      // full name.
      id = R.id.mx;
      ConstraintLayout clGiftSuitListHeader = ViewBindings.findChildViewById(rootView, id);
      if (clGiftSuitListHeader == null) {
        break missingId;
      }

      return new LayoutHomePageGiftSuitBinding(rootView, clGiftSuitListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
