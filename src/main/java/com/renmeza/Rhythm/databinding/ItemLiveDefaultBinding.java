/*
 * Holds references to the fifteen child views of the item_live_default layout plus its
 * ConstraintLayout root. inflate inflates that layout and delegates to bind. bind resolves each
 * child by id in constructor-parameter order, then either builds an immutable binding or throws a
 * NullPointerException naming the first id it could not find. Each lookup also casts the found
 * view to the field's declared type, including widget types such as SquareImageView and
 * MicRecyclerView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.SquareImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.MicRecyclerView;

public final class ItemLiveDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final ConstraintLayout hotFlag;

  @NonNull
  public final SquareImageView ivCover;

  @NonNull
  public final ShapeableImageView ivGameCover;

  @NonNull
  public final ImageView ivHonorTag;

  @NonNull
  public final ImageView ivLiveHouse;

  /**
   * Despite its name this is a text view, an AppCompatTextView looked up under a97.
   * ItemLiveNearbyBinding and ItemLivePartyBinding keep their location text under bkj instead.
   */
  @NonNull
  public final AppCompatTextView ivLocation;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final MicRecyclerView micRecyclerView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final AppCompatTextView onlineCount;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRegion;

  /**
   * Private constructor: only bind calls it, after all fifteen lookups succeed, so no field is
   * ever null.
   */
  private ItemLiveDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView countryFlag,
      @NonNull ConstraintLayout hotFlag, @NonNull SquareImageView ivCover,
      @NonNull ShapeableImageView ivGameCover, @NonNull ImageView ivHonorTag,
      @NonNull ImageView ivLiveHouse, @NonNull AppCompatTextView ivLocation,
      @NonNull ImageView ivPk, @NonNull MicRecyclerView micRecyclerView,
      @NonNull TextView nickname, @NonNull AppCompatTextView onlineCount,
      @NonNull TextView tvLiveType, @NonNull TextView tvRankNum, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countryFlag = countryFlag;
    this.hotFlag = hotFlag;
    this.ivCover = ivCover;
    this.ivGameCover = ivGameCover;
    this.ivHonorTag = ivHonorTag;
    this.ivLiveHouse = ivLiveHouse;
    this.ivLocation = ivLocation;
    this.ivPk = ivPk;
    this.micRecyclerView = micRecyclerView;
    this.nickname = nickname;
    this.onlineCount = onlineCount;
    this.tvLiveType = tvLiveType;
    this.tvRankNum = tvRankNum;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so its layout attributes are resolved
    // from parent's type. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_live_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDefaultBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // Every lookup sets id before searching, so on a break id names the view that was not found.
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.g5;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.qf;
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.a33;
      ConstraintLayout hotFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.a7o;
      // The found view is cast to SquareImageView on assignment. If the layout holds another class
      // at a7o, this throws ClassCastException rather than the missing-view exception.
      SquareImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.a89;
      ShapeableImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.a8m;
      ImageView ivHonorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorTag == null) {
        break missingId;
      }

      id = R.id.a93;
      ImageView ivLiveHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveHouse == null) {
        break missingId;
      }

      id = R.id.a97;
      AppCompatTextView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      // ivPk is looked up under a_9 here, while ItemLivePartyBinding finds its ivPk under ahy, so
      // the two layouts are not interchangeable for this field.
      id = R.id.a_9;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.atj;
      MicRecyclerView micRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micRecyclerView == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.awv;
      AppCompatTextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.bkh;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.byx;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.bz6;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemLiveDefaultBinding((ConstraintLayout) rootView, bottomLayout, countryFlag,
          hotFlag, ivCover, ivGameCover, ivHonorTag, ivLiveHouse, ivLocation, ivPk, micRecyclerView,
          nickname, onlineCount, tvLiveType, tvRankNum, tvRegion);
    }
    // Example: if the first twelve lookups succeed and bkh is absent, id is bkh here and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
