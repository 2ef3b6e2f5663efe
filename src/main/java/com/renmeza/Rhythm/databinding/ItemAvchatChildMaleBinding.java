/*
 * Gives typed, final references to the views of the item_avchat_child_male layout. Either inflate
 * overload builds the tree and hands its root to bind, which finds eleven children by id in a
 * fixed order and calls the private constructor only when none is missing. The first absent child
 * ends binding with a NullPointerException naming its id, so every public field of a returned
 * instance is non-null.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;

import org.libpag.PAGView;

public final class ItemAvchatChildMaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as childRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout childRoot;

  @NonNull
  public final AppCompatImageView ivAccost;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivAvatarFrame;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final PRhGenderAgeView tvAge;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to build an instance and every argument has been checked for
   * null first.
   */
  private ItemAvchatChildMaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childRoot, @NonNull AppCompatImageView ivAccost,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivAvatarFrame,
      @NonNull ImageView ivNew, @NonNull PAGView pvAvatarFrame,
      @NonNull ListUserStateView stateView, @NonNull PRhGenderAgeView tvAge,
      @NonNull TextView tvChannel, @NonNull TextView tvCountry,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.ivAccost = ivAccost;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivNew = ivNew;
    this.pvAvatarFrame = pvAvatarFrame;
    this.stateView = stateView;
    this.tvAge = tvAge;
    this.tvChannel = tvChannel;
    this.tvCountry = tvCountry;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvchatChildMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvchatChildMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate's return value the layout root instead of
    // the parent, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.item_avchat_child_male, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvchatChildMaleBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking from this block leaves it set to the view
    // that was missing.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout childRoot = (ConstraintLayout) rootView;

      id = R.id.a5z;
      AppCompatImageView ivAccost = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccost == null) {
        break missingId;
      }

      id = R.id.a6h;
      ImageFilterView ivAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a6j;
      ImageFilterView ivAvatarFrame = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.a9v;
      ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.b0j;
      PAGView pvAvatarFrame = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = (ListUserStateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // tvAge, tvCountry, tvLocation and tvName use the same id constants as
      // ItemAvchatChildBinding; findChildViewById searches only below this root, so the other
      // layout's views cannot match.
      id = R.id.bfz;
      PRhGenderAgeView tvAge = (PRhGenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.bh8;
      TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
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

      // Reached only once all eleven lookups returned non-null; the root is cast again for the
      // private rootView field.
      return new ItemAvchatChildMaleBinding((ConstraintLayout) rootView, childRoot, ivAccost,
          ivAvatar, ivAvatarFrame, ivNew, pvAvatarFrame, stateView, tvAge, tvChannel, tvCountry,
          tvLocation, tvName);
    }
    // getResourceName converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
