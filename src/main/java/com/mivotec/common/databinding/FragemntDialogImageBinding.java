/*
 * Binds the fragemnt_dialog_image layout: a ConstraintLayout root with two ImageViews, ivAction
 * and ivCancel, and a BLTextView, tvAction. inflate hands the new root to bind, which finds the
 * three children in that order. bind throws a NullPointerException naming the first child that is
 * absent, so any binding it returns has all three set. The root is cast, not searched for, and is
 * reachable only through getRoot().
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

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragemntDialogImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final BLTextView tvAction;

  private FragemntDialogImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull ImageView ivCancel, @NonNull BLTextView tvAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCancel = ivCancel;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent without adding
    // it to parent. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogImageBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = ViewIds.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.tvAction;
      // The lookup takes its type from the assignment. If the view with this id is not a
      // BLTextView, a ClassCastException is thrown instead of the missing-view error.
      BLTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new FragemntDialogImageBinding((ConstraintLayout) rootView, ivAction, ivCancel,
          tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
