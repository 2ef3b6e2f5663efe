/*
 * Binds the letter-index layout's indicator text and navigation container to typed fields, so
 * callers skip repeated lookups. The layout's children are inflated straight into a parent the
 * caller supplies, and that parent becomes the binding's root. bind checks each required child in
 * a fixed order and stops at the first one that is absent.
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

public final class LayoutLetterIndexesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final LinearLayout navigationLayout;

  private LayoutLetterIndexesBinding(@NonNull View rootView, @NonNull TextView indicator,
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
  public static LayoutLetterIndexesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id still holds the ID of the
    // lookup that failed, so the message names exactly that view.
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

      return new LayoutLetterIndexesBinding(rootView, indicator, navigationLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLetterIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children are inflated into parent and bind then runs on that parent, so a parent is
    // required. If parent already held a view with one of these IDs, the lookup may return that
    // view instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_letter_indexes, parent);
    return LayoutLetterIndexesBinding.bind(parent);
  }
}
