/*
 * Binds the item_live_party layout, exposing twelve children plus a ConstraintLayout root as final
 * fields. inflate inflates the layout without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind looks up the children one by one in constructor order. It either
 * returns a new binding or throws a NullPointerException whose message is the resource name of the
 * first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.MicRecyclerView;

public final class ItemLivePartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout hotFlag;

  /**
   * Same a7o id as the cover in ItemLiveDefaultBinding, but typed ImageFilterView here instead of
   * SquareImageView, so the two layouts place different widget classes under it.
   */
  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageFilterView ivGameCover;

  @NonNull
  public final ImageView ivHonorTag;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final MicRecyclerView micRecyclerView;

  /**
   * Uses AlwaysMarqueeTextView at bkj, where ItemLiveNearbyBinding expects an AppCompatTextView
   * under the same id.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private: instances come only from bind, after each of the twelve lookups has succeeded.
   */
  private ItemLivePartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hotFlag, @NonNull ImageFilterView ivCover,
      @NonNull ImageFilterView ivGameCover, @NonNull ImageView ivHonorTag, @NonNull ImageView ivPk,
      @NonNull MicRecyclerView micRecyclerView, @NonNull AlwaysMarqueeTextView tvLocation,
      @NonNull AppCompatTextView tvNumber, @NonNull TextView tvRankNum,
      @NonNull TextView tvRegion, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.hotFlag = hotFlag;
    this.ivCover = ivCover;
    this.ivGameCover = ivGameCover;
    this.ivHonorTag = ivHonorTag;
    this.ivPk = ivPk;
    this.micRecyclerView = micRecyclerView;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvRankNum = tvRankNum;
    this.tvRegion = tvRegion;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not forwarded to inflate. The root is inflated detached and added to
    // parent only when attachToParent is true, so a null parent works only when it is false.
    View root = inflater.inflate(R.layout.item_live_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePartyBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below. id is
    // reassigned before each search, so it holds the most recent id tried.
    missingId: {
      id = R.id.a33;
      ConstraintLayout hotFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.a7o;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.a89;
      ImageFilterView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.a8m;
      ImageView ivHonorTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorTag == null) {
        break missingId;
      }

      // ivPk is found under ahy, not the a_9 used by ItemLiveDefaultBinding.
      id = R.id.ahy;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.atj;
      MicRecyclerView micRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micRecyclerView == null) {
        break missingId;
      }

      id = R.id.bkj;
      AlwaysMarqueeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.byx;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // tvRegion uses bmi here, while ItemLiveDefaultBinding looks tvRegion up under bz6.
      id = R.id.bmi;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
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

      return new ItemLivePartyBinding((ConstraintLayout) rootView, hotFlag, ivCover, ivGameCover,
          ivHonorTag, ivPk, micRecyclerView, tvLocation, tvNumber, tvRankNum, tvRegion, tvTitle,
          tvType);
    }
    // Example: with every child present except tvType, the search reaches bot, id is bot at the
    // break, and the exception message carries bot's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
