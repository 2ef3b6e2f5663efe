/*
 * Exposes three image views found by id under a given view. inflate adds the layout's content into
 * the caller's parent and binds against that parent, which getRoot then returns. bind resolves the
 * three ids in a fixed order and throws a NullPointerException naming the first one missing.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutMatchingBottomAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView matchingAnimationOne;

  @NonNull
  public final ImageView matchingAnimationThree;

  @NonNull
  public final ImageView matchingAnimationTwo;

  private LayoutMatchingBottomAnimationBinding(@NonNull View rootView,
      @NonNull ImageView matchingAnimationOne, @NonNull ImageView matchingAnimationThree,
      @NonNull ImageView matchingAnimationTwo) {
    this.rootView = rootView;
    this.matchingAnimationOne = matchingAnimationOne;
    this.matchingAnimationThree = matchingAnimationThree;
    this.matchingAnimationTwo = matchingAnimationTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchingBottomAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, and bind needs parent as its search
    // root, so the null is rejected explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the content to parent, so no separate
    // addView step is needed.
    inflater.inflate(R.layout.layout_matching_bottom_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMatchingBottomAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.matchingAnimationOne;
      ImageView matchingAnimationOne = ViewBindings.findChildViewById(rootView, id);
      if (matchingAnimationOne == null) {
        break missingId;
      }

      // The order is One, Three, Two, following the constructor's parameters rather than the
      // suffixes, so a missing Three is reported even if Two is also missing.
      id = R.id.matchingAnimationThree;
      ImageView matchingAnimationThree = ViewBindings.findChildViewById(rootView, id);
      if (matchingAnimationThree == null) {
        break missingId;
      }

      id = R.id.matchingAnimationTwo;
      ImageView matchingAnimationTwo = ViewBindings.findChildViewById(rootView, id);
      if (matchingAnimationTwo == null) {
        break missingId;
      }

      return new LayoutMatchingBottomAnimationBinding(rootView, matchingAnimationOne,
          matchingAnimationThree, matchingAnimationTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
