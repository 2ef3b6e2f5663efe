/*
 * Gives typed, final references to the views of the item_avchat_child layout. Either inflate
 * overload builds the view tree and passes its root to bind, which looks up each required child by
 * id and calls the private constructor only when every lookup succeeds. A child that cannot be
 * found stops binding with a NullPointerException naming the first missing id, so no instance ever
 * holds a null field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;
import com.renmeza.Rhythm.ui.avchat.view.AvChatUserState;

public final class ItemAvchatChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in childRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root itself, so childRoot and getRoot() are one view.
   */
  @NonNull
  public final ConstraintLayout childRoot;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group groupNumber;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivLiveLevel;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final AvChatUserState stateLayout;

  @NonNull
  public final TagFlowLayout tagHonor;

  @NonNull
  public final PRhGenderAgeView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so instances come only from bind after all twelve views have been found.
   */
  private ItemAvchatChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childRoot, @NonNull Group groupNumber,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivLiveLevel,
      @NonNull ImageView ivNumber, @NonNull ImageView ivPhone,
      @NonNull AvChatUserState stateLayout, @NonNull TagFlowLayout tagHonor,
      @NonNull PRhGenderAgeView tvAge, @NonNull TextView tvCountry,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.groupNumber = groupNumber;
    this.ivCover = ivCover;
    this.ivLiveLevel = ivLiveLevel;
    this.ivNumber = ivNumber;
    this.ivPhone = ivPhone;
    this.stateLayout = stateLayout;
    this.tagHonor = tagHonor;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvchatChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root gets no layout params from a container; pass the
    // parent through the other overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvchatChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_avchat_child, parent, false);
    // True with a null parent fails on the addView call, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvchatChildBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the view that was missing.
    missingId: {
      // Cast of the root rather than a lookup; a root that is not a ConstraintLayout fails here
      // with ClassCastException before any id is checked.
      ConstraintLayout childRoot = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first null, e.g. with both groupNumber and
      // tvName absent the message names only the groupNumber id.
      id = R.id.a1v;
      Group groupNumber = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.id.a7o;
      ImageFilterView ivCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.a94;
      ImageView ivLiveLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = R.id.ivNumber;
      ImageView ivNumber = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.a_5;
      ImageView ivPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.b_n;
      AvChatUserState stateLayout = (AvChatUserState) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.bb6;
      TagFlowLayout tagHonor = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagHonor == null) {
        break missingId;
      }

      id = R.id.bfz;
      PRhGenderAgeView tvAge = (PRhGenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.bi3;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bkj;
      AppCompatTextView tvLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.bl9;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemAvchatChildBinding((ConstraintLayout) rootView, childRoot, groupNumber,
          ivCover, ivLiveLevel, ivNumber, ivPhone, stateLayout, tagHonor, tvAge, tvCountry,
          tvLocation, tvName, tvNumber);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
