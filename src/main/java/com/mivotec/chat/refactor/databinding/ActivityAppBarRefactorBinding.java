/*
 * Holds typed references to the views of the app bar layout: a title text, a back image, a content
 * frame and a constraint layout for extra buttons. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id and builds the binding only when
 * all four are found. If one is missing, bind throws an exception that names the first missing id.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class ActivityAppBarRefactorBinding implements ViewBinding {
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
   * Only stores the views; bind is the sole caller and must pass them in this parameter order.
   */
  private ActivityAppBarRefactorBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityAppBarRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root gets no LayoutParams from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBarRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, while
    // attaching is done by hand below; with attachToParent true the parent must therefore be
    // non-null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_app_bar_refactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBarRefactorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found; since lookups run top to bottom, only the first missing id is
    // reported.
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

      // The root must really be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even after every child was found.
      return new ActivityAppBarRefactorBinding((ConstraintLayout) rootView, activityTitle,
          backButton, contentLayout, extraButtonLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
