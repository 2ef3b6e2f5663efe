/*
 * Holds typed references to the views of the activity_base layout: a ConstraintLayout root, a
 * content frame, a no-network tips view and a status-bar view. Callers either inflate, which
 * builds the tree and then binds it, or call bind on a tree already inflated. bind looks up each
 * child by id in a fixed order and throws NullPointerException naming the first id it cannot find,
 * so a constructed binding never holds a null field.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.network.NoNetworkTipsView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayoutBase;

  @NonNull
  public final NoNetworkTipsView noNetworkTips;

  @NonNull
  public final View vStateBar;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayoutBase, @NonNull NoNetworkTipsView noNetworkTips,
      @NonNull View vStateBar) {
    this.rootView = rootView;
    this.contentLayoutBase = contentLayoutBase;
    this.noNetworkTips = noNetworkTips;
    this.vStateBar = vStateBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so bind receives the inflated root
    // rather than the parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.contentLayoutBase;
      FrameLayout contentLayoutBase = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutBase == null) {
        break missingId;
      }

      id = ViewIds.noNetworkTips;
      NoNetworkTipsView noNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTips == null) {
        break missingId;
      }

      id = ViewIds.vStateBar;
      View vStateBar = ViewBindings.findChildViewById(rootView, id);
      if (vStateBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityBaseBinding((ConstraintLayout) rootView, contentLayoutBase, noNetworkTips,
          vStateBar);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
