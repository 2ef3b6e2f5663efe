/*
 * Binds the activity_login_base_appbar layout, whose ConstraintLayout root holds a title text, a
 * back button, a background image, a content frame and an extra-button layout. Callers build the
 * tree with inflate, which binds right after inflating, or call bind on a view tree they inflated
 * themselves. bind looks up five children by id one after another and throws a
 * NullPointerException naming the first absent id. On success, no field is left null.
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

public final class ActivityLoginBaseAppbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout extraButtonLayout;

  private ActivityLoginBaseAppbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityTitle, @NonNull ImageView backButton, @NonNull ImageView bg,
      @NonNull FrameLayout contentLayout, @NonNull ConstraintLayout extraButtonLayout) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.backButton = backButton;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.extraButtonLayout = extraButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBaseAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBaseAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, and the caller must add getRoot() to
    // a container itself.
    View root = inflater.inflate(LayoutIds.activity_login_base_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBaseAppbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break skips the remaining lookups and the constructor, landing on the error path with
    // id set to the view that failed. For example, if bg is missing, id holds ViewIds.bg, and
    // activityTitle and backButton were found but are discarded.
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

      id = ViewIds.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      return new ActivityLoginBaseAppbarBinding((ConstraintLayout) rootView, activityTitle,
          backButton, bg, contentLayout, extraButtonLayout);
    }
    // Resolves the numeric id to its full resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
