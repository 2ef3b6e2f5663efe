/*
 * Wraps the dialog_universal layout so callers reach ten of its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads pass the new root to bind, which resolves
 * every field once, so a binding it returns holds no nulls. bind searches for the child views one
 * at a time and stops at the first one that is absent, naming its resource in a
 * NullPointerException. The root must be a ConstraintLayout, and it serves both as getRoot() and
 * as contentLayout.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogUniversalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertImg;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  /**
   * Refers to the same object as the root, not to a separate child, because bind assigns it from
   * the root view itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final CheckBox noPrompt;

  @NonNull
  public final TextView positiveButton;

  private DialogUniversalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertImg,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull ConstraintLayout contentLayout, @NonNull View lineH,
      @NonNull View lineV, @NonNull TextView negativeButton, @NonNull CheckBox noPrompt,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.alertImg = alertImg;
    this.alertLayout = alertLayout;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.contentLayout = contentLayout;
    this.lineH = lineH;
    this.lineV = lineV;
    this.negativeButton = negativeButton;
    this.noPrompt = noPrompt;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // the flag below controls attachment. parent must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(LayoutIds.dialog_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniversalBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    // Each step stores the id before searching, so if alertMessage is missing, id holds
    // ViewIds.alertMessage and the later views are never searched. ViewBindings.findChildViewById
    // looks only below rootView and never matches the root itself.
    missingId: {
      id = ViewIds.alertImg;
      ImageView alertImg = ViewBindings.findChildViewById(rootView, id);
      if (alertImg == null) {
        break missingId;
      }

      id = ViewIds.alertLayout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = ViewIds.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = ViewIds.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = ViewIds.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = ViewIds.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.noPrompt;
      CheckBox noPrompt = ViewBindings.findChildViewById(rootView, id);
      if (noPrompt == null) {
        break missingId;
      }

      id = ViewIds.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new DialogUniversalBinding((ConstraintLayout) rootView, alertImg, alertLayout,
          alertMessage, alertTitle, contentLayout, lineH, lineV, negativeButton, noPrompt,
          positiveButton);
    }
    // Converts the numeric id into its resource name so the message shows something readable
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
