/*
 * Binds the activity_message_base layout: a ConstraintLayout root holding one required child,
 * dialogViewParent, a RoundAngleFrameLayout. inflate creates the tree and defers to bind, which
 * either returns a binding with that child set or throws a NullPointerException naming its id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityMessageBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind throws instead of returning a binding without it.
   */
  @NonNull
  public final RoundAngleFrameLayout dialogViewParent;

  private ActivityMessageBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleFrameLayout dialogViewParent) {
    this.rootView = rootView;
    this.dialogViewParent = dialogViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind needs. Attaching,
    // when requested, goes through parent.addView, so parent must then be non-null.
    View root = inflater.inflate(LayoutIds.activity_message_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBaseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.dialogViewParent;
      RoundAngleFrameLayout dialogViewParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityMessageBaseBinding((ConstraintLayout) rootView, dialogViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
