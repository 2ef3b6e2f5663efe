/*
 * Holds direct references to the views of the activity_dating_cover layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and a caller may also pass an
 * already inflated root to bind directly. bind looks up each required child by id in a fixed
 * order. It builds the holder only when all of them are found; otherwise it throws and names the
 * first missing id. All fields are final and set once in the private constructor, so a holder's
 * references never change.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.norravo.avchat.R;

/**
 * Instances come only from bind, because the constructor is private, and each public field points
 * into the tree returned by getRoot.
 */
public final class ActivityDatingCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final View bottomShape;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final TextView coverState;

  @NonNull
  public final TextView datingCoverHint;

  @NonNull
  public final FrameLayout flGoLive;

  @NonNull
  public final ImageView ivCoverState;

  @NonNull
  public final ImageView tipsImageEight;

  @NonNull
  public final ImageView tipsImageFive;

  @NonNull
  public final ImageView tipsImageFour;

  @NonNull
  public final ImageView tipsImageOne;

  @NonNull
  public final ImageView tipsImageSeven;

  @NonNull
  public final ImageView tipsImageSix;

  @NonNull
  public final ImageView tipsImageThree;

  @NonNull
  public final ImageView tipsImageTwo;

  @NonNull
  public final TextView tvCoverHintTitle;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final BLTextView tvReUpload;

  @NonNull
  public final TextView tvUnqualifiedCover;

  @NonNull
  public final BLTextView tvUploadCover;

  @NonNull
  public final TextView tvVichatMatchCardPage;

  @NonNull
  public final View vCoverLine;

  /**
   * Receives the views bind found, in field declaration order, and does no checks of its own, so
   * every argument must already be non-null.
   */
  private ActivityDatingCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage, @NonNull View bottomShape, @NonNull ImageFilterView coverImage,
      @NonNull TextView coverState, @NonNull TextView datingCoverHint,
      @NonNull FrameLayout flGoLive, @NonNull ImageView ivCoverState,
      @NonNull ImageView tipsImageEight, @NonNull ImageView tipsImageFive,
      @NonNull ImageView tipsImageFour, @NonNull ImageView tipsImageOne,
      @NonNull ImageView tipsImageSeven, @NonNull ImageView tipsImageSix,
      @NonNull ImageView tipsImageThree, @NonNull ImageView tipsImageTwo,
      @NonNull TextView tvCoverHintTitle, @NonNull TextView tvGoLive, @NonNull BLTextView tvReUpload,
      @NonNull TextView tvUnqualifiedCover, @NonNull BLTextView tvUploadCover,
      @NonNull TextView tvVichatMatchCardPage, @NonNull View vCoverLine) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.bottomShape = bottomShape;
    this.coverImage = coverImage;
    this.coverState = coverState;
    this.datingCoverHint = datingCoverHint;
    this.flGoLive = flGoLive;
    this.ivCoverState = ivCoverState;
    this.tipsImageEight = tipsImageEight;
    this.tipsImageFive = tipsImageFive;
    this.tipsImageFour = tipsImageFour;
    this.tipsImageOne = tipsImageOne;
    this.tipsImageSeven = tipsImageSeven;
    this.tipsImageSix = tipsImageSix;
    this.tipsImageThree = tipsImageThree;
    this.tipsImageTwo = tipsImageTwo;
    this.tvCoverHintTitle = tvCoverHintTitle;
    this.tvGoLive = tvGoLive;
    this.tvReUpload = tvReUpload;
    this.tvUnqualifiedCover = tvUnqualifiedCover;
    this.tvUploadCover = tvUploadCover;
    this.tvVichatMatchCardPage = tvVichatMatchCardPage;
    this.vCoverLine = vCoverLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no container to produce layout parameters and
   * the root is not attached, so the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityDatingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes inflate return the layout's own root
    // rather than the parent. A non-null parent still turns the root's layout attributes into
    // layout parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_dating_cover, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, not only one inflated here, but the root
   * must be a ConstraintLayout because of the cast at construction.
   */
  @NonNull
  public static ActivityDatingCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break, id holds the one that failed. The
      // block order also decides which id is reported: if both addImage and coverState are absent,
      // addImage is named.
      id = R.id.addImage;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when nothing matches. A view of another class with this id fails the assignment with
      // ClassCastException instead.
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.bottomShape;
      View bottomShape = ViewBindings.findChildViewById(rootView, id);
      if (bottomShape == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.coverState;
      TextView coverState = ViewBindings.findChildViewById(rootView, id);
      if (coverState == null) {
        break missingId;
      }

      id = R.id.datingCoverHint;
      TextView datingCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (datingCoverHint == null) {
        break missingId;
      }

      id = R.id.fl_go_live;
      FrameLayout flGoLive = ViewBindings.findChildViewById(rootView, id);
      if (flGoLive == null) {
        break missingId;
      }

      id = R.id.iv_coverState;
      ImageView ivCoverState = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverState == null) {
        break missingId;
      }

      id = R.id.tipsImageEight;
      ImageView tipsImageEight = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageEight == null) {
        break missingId;
      }

      id = R.id.tipsImageFive;
      ImageView tipsImageFive = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageFive == null) {
        break missingId;
      }

      id = R.id.tipsImageFour;
      ImageView tipsImageFour = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageFour == null) {
        break missingId;
      }

      id = R.id.tipsImageOne;
      ImageView tipsImageOne = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageOne == null) {
        break missingId;
      }

      id = R.id.tipsImageSeven;
      ImageView tipsImageSeven = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageSeven == null) {
        break missingId;
      }

      id = R.id.tipsImageSix;
      ImageView tipsImageSix = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageSix == null) {
        break missingId;
      }

      id = R.id.tipsImageThree;
      ImageView tipsImageThree = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageThree == null) {
        break missingId;
      }

      id = R.id.tipsImageTwo;
      ImageView tipsImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageTwo == null) {
        break missingId;
      }

      id = R.id.tv_CoverHint_title;
      TextView tvCoverHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverHintTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_live;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_Re_upload;
      BLTextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tv_Unqualified_Cover;
      TextView tvUnqualifiedCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedCover == null) {
        break missingId;
      }

      id = R.id.tv_Upload_Cover;
      BLTextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      id = R.id.tv_vichat_match_card_page;
      TextView tvVichatMatchCardPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVichatMatchCardPage == null) {
        break missingId;
      }

      id = R.id.v_Cover_line;
      View vCoverLine = ViewBindings.findChildViewById(rootView, id);
      if (vCoverLine == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityDatingCoverBinding((ConstraintLayout) rootView, addImage, bottomShape,
          coverImage, coverState, datingCoverHint, flGoLive, ivCoverState, tipsImageEight,
          tipsImageFive, tipsImageFour, tipsImageOne, tipsImageSeven, tipsImageSix, tipsImageThree,
          tipsImageTwo, tvCoverHintTitle, tvGoLive, tvReUpload, tvUnqualifiedCover, tvUploadCover,
          tvVichatMatchCardPage, vCoverLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a holder with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
