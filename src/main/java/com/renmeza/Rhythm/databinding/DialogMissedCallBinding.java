/*
 * Binds the dialog_missed_call layout's views, among them a PRhCircleImageView, two divider Views
 * and the negativeButton and positiveButton TextViews, to a holder. bind finds nine children by
 * id, takes the root itself as contentLayout, casts it to ConstraintLayout and builds the binding.
 * The first id it cannot find aborts binding with a NullPointerException naming it. Because
 * contentLayout is the root, getRoot() and contentLayout return the same object, while alertLayout
 * is a separate ConstraintLayout found among the descendants.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

public final class DialogMissedCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from both the root and contentLayout.
   */
  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final PRhCircleImageView civAvatar;

  /**
   * Not looked up: bind assigns the root here, so this is the same instance that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * lineH and lineV are plain Views, so bind checks only that views with their ids exist, not
   * their class.
   */
  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind once all nine lookups and the root cast have
   * succeeded.
   */
  private DialogMissedCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertTitle,
      @NonNull PRhCircleImageView civAvatar, @NonNull ConstraintLayout contentLayout,
      @NonNull View lineH, @NonNull View lineV, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull TextView tvCallTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertTitle = alertTitle;
    this.civAvatar = civAvatar;
    this.contentLayout = contentLayout;
    this.lineH = lineH;
    this.lineV = lineV;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvCallTime = tvCallTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMissedCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMissedCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterward, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_missed_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMissedCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      id = R.id.cz;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // civAvatar must be a PRhCircleImageView; a view of another class with this id throws
      // ClassCastException at this assignment rather than the missing-view exception.
      id = R.id.kr;
      PRhCircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast directly; a root that is
      // not a ConstraintLayout throws ClassCastException here. id still holds R.id.kr at this
      // point, and the next lookup reassigns it before it could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.amh;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.aml;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.azd;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.bqn;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.c2t;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and contentLayout passed here are the same object, cast twice.
      return new DialogMissedCallBinding((ConstraintLayout) rootView, alertLayout, alertTitle,
          civAvatar, contentLayout, lineH, lineV, negativeButton, positiveButton, tvCallTime,
          tvUserName);
    }
    // Resolves id to its resource name; for example, a layout missing only tvCallTime reports the
    // name of R.id.bqn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
