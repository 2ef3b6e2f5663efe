/*
 * Binds a number display layout: a NiceNumberTextView with a copy image and a mask image beside
 * it, under a ConstraintLayout root. The no-parent inflate delegates to the three-argument one,
 * which inflates detached, optionally adds the root to the parent and passes that root to bind.
 * bind finds the copy image, the mask image and the text view in that order and throws naming the
 * first one absent.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.NiceNumberTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ViewNiceNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNiceNumberCopy;

  @NonNull
  public final ImageView ivNiceNumberMask;

  @NonNull
  public final NiceNumberTextView tvNiceNumber;

  private ViewNiceNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNiceNumberCopy, @NonNull ImageView ivNiceNumberMask,
      @NonNull NiceNumberTextView tvNiceNumber) {
    this.rootView = rootView;
    this.ivNiceNumberCopy = ivNiceNumberCopy;
    this.ivNiceNumberMask = ivNiceNumberMask;
    this.tvNiceNumber = tvNiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNiceNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false works here, since addView is called only when attachToParent is
    // true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNiceNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below, so
    // the returned binding always roots at the inflated view, not the parent.
    View root = inflater.inflate(LayoutIds.view_nice_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNiceNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.iv_nice_number_copy;
      ImageView ivNiceNumberCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivNiceNumberCopy == null) {
        break missingId;
      }

      id = ViewIds.iv_nice_number_mask;
      ImageView ivNiceNumberMask = ViewBindings.findChildViewById(rootView, id);
      if (ivNiceNumberMask == null) {
        break missingId;
      }

      id = ViewIds.tv_nice_number;
      NiceNumberTextView tvNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNiceNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new ViewNiceNumberBinding((ConstraintLayout) rootView, ivNiceNumberCopy,
          ivNiceNumberMask, tvNiceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
