/*
 * Holds typed references to the eleven views of the calling-match layout and builds them from an
 * existing view tree. inflate puts the layout's views straight into the given parent and then
 * calls bind on that same parent, so the parent becomes the binding's root. bind looks up each
 * view by id in a fixed order and builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first id it could not find. getRoot hands back
 * exactly the view bind was given.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.norravo.avchat.R;
import com.norravo.avchat.widget.MatchingBottomAnimationView;

public final class LayoutAvchatCallingMatchBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view taken from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final MatchingBottomAnimationView matchCallAnim;

  @NonNull
  public final TextView matchNickname;

  @NonNull
  public final TextView matchedHint;

  @NonNull
  public final ImageView matchedPic;

  @NonNull
  public final ImageFilterView myAvatar;

  @NonNull
  public final ConstraintLayout myAvatarLayout;

  @NonNull
  public final ImageFilterView taAvatar;

  @NonNull
  public final ConstraintLayout taAvatarLayout;

  @NonNull
  public final TextView userCountry;

  @NonNull
  public final GenderAgeView userGender;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutAvchatCallingMatchBinding(@NonNull View rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull MatchingBottomAnimationView matchCallAnim,
      @NonNull TextView matchNickname, @NonNull TextView matchedHint, @NonNull ImageView matchedPic,
      @NonNull ImageFilterView myAvatar, @NonNull ConstraintLayout myAvatarLayout,
      @NonNull ImageFilterView taAvatar, @NonNull ConstraintLayout taAvatarLayout,
      @NonNull TextView userCountry, @NonNull GenderAgeView userGender) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.matchCallAnim = matchCallAnim;
    this.matchNickname = matchNickname;
    this.matchedHint = matchedHint;
    this.matchedPic = matchedPic;
    this.myAvatar = myAvatar;
    this.myAvatarLayout = myAvatarLayout;
    this.taAvatar = taAvatar;
    this.taAvatarLayout = taAvatarLayout;
    this.userCountry = userCountry;
    this.userGender = userGender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatCallingMatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotated parameter at run time: a null parent throws NullPointerException with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so nothing has to be added
    // by hand; its return value is not kept because bind searches parent directly.
    inflater.inflate(R.layout.layout_avchat_calling_match, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatCallingMatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step sets id before its lookup, so when a break happens id holds the id that failed and
    // no other.
    missingId: {
      id = R.id.avatarLayout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.matchCallAnim;
      MatchingBottomAnimationView matchCallAnim = ViewBindings.findChildViewById(rootView, id);
      // Example: if matchCallAnim and userGender are both absent, the block breaks here with id =
      // R.id.matchCallAnim and userGender is never searched, so only the first gap is reported.
      if (matchCallAnim == null) {
        break missingId;
      }

      id = R.id.matchNickname;
      TextView matchNickname = ViewBindings.findChildViewById(rootView, id);
      if (matchNickname == null) {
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

      id = R.id.userCountry;
      TextView userCountry = ViewBindings.findChildViewById(rootView, id);
      if (userCountry == null) {
        break missingId;
      }

      id = R.id.userGender;
      GenderAgeView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new LayoutAvchatCallingMatchBinding(rootView, avatarLayout, matchCallAnim,
          matchNickname, matchedHint, matchedPic, myAvatar, myAvatarLayout, taAvatar,
          taAvatarLayout, userCountry, userGender);
    }
    // getResourceName turns the integer id into its readable resource name in package:type/entry
    // form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
