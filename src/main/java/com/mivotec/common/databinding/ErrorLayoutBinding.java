/*
 * Binds the error_layout layout, whose root FrameLayout is also exposed as errorViewContainer, so
 * both fields refer to one view. inflate creates the root and hands it to bind, which checks it
 * for null and casts it without searching for children.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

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
    // parent only supplies layout params here. The flag decides whether addView attaches the root,
    // and that call needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout errorViewContainer = (FrameLayout) rootView;

    return new ErrorLayoutBinding((FrameLayout) rootView, errorViewContainer);
  }
}
