/*
 * Gives typed access to the eighteen child views of the fargment_match layout plus its
 * ConstraintLayout root. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up every child by id under the root and passes the results to the
 * private constructor, which stores them in final fields. A child that cannot be found makes bind
 * throw, so a binding is never built with a null field. The class holds no state beyond these view
 * references.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.tagcloud.TagCloudView;
import com.example.effectplayerlibrary.VideoEffectView;
import com.norravo.avchat.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class FargmentMatchBinding implements ViewBinding {
  /**
   * Kept as the layout's root and returned by getRoot; bind casts the given root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final VideoEffectView bgEffectView;

  @NonNull
  public final ToggleButton cameraCheck;

  @NonNull
  public final ConstraintLayout clMatchBallView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final VideoEffectView matchBallView;

  @NonNull
  public final TextView matchButton;

  @NonNull
  public final ConstraintLayout matchSuccessLayout;

  @NonNull
  public final TextView matchedHint;

  @NonNull
  public final ImageView matchedPic;

  @NonNull
  public final ImageView matchingFlag;

  @NonNull
  public final ImageFilterView myAvatar;

  @NonNull
  public final TextView successOne;

  @NonNull
  public final TextView successTwo;

  @NonNull
  public final ImageFilterView taAvatar;

  @NonNull
  public final TagCloudView tagCloudView;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCamera;

  /**
   * Only stores views that bind has already found and checked; it does no lookups or null checks
   * itself.
   */
  private FargmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull VideoEffectView bgEffectView,
      @NonNull ToggleButton cameraCheck, @NonNull ConstraintLayout clMatchBallView,
      @NonNull TextView hintView, @NonNull VideoEffectView matchBallView,
      @NonNull TextView matchButton, @NonNull ConstraintLayout matchSuccessLayout,
      @NonNull TextView matchedHint, @NonNull ImageView matchedPic, @NonNull ImageView matchingFlag,
      @NonNull ImageFilterView myAvatar, @NonNull TextView successOne, @NonNull TextView successTwo,
      @NonNull ImageFilterView taAvatar, @NonNull TagCloudView tagCloudView, @NonNull View topLine,
      @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.bgEffectView = bgEffectView;
    this.cameraCheck = cameraCheck;
    this.clMatchBallView = clMatchBallView;
    this.hintView = hintView;
    this.matchBallView = matchBallView;
    this.matchButton = matchButton;
    this.matchSuccessLayout = matchSuccessLayout;
    this.matchedHint = matchedHint;
    this.matchedPic = matchedPic;
    this.matchingFlag = matchingFlag;
    this.myAvatar = myAvatar;
    this.successOne = successOne;
    this.successTwo = successTwo;
    this.taAvatar = taAvatar;
    this.tagCloudView = tagCloudView;
    this.topLine = topLine;
    this.tvCamera = tvCamera;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root is inflated without layout params from any
   * parent and stays detached.
   */
  @NonNull
  public static FargmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FargmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because LayoutInflater returns the
    // parent rather than the inflated root when it attaches. bind needs the layout's own root. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fargment_match, parent, false);
    // Attaching is done here by hand, after inflating, so root stays the layout's root view either
    // way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing. For example, if
   * avatarLayout and bgEffectView are found but cameraCheck is not, id holds R.id.cameraCheck when
   * the block exits. The exception then names cameraCheck, and the later fifteen views are never
   * looked up.
   */
  @NonNull
  public static FargmentMatchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.bgEffectView;
      VideoEffectView bgEffectView = ViewBindings.findChildViewById(rootView, id);
      if (bgEffectView == null) {
        break missingId;
      }

      id = R.id.cameraCheck;
      ToggleButton cameraCheck = ViewBindings.findChildViewById(rootView, id);
      if (cameraCheck == null) {
        break missingId;
      }

      id = R.id.clMatchBallView;
      ConstraintLayout clMatchBallView = ViewBindings.findChildViewById(rootView, id);
      if (clMatchBallView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.matchBallView;
      VideoEffectView matchBallView = ViewBindings.findChildViewById(rootView, id);
      if (matchBallView == null) {
        break missingId;
      }

      id = R.id.matchButton;
      TextView matchButton = ViewBindings.findChildViewById(rootView, id);
      if (matchButton == null) {
        break missingId;
      }

      id = R.id.matchSuccessLayout;
      ConstraintLayout matchSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchSuccessLayout == null) {
        break missingId;
      }

      id = R.id.matchedHint;
      TextView matchedHint = ViewBindings.findChildViewById(rootView, id);
      if (matchedHint == null) {
        break missingId;
      }

      id = R.id.matchedPic;
      ImageView matchedPic = ViewBindings.findChildViewById(rootView, id);
      if (matchedPic == null) {
        break missingId;
      }

      id = R.id.matchingFlag;
      ImageView matchingFlag = ViewBindings.findChildViewById(rootView, id);
      if (matchingFlag == null) {
        break missingId;
      }

      id = R.id.myAvatar;
      ImageFilterView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.successOne;
      TextView successOne = ViewBindings.findChildViewById(rootView, id);
      if (successOne == null) {
        break missingId;
      }

      id = R.id.successTwo;
      TextView successTwo = ViewBindings.findChildViewById(rootView, id);
      if (successTwo == null) {
        break missingId;
      }

      id = R.id.taAvatar;
      ImageFilterView taAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taAvatar == null) {
        break missingId;
      }

      id = R.id.tagCloudView;
      TagCloudView tagCloudView = ViewBindings.findChildViewById(rootView, id);
      if (tagCloudView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view. The cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new FargmentMatchBinding((ConstraintLayout) rootView, avatarLayout, bgEffectView,
          cameraCheck, clMatchBallView, hintView, matchBallView, matchButton, matchSuccessLayout,
          matchedHint, matchedPic, matchingFlag, myAvatar, successOne, successTwo, taAvatar,
          tagCloudView, topLine, tvCamera);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an exception instead of returning null, so a layout without
    // a required child fails here rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
