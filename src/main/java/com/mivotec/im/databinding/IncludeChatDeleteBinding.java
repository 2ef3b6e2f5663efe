/*
 * Wraps a small ConstraintLayout bar holding complete and delete text views separated by a line
 * view. The inflate overloads create the layout and hand it to bind, which looks up the two text
 * views and the line. The outer layout itself is exposed as fatherCl. A missing child makes bind
 * throw with that child's resource name instead of producing a partial binding.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IncludeChatDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final TextView deleteTv;

  /**
   * This is the layout's own root, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fatherCl;

  @NonNull
  public final View line;

  private IncludeChatDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTv, @NonNull TextView deleteTv, @NonNull ConstraintLayout fatherCl,
      @NonNull View line) {
    this.rootView = rootView;
    this.completeTv = completeTv;
    this.deleteTv = deleteTv;
    this.fatherCl = fatherCl;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent without attaching, and the view is added manually only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.include_chat_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatDeleteBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to the view that was not found, which the throw below
    // reports.
    missingId: {
      id = ViewIds.completeTv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = ViewIds.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no break can come from this step, and a
      // non-ConstraintLayout root raises ClassCastException.
      ConstraintLayout fatherCl = (ConstraintLayout) rootView;

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new IncludeChatDeleteBinding((ConstraintLayout) rootView, completeTv, deleteTv,
          fatherCl, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
