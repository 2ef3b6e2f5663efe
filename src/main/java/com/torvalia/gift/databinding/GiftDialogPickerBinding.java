/*
 * Binds the gift_dialog_picker layout, a ConstraintLayout root with sixteen required children, to
 * typed public fields. Many children are classes from this module's view and widget packages; the
 * rest are plain images, a card, a RecyclerView and a FragmentContainerView. inflate builds the
 * tree and forwards its root to bind, the only caller of the private constructor. bind searches
 * the children in alphabetical order of their id names and gives up at the first miss. So a
 * returned binding holds a non-null reference in every field.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.GiftAwardLayout;
import com.torvalia.gift.view.GiftCoinTextView;
import com.torvalia.gift.view.GiftDemandTextView;
import com.torvalia.gift.view.GiftIntroLayout;
import com.torvalia.gift.view.GiftUsersLayout;
import com.torvalia.gift.view.scene.GiftMultiSceneLayout;
import com.torvalia.gift.view.send.GiftSendLayout;
import com.torvalia.gift.widget.ViewPager2Fix;
import com.torvalia.gift.widget.tablayout.SlidingTabLayout2;

public final class GiftDialogPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bagContainerView;

  @NonNull
  public final FrameLayout bagView;

  @NonNull
  public final GiftIntroLayout introView;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final CardView numberLayout;

  @NonNull
  public final RecyclerView numberRv;

  /**
   * Typed as plain View, so any view class under R.id.pointView satisfies the lookup.
   */
  @NonNull
  public final View pointView;

  @NonNull
  public final GiftMultiSceneLayout sceneLayout;

  @NonNull
  public final GiftSendLayout sendLayout;

  @NonNull
  public final SlidingTabLayout2 tabLayout;

  @NonNull
  public final GiftAwardLayout tvAward;

  @NonNull
  public final GiftCoinTextView tvCoin;

  @NonNull
  public final GiftDemandTextView tvDemand;

  @NonNull
  public final GiftUsersLayout userLayout;

  @NonNull
  public final ViewPager2Fix viewPager;

  /**
   * Parameters follow the same order as bind's lookups and the argument list in bind. Swapping two
   * of the same type, such as ivBag and ivSort, would still compile but would bind the wrong
   * views.
   */
  private GiftDialogPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bagContainerView, @NonNull FrameLayout bagView,
      @NonNull GiftIntroLayout introView, @NonNull ImageView ivBag, @NonNull ImageView ivSort,
      @NonNull CardView numberLayout, @NonNull RecyclerView numberRv, @NonNull View pointView,
      @NonNull GiftMultiSceneLayout sceneLayout, @NonNull GiftSendLayout sendLayout,
      @NonNull SlidingTabLayout2 tabLayout, @NonNull GiftAwardLayout tvAward,
      @NonNull GiftCoinTextView tvCoin, @NonNull GiftDemandTextView tvDemand,
      @NonNull GiftUsersLayout userLayout, @NonNull ViewPager2Fix viewPager) {
    this.rootView = rootView;
    this.bagContainerView = bagContainerView;
    this.bagView = bagView;
    this.introView = introView;
    this.ivBag = ivBag;
    this.ivSort = ivSort;
    this.numberLayout = numberLayout;
    this.numberRv = numberRv;
    this.pointView = pointView;
    this.sceneLayout = sceneLayout;
    this.sendLayout = sendLayout;
    this.tabLayout = tabLayout;
    this.tvAward = tvAward;
    this.tvCoin = tvCoin;
    this.tvDemand = tvDemand;
    this.userLayout = userLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root and
    // not the parent passed in.
    View root = inflater.inflate(R.layout.gift_dialog_picker, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogPickerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A new required view needs its lookup, null check, field and constructor argument added
    // together. Without the null check, a null could reach a NonNull field.
    missingId: {
      id = R.id.bagContainerView;
      FragmentContainerView bagContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bagContainerView == null) {
        break missingId;
      }

      id = R.id.bagView;
      FrameLayout bagView = ViewBindings.findChildViewById(rootView, id);
      if (bagView == null) {
        break missingId;
      }

      id = R.id.introView;
      GiftIntroLayout introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      id = R.id.ivBag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      CardView numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.numberRv;
      RecyclerView numberRv = ViewBindings.findChildViewById(rootView, id);
      if (numberRv == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.sceneLayout;
      GiftMultiSceneLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      GiftSendLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAward;
      GiftAwardLayout tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      GiftCoinTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDemand;
      GiftDemandTextView tvDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvDemand == null) {
        break missingId;
      }

      id = R.id.userLayout;
      GiftUsersLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under R.id.viewPager must be a ViewPager2Fix or a subclass, or the assignment's
      // cast throws ClassCastException.
      ViewPager2Fix viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires bind's argument to be a ConstraintLayout; by this point all sixteen
      // children are known to be non-null.
      return new GiftDialogPickerBinding((ConstraintLayout) rootView, bagContainerView, bagView,
          introView, ivBag, ivSort, numberLayout, numberRv, pointView, sceneLayout, sendLayout,
          tabLayout, tvAward, tvCoin, tvDemand, userLayout, viewPager);
    }
    // For example, if every view up to tvCoin is found but tvDemand is absent, id still holds
    // R.id.tvDemand and the message ends with that entry's resource name. userLayout and viewPager
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
