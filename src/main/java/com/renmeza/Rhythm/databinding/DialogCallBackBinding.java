/*
 * Binds the dialog_call_back layout to typed references for an alert area, a message, an avatar,
 * two divider views, negative and positive buttons, an ID text and a nickname. bind looks each one
 * up by ID and throws on the first absent one. contentLayout is not looked up, because it is the
 * root itself. The finished holder is immutable and hands the same root back from getRoot.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogCallBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertMessage;

  /**
   * Always the same object as rootView, so contentLayout and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * lineH and lineV are typed as plain View, so any view class at those IDs passes the cast in
   * bind.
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
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  /**
   * Argument order matters: five parameters are TextViews and three are ConstraintLayouts, so
   * swapped positions would compile yet wire the wrong views.
   */
  private DialogCallBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertMessage,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageFilterView ivAvatar,
      @NonNull View lineH, @NonNull View lineV, @NonNull TextView negativeButton,
      @NonNull TextView positiveButton, @NonNull TextView tvId, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertMessage = alertMessage;
    this.contentLayout = contentLayout;
    this.ivAvatar = ivAvatar;
    this.lineH = lineH;
    this.lineV = lineV;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.cy;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.cz;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // Taken from the root directly rather than searched for, so it can never be missing; a root
      // that is not a ConstraintLayout throws a ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // If alertLayout and alertMessage are found but ivAvatar is not, id holds R.id.a6k at the
      // break and the exception names it.
      id = R.id.a6k;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.amq;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.amu;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.avm;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.azi;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.bjf;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.bl3;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is passed twice, as the root and
      // as contentLayout.
      return new DialogCallBackBinding((ConstraintLayout) rootView, alertLayout, alertMessage,
          contentLayout, ivAvatar, lineH, lineV, negativeButton, positiveButton, tvId, tvNickname);
    }
    // The message is built from getResourceName, so it shows the resource name of the missing view
    // rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
