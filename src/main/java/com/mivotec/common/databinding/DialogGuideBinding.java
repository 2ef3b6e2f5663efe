/*
 * Wraps an inflated dialog_guide layout, holding its ConstraintLayout root and seven child views
 * found by id. Both inflate overloads build the view tree and end in bind, which can also be
 * called alone on an existing tree. bind looks up every child and throws if any one is absent, so
 * a returned instance always has all fields set.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View vBg;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View bottom,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivAction,
      @NonNull ImageView ivCancel, @NonNull TextView tvAction, @NonNull TextView tvMessage,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.contentLayout = contentLayout;
    this.ivAction = ivAction;
    this.ivCancel = ivCancel;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the root detached, so attaching happens in addView below when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first view not found, and the later lookups are skipped.
    missingId: {
      id = ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new DialogGuideBinding((ConstraintLayout) rootView, bottom, contentLayout, ivAction,
          ivCancel, tvAction, tvMessage, vBg);
    }
    // For example, if bottom, contentLayout and ivAction are found but ivCancel is not, id still
    // holds ViewIds.ivCancel and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
