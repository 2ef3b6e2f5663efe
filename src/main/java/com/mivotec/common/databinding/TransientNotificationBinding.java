/*
 * Binds the transient notification layout. inflate builds a FrameLayout root, and bind looks up
 * the single message text view under it, throwing with the resource name when that view is absent.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TransientNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  private TransientNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransientNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransientNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the inflater use the parent for layout
    // params while bind still receives the new root. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(LayoutIds.transient_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransientNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, matching the type getRoot
      // returns.
      return new TransientNotificationBinding((FrameLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
