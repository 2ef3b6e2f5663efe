/*
 * Gives typed access to ten views inside the item_live_nearby layout and to its ConstraintLayout
 * root. Callers get an instance from an inflate overload, which inflates the layout and then calls
 * bind, or from bind directly on an existing root. bind resolves the children by id in constructor
 * order and throws a NullPointerException with the resource name of the first id that finds
 * nothing. Once built, the binding's fields never change.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.belviria.common.widget.SquareImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.MicRecyclerView;

public final class ItemLiveNearbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final SquareImageView ivCover;

  @NonNull
  public final MicRecyclerView micRecyclerView;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final GenderAgeView tvGenderAge;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, and reached only from bind once every lookup has returned a view.
   */
  private ItemLiveNearbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull SquareImageView ivCover,
      @NonNull MicRecyclerView micRecyclerView, @NonNull ListUserStateView stateView,
      @NonNull TextView tvCountry, @NonNull GenderAgeView tvGenderAge,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.micRecyclerView = micRecyclerView;
    this.stateView = stateView;
    this.tvCountry = tvCountry;
    this.tvGenderAge = tvGenderAge;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root takes no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveNearbyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Checks run from ivAvatar to tvType. Each one sets id first, so leaving at any break carries
    // exactly that child's id to the error below.
    missingId: {
      id = R.id.a6h;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // a7o and atj are the same ids ItemLiveDefaultBinding uses for ivCover and micRecyclerView,
      // while ItemLivePartyBinding uses a7o for an ImageFilterView. The declared type at each site
      // must match what that layout actually places there.
      id = R.id.a7o;
      SquareImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.atj;
      MicRecyclerView micRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micRecyclerView == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bi3;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bja;
      GenderAgeView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.bkj;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // tvNumber is cast to AppCompatTextView, the same id and type ItemLivePartyBinding uses for
      // its tvNumber.
      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bot;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All ten children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's top view is another type.
      return new ItemLiveNearbyBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          micRecyclerView, stateView, tvCountry, tvGenderAge, tvLocation, tvNumber, tvTitle, tvType);
    }
    // Example: a layout lacking only stateView passes a6h, a7o and atj, then breaks with id set to
    // b_o. The message names that entry, and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
