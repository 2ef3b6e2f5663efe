/*
 * Gives typed access to the inner content frame and error view of the base_content_container
 * layout, whose root is also a FrameLayout. inflate builds the tree and defers to bind, which
 * looks up both children in order and throws naming the first one absent; otherwise the private
 * constructor stores all three.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.ErrorView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class BaseContentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout baseContentContainer;

  @NonNull
  public final ErrorView errorView;

  private BaseContentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout baseContentContainer, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.baseContentContainer = baseContentContainer;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent supply layout params; attachToParent true then adds the root
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.base_content_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.baseContentContainer;
      // Found by id lookup, while the root FrameLayout is only cast, so the two FrameLayout fields
      // are filled from different sources.
      FrameLayout baseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = ViewIds.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new BaseContentContainerBinding((FrameLayout) rootView, baseContentContainer,
          errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
