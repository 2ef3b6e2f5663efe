/*
 * Gives typed access to the fragment_avchat_effects layout: a ConstraintLayout root holding
 * gift-effect views, an EffectView, a group of image views and the ConstraintLayouts around
 * myAvatar and taAvatar. Callers inflate through inflate or pass an existing root to bind. bind
 * finds the ten children in a fixed order and hands them to the private constructor. If any one is
 * missing, it throws instead of returning a partly filled binding.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.effectplayerlibrary.EffectView;
import com.norravo.avchat.R;
import com.norravo.common.view.gifteffect.HallelujahView;
import com.norravo.common.view.gifteffect.LiveDoodleGiftParentView;
import com.norravo.common.view.gifteffect.LiveLuxuryGiftView;

/**
 * Fields are final and set only from bind through the private constructor, so each one refers to a
 * view found under the same root.
 */
public final class FragmentAvchatEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveDoodleGiftParentView doodleGiftView;

  @NonNull
  public final LiveLuxuryGiftView luxuryGiftView;

  /**
   * The field name keeps the mEffectView form of its view id.
   */
  @NonNull
  public final EffectView mEffectView;

  @NonNull
  public final ConstraintLayout matchSuccessLayout;

  @NonNull
  public final ImageView matchedPic;

  @NonNull
  public final ImageFilterView myAvatar;

  @NonNull
  public final ConstraintLayout myAvatarLayout;

  /**
   * Named after its view id, roomGrandPrizeAnimationView, while its type is HallelujahView; the
   * id, not the type, decides which view is bound.
   */
  @NonNull
  public final HallelujahView roomGrandPrizeAnimationView;

  @NonNull
  public final ImageFilterView taAvatar;

  @NonNull
  public final ConstraintLayout taAvatarLayout;

  /**
   * Takes the views in the same order bind finds them and stores them without further checks.
   */
  private FragmentAvchatEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveDoodleGiftParentView doodleGiftView, @NonNull LiveLuxuryGiftView luxuryGiftView,
      @NonNull EffectView mEffectView, @NonNull ConstraintLayout matchSuccessLayout,
      @NonNull ImageView matchedPic, @NonNull ImageFilterView myAvatar,
      @NonNull ConstraintLayout myAvatarLayout,
      @NonNull HallelujahView roomGrandPrizeAnimationView, @NonNull ImageFilterView taAvatar,
      @NonNull ConstraintLayout taAvatarLayout) {
    this.rootView = rootView;
    this.doodleGiftView = doodleGiftView;
    this.luxuryGiftView = luxuryGiftView;
    this.mEffectView = mEffectView;
    this.matchSuccessLayout = matchSuccessLayout;
    this.matchedPic = matchedPic;
    this.myAvatar = myAvatar;
    this.myAvatarLayout = myAvatarLayout;
    this.roomGrandPrizeAnimationView = roomGrandPrizeAnimationView;
    this.taAvatar = taAvatar;
    this.taAvatarLayout = taAvatarLayout;
  }

  /**
   * Gives back the root view from bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvchatEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent and no attaching; the root is then left without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvchatEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root even when a
    // parent is given, which bind requires.
    View root = inflater.inflate(R.layout.fragment_avchat_effects, parent, false);
    // When true, the root is added to parent only after inflation. bind then still sees the layout
    // root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so whichever view is missing first decides the
   * message. For example, if the first three are found but matchSuccessLayout is not, the
   * exception names matchSuccessLayout, and matchedPic through taAvatarLayout are not looked up.
   */
  @NonNull
  public static FragmentAvchatEffectsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.doodleGiftView;
      LiveDoodleGiftParentView doodleGiftView = ViewBindings.findChildViewById(rootView, id);
      if (doodleGiftView == null) {
        break missingId;
      }

      id = R.id.luxuryGiftView;
      LiveLuxuryGiftView luxuryGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxuryGiftView == null) {
        break missingId;
      }

      id = R.id.mEffectView;
      EffectView mEffectView = ViewBindings.findChildViewById(rootView, id);
      if (mEffectView == null) {
        break missingId;
      }

      id = R.id.matchSuccessLayout;
      ConstraintLayout matchSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessLayout == null) {
        break missingId;
      }

      id = R.id.matchedPic;
      ImageView matchedPic = ViewBindings.findChildViewById(rootView, id);
      if (matchedPic == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      ImageFilterView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.myAvatarLayout;
      ConstraintLayout myAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarLayout == null) {
        break missingId;
      }

      id = R.id.roomGrandPrizeAnimationView;
      HallelujahView roomGrandPrizeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (roomGrandPrizeAnimationView == null) {
        break missingId;
      }

      id = R.id.taAvatar;
      ImageFilterView taAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taAvatar == null) {
        break missingId;
      }

      id = R.id.taAvatarLayout;
      ConstraintLayout taAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (taAvatarLayout == null) {
        break missingId;
      }

      // Built only after all ten lookups succeed. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new FragmentAvchatEffectsBinding((ConstraintLayout) rootView, doodleGiftView,
          luxuryGiftView, mEffectView, matchSuccessLayout, matchedPic, myAvatar, myAvatarLayout,
          roomGrandPrizeAnimationView, taAvatar, taAvatarLayout);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
