/*
 * Wraps an inflated homepage_user_baseinfo_layout tree so callers reach its five child views
 * through typed final fields instead of repeated lookups. Both inflate overloads funnel into bind,
 * which finds each child by id in field order. The private constructor runs only once all five
 * children are found. A missing child ends in a NullPointerException carrying the resource name of
 * the first absent id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;

public final class HomepageUserBaseinfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PRhGenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivCoinSeller;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final ImageView ivRealPerson;

  @NonNull
  public final TextView tvCountryFlag;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private HomepageUserBaseinfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PRhGenderAgeView genderAgeView, @NonNull ImageView ivCoinSeller,
      @NonNull ImageView ivPolice, @NonNull ImageView ivRealPerson, @NonNull TextView tvCountryFlag) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivCoinSeller = ivCoinSeller;
    this.ivPolice = ivPolice;
    this.ivRealPerson = ivRealPerson;
    this.tvCountryFlag = tvCountryFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageUserBaseinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params derived from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageUserBaseinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root and uses parent only
    // for layout params; attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.homepage_user_baseinfo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageUserBaseinfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a find returns null and the block is left, id
    // still holds that view's id; a missing ivPolice, for example, leaves id at R.id.aid.
    missingId: {
      id = R.id.a0e;
      PRhGenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.iv_coin_seller;
      ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSeller == null) {
        break missingId;
      }

      id = R.id.aid;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.a_i;
      ImageView ivRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivRealPerson == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five lookups succeed.
      return new HomepageUserBaseinfoLayoutBinding((ConstraintLayout) rootView, genderAgeView,
          ivCoinSeller, ivPolice, ivRealPerson, tvCountryFlag);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
