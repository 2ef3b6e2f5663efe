/*
 * Wraps the item_private_dynamic_select layout: a ConstraintLayout root holding a CardView, an
 * image, two text views and a cover View. The inflate overloads inflate the layout and pass the
 * root to bind, and bind builds the typed holder only after all five children resolve. ivPhoto is
 * looked up from the root like the others, not from cardPhoto, so it is found wherever it sits in
 * the hierarchy.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemPrivateDynamicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View viewPhotoCover;

  private ItemPrivateDynamicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPhoto, @NonNull AppCompatImageView ivPhoto, @NonNull TextView tvDesc,
      @NonNull TextView tvSelect, @NonNull View viewPhotoCover) {
    this.rootView = rootView;
    this.cardPhoto = cardPhoto;
    this.ivPhoto = ivPhoto;
    this.tvDesc = tvDesc;
    this.tvSelect = tvSelect;
    this.viewPhotoCover = viewPhotoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateDynamicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateDynamicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the root gets layout params from parent but
    // is not added, leaving attachment to the caller.
    View root = inflater.inflate(R.layout.item_private_dynamic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateDynamicSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If cardPhoto is missing, the later lookups never run, and R.id.j5 is the ID reported.
    missingId: {
      id = R.id.j5;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.a_c;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.bi0;
      // R.id.bi0 is also used for tvDesc in DialogPrivateDynamicDescBinding; lookups are scoped to
      // rootView, so the two layouts do not interfere.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.bmt;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.c7l;
      View viewPhotoCover = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoCover == null) {
        break missingId;
      }

      // The cast holds only if the layout's top-level element is a ConstraintLayout, the type
      // getRoot returns.
      return new ItemPrivateDynamicSelectBinding((ConstraintLayout) rootView, cardPhoto, ivPhoto,
          tvDesc, tvSelect, viewPhotoCover);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
