/*
 * Gives typed references to the views of the activity_dating_cover layout. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up 22 child views by id, one after
 * another, and passes them with the root to the private constructor. The first id that bind cannot
 * resolve stops the lookups and is named in a NullPointerException, so a binding object exists
 * only when every listed view was found. All fields are final and set once, so the references stay
 * fixed for the life of the binding.
 */
package com.renmeza.Rhythm.databinding;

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
import com.renmeza.Rhythm.R;

public final class ActivityDatingCoverBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before an instance
   * is built.
   */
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

  /**
   * The eight tip images are declared, and checked by bind, in alphabetical order of their names
   * (Eight, Five, Four, One, ...) rather than numeric order. That order decides which one is
   * reported when several are missing.
   */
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

  /**
   * tvReUpload and tvUploadCover are typed as BLTextView from the com.noober.background library,
   * and the assignment in bind casts the found view to that type. The layout must therefore
   * declare that widget class for these ids.
   */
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
   * Private, so an instance can only come from bind, directly or through inflate. It just stores
   * the references and does no lookups or checks of its own.
   */
  private ActivityDatingCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImage, @NonNull View bottomShape, @NonNull ImageFilterView coverImage,
      @NonNull TextView coverState, @NonNull TextView datingCoverHint,
      @NonNull FrameLayout flGoLive, @NonNull ImageView ivCoverState,
      @NonNull ImageView tipsImageEight, @NonNull ImageView tipsImageFive,
      @NonNull ImageView tipsImageFour, @NonNull ImageView tipsImageOne,
      @NonNull ImageView tipsImageSeven, @NonNull ImageView tipsImageSix,
      @NonNull ImageView tipsImageThree, @NonNull ImageView tipsImageTwo,
      @NonNull TextView tvCoverHintTitle, @NonNull TextView tvGoLive,
      @NonNull BLTextView tvReUpload, @NonNull TextView tvUnqualifiedCover,
      @NonNull BLTextView tvUploadCover, @NonNull TextView tvVichatMatchCardPage,
      @NonNull View vCoverLine) {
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

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a caller attaches to a
   * window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityDatingCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout
    // parameters for that parent type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_dating_cover, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown even though
    // the root may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDatingCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the identifier
    // just tried, then falls through to the throw. Reaching the return inside means every lookup
    // succeeded.
    missingId: {
      // Lookups stop at the first miss. For example, if both coverState and vCoverLine were
      // absent, id would hold R.id.ql at the break, and only coverState's id would appear in the
      // message.
      id = R.id.cm;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.gb;
      View bottomShape = ViewBindings.findChildViewById(rootView, id);
      if (bottomShape == null) {
        break missingId;
      }

      id = R.id.qj;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ql;
      TextView coverState = ViewBindings.findChildViewById(rootView, id);
      if (coverState == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView datingCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (datingCoverHint == null) {
        break missingId;
      }

      id = R.id.yf;
      FrameLayout flGoLive = ViewBindings.findChildViewById(rootView, id);
      if (flGoLive == null) {
        break missingId;
      }

      id = R.id.adq;
      ImageView ivCoverState = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverState == null) {
        break missingId;
      }

      id = R.id.bdu;
      ImageView tipsImageEight = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageEight == null) {
        break missingId;
      }

      id = R.id.bdv;
      ImageView tipsImageFive = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageFive == null) {
        break missingId;
      }

      id = R.id.bdw;
      ImageView tipsImageFour = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageFour == null) {
        break missingId;
      }

      id = R.id.bdx;
      ImageView tipsImageOne = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageOne == null) {
        break missingId;
      }

      id = R.id.bdy;
      ImageView tipsImageSeven = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageSeven == null) {
        break missingId;
      }

      id = R.id.bdz;
      ImageView tipsImageSix = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageSix == null) {
        break missingId;
      }

      id = R.id.be0;
      ImageView tipsImageThree = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageThree == null) {
        break missingId;
      }

      id = R.id.be1;
      ImageView tipsImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipsImageTwo == null) {
        break missingId;
      }

      id = R.id.bpk;
      TextView tvCoverHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverHintTitle == null) {
        break missingId;
      }

      id = R.id.bu6;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.bpt;
      BLTextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.bpw;
      TextView tvUnqualifiedCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUnqualifiedCover == null) {
        break missingId;
      }

      id = R.id.bpx;
      BLTextView tvUploadCover = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCover == null) {
        break missingId;
      }

      id = R.id.c2y;
      TextView tvVichatMatchCardPage = ViewBindings.findChildViewById(rootView, id);
      if (tvVichatMatchCardPage == null) {
        break missingId;
      }

      id = R.id.c5b;
      View vCoverLine = ViewBindings.findChildViewById(rootView, id);
      if (vCoverLine == null) {
        break missingId;
      }

      // Every reference passed here has been checked non-null above, which keeps the @NonNull
      // promise on the constructor parameters and public fields.
      return new ActivityDatingCoverBinding((ConstraintLayout) rootView, addImage, bottomShape,
          coverImage, coverState, datingCoverHint, flGoLive, ivCoverState, tipsImageEight,
          tipsImageFive, tipsImageFour, tipsImageOne, tipsImageSeven, tipsImageSix, tipsImageThree,
          tipsImageTwo, tvCoverHintTitle, tvGoLive, tvReUpload, tvUnqualifiedCover, tvUploadCover,
          tvVichatMatchCardPage, vCoverLine);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message points at the missing view rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
