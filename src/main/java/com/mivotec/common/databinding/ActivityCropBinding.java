/*
 * Binds the activity_crop layout: a ConstraintLayout root holding an image view, two text buttons,
 * a divider, a hint layout and a hint title. inflate creates the view tree from the layout
 * resource and passes its root to bind, and bind can also be called directly on a tree inflated
 * elsewhere. bind resolves six children by id in declaration order. The first one absent ends the
 * search with a NullPointerException carrying that id's resource name.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Returned by getRoot, and kept private so callers reach the tree only through that method and
   * the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 重新选择
   */
  @NonNull
  public final TextView btnPicChooseAgain;

  /**
   * 确定
   */
  @NonNull
  public final TextView btnPicOk;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout hintLayout;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ImageView imageView;

  private ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPicChooseAgain, @NonNull TextView btnPicOk, @NonNull View divider,
      @NonNull ConstraintLayout hintLayout, @NonNull TextView hintTitle,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnPicChooseAgain = btnPicChooseAgain;
    this.btnPicOk = btnPicOk;
    this.divider = divider;
    this.hintLayout = hintLayout;
    this.hintTitle = hintTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params until the
    // caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent, while attaching is
    // left to the flag. A true flag with a null parent throws on addView.
    View root = inflater.inflate(LayoutIds.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to the one shared error path below instead
    // of repeating the throw six times.
    missingId: {
      id = ViewIds.btnPicChooseAgain;
      TextView btnPicChooseAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPicChooseAgain == null) {
        break missingId;
      }

      id = ViewIds.btnPicOk;
      TextView btnPicOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPicOk == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.hintLayout;
      ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = ViewIds.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, and the cast fails if the layout's root is
      // not a ConstraintLayout.
      return new ActivityCropBinding((ConstraintLayout) rootView, btnPicChooseAgain, btnPicOk,
          divider, hintLayout, hintTitle, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
