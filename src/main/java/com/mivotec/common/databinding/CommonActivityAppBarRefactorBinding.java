/*
 * Gives typed access to the title, back button, content frame and extra-button area of the
 * common_activity_app_bar_refactor layout. inflate builds the tree and defers to bind, which
 * checks the four children in a fixed order and only then constructs the binding, so every field
 * is non-null. The first missing child ends bind with an exception naming its resource.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CommonActivityAppBarRefactorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout extraButtonLayout;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private CommonActivityAppBarRefactorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backButton,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout extraButtonLayout) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.extraButtonLayout = extraButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityAppBarRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityAppBarRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by addView only when asked; parent, if given,
    // shapes its layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.common_activity_app_bar_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityAppBarRefactorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both backButton and contentLayout are missing,
    // the break after backButton leaves id on backButton, so contentLayout is never mentioned.
    missingId: {
      id = ViewIds.activityTitle;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.extraButtonLayout;
      ConstraintLayout extraButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraButtonLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new CommonActivityAppBarRefactorBinding((ConstraintLayout) rootView, activityTitle,
          backButton, contentLayout, extraButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
