/*
 * Holds the two views of the item_city_state layout: inflate builds the tree, bind finds the
 * ImageView and TextView by id, and a missing one ends in a NullPointerException naming that id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemCityStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTagHot;

  @NonNull
  public final TextView tvName;

  private ItemCityStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTagHot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTagHot = ivTagHot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, which needs a
    // non-null parent, happens just after.
    View root = inflater.inflate(R.layout.item_city_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that was absent.
      id = R.id.ajx;
      ImageView ivTagHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagHot == null) {
        break missingId;
      }

      id = R.id.bl9;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after both lookups, so a root of another type with a
      // missing child reports the missing id rather than a ClassCastException.
      return new ItemCityStateBinding((FrameLayout) rootView, ivTagHot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
