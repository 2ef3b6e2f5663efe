/*
 * Gives typed access to an agreement dialog layout under a ConstraintLayout root: title, message
 * and sub-message texts, an image, two buttons that are TextViews, a CheckBox, two divider Views
 * and a nested ConstraintLayout. bind resolves ten children by ID in a fixed order and throws on
 * the first one that is absent. Both inflate overloads create the view tree and then delegate to
 * bind. contentLayout is not looked up because it is the root view itself, so getRoot() and
 * contentLayout return the same object.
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

public final class DialogAgreementBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * lineH and lineV are typed as plain View, so no subclass cast is applied to them.
   */
  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView negativeButton;

  /**
   * noPrompt is the only CheckBox child. Like every other field, it is final and set once in the
   * private constructor.
   */
  @NonNull
  public final CheckBox noPrompt;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView subAlertMessage;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alertImg,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertMessage,
      @NonNull TextView alertTitle, @NonNull ConstraintLayout contentLayout, @NonNull View lineH,
      @NonNull View lineV, @NonNull TextView negativeButton, @NonNull CheckBox noPrompt,
      @NonNull TextView positiveButton, @NonNull TextView subAlertMessage) {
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
    this.subAlertMessage = subAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the child that
    // failed. The exception after the block depends on that order.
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

      // contentLayout needs no lookup and cannot be missing, so id is not updated here. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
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

      id = ViewIds.subAlertMessage;
      TextView subAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (subAlertMessage == null) {
        break missingId;
      }

      // The constructor receives the same ConstraintLayout twice, once as rootView and once as
      // contentLayout.
      return new DialogAgreementBinding((ConstraintLayout) rootView, alertImg, alertLayout,
          alertMessage, alertTitle, contentLayout, lineH, lineV, negativeButton, noPrompt,
          positiveButton, subAlertMessage);
    }
    // This line is reached only through a break. For example, if lineV is absent, id equals
    // ViewIds.lineV and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when asked. Passing attachToParent true with a
    // null parent throws NullPointerException at addView.
    View view = inflater.inflate(LayoutIds.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
