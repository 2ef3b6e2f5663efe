/*
 * Gives typed access to the two children of the gridview_item_photo layout under a
 * ConstraintLayout root: an ImageFilterView for the photo and an ImageView. inflate builds the
 * tree and hands its root to bind. bind returns a binding only when both children are found, and
 * otherwise throws naming the missing one.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

public final class GridviewItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imageViewPhoto;

  @NonNull
  public final ImageView ivDelete;

  private GridviewItemPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imageViewPhoto, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.imageViewPhoto = imageViewPhoto;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent supply layout params for the root while
    // inflate still returns the root. The root is added to the parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.gridview_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The photo is looked up first, so when both children are missing the error names the photo's
    // id.
    missingId: {
      id = R.id.a45;
      ImageFilterView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.ads;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new GridviewItemPhotoBinding((ConstraintLayout) rootView, imageViewPhoto, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
