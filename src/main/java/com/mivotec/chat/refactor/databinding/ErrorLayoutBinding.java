/*
 * Wraps the error layout's inflated root, a FrameLayout, in a ViewBinding. inflate builds the view
 * tree and hands it to bind, which casts the root and exposes it both as getRoot and as
 * errorViewContainer.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.chat.refactor.LayoutIds;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorViewContainer;

  private ErrorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorViewContainer) {
    this.rootView = rootView;
    this.errorViewContainer = errorViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the new root rather than parent, while parent
    // still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a FrameLayout fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the error view container.
    FrameLayout errorViewContainer = (FrameLayout) rootView;

    return new ErrorLayoutBinding((FrameLayout) rootView, errorViewContainer);
  }
}
