/*
 * Binds a ConstraintLayout-rooted layout to a close ImageView, a tips TextView and a plain View
 * held as vLine. inflate delegates to bind, which resolves the three ids in order and constructs
 * the holder only when none is missing.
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

public final class LayoutNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView noNetworkTips;

  /**
   * vLine is typed as View, so the lookup accepts any widget class for that id.
   */
  @NonNull
  public final View vLine;

  private LayoutNoNetworkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView noNetworkTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.noNetworkTips = noNetworkTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The manual addView below runs only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(LayoutIds.layout_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetworkViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break can report it. For example, with ivClose and
    // noNetworkTips present but vLine absent, the exception names ViewIds.vLine.
    missingId: {
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.noNetworkTips;
      TextView noNetworkTips = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkTips == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The children are found before the root is cast, so a wrong root type surfaces as
      // ClassCastException only when all three children exist.
      return new LayoutNoNetworkViewBinding((ConstraintLayout) rootView, ivClose, noNetworkTips,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
