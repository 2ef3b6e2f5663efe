/*
 * Gives typed access to the views of the activity_root_refactor layout. Both inflate overloads
 * build the tree and pass it to bind, which finds each required child before calling the private
 * constructor, so an instance only ever holds non-null views from one tree.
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

public final class ActivityRootRefactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayoutBase;

  @NonNull
  public final NoNetworkTipsView noNetworkTips;

  private ActivityRootRefactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayoutBase, @NonNull NoNetworkTipsView noNetworkTips) {
    this.rootView = rootView;
    this.contentLayoutBase = contentLayoutBase;
    this.noNetworkTips = noNetworkTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRootRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRootRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so parent only lends layout params; attaching
    // happens below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_root_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRootRefactorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first child not found; with
    // contentLayoutBase present and noNetworkTips absent, the message names noNetworkTips.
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

      // Requires the layout root to be a ConstraintLayout, else a ClassCastException is thrown
      // here.
      return new ActivityRootRefactorBinding((ConstraintLayout) rootView, contentLayoutBase,
          noNetworkTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
