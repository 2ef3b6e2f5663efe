/*
 * Binds the three TextViews of the country code list item layout to typed fields. inflate creates
 * the layout and hands its root to bind, which looks up countryCode, countryName and indicator in
 * that order and stops at the first one it cannot find. A holder is built only when all three are
 * present; otherwise a NullPointerException names the missing view's resource.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class CountryCodeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView indicator;

  private CountryCodeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCode, @NonNull TextView countryName, @NonNull TextView indicator) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.indicator = indicator;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup, so at a break it already holds the id that failed; Java also
      // needs it definitely assigned where the message is built.
      id = R.id.qd;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.qh;
      // Example: if R.id.qd is found but R.id.qh is not, id is R.id.qh at the break and indicator
      // is never looked up.
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.a4v;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new CountryCodeListItemBinding((ConstraintLayout) rootView, countryCode, countryName,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
