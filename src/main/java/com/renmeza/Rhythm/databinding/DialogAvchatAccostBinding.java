/*
 * Binds the six required children of the dialog_avchat_accost layout to typed final fields.
 * Callers get a binding either through inflate, which inflates the layout and forwards the root,
 * or by calling bind on a root they already hold. bind resolves the children in field order. If
 * any child is absent, it stops and throws a NullPointerException naming the absent id. Otherwise
 * it returns a binding whose getRoot is that same root, cast to ConstraintLayout.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogAvchatAccostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvDialogHint;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSendSystem;

  @NonNull
  public final TextView tvToSet;

  /**
   * Only bind calls this, and only with non-null views, so the fields can be read without null
   * checks.
   */
  private DialogAvchatAccostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvDialogHint, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvSendSystem, @NonNull TextView tvToSet) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvDialogHint = tvDialogHint;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSendSystem = tvSendSystem;
    this.tvToSet = tvToSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvchatAccostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvchatAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Attaching, when asked, is done by hand below, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_avchat_accost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvchatAccostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.a6n;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.a6n);
      if (ivBg == null) {
        break missingId;
      }

      // R.id.a7a is also the close icon's id in the recharge dialog binding. The search runs only
      // under this root, so the two layouts do not clash.
      id = R.id.a7a;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.a7a);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.bik;
      TextView tvDialogHint = ViewBindings.findChildViewById(rootView, R.id.bik);
      if (tvDialogHint == null) {
        break missingId;
      }

      id = R.id.bil;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, R.id.bil);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.bn5;
      TextView tvSendSystem = ViewBindings.findChildViewById(rootView, R.id.bn5);
      if (tvSendSystem == null) {
        break missingId;
      }

      id = R.id.boc;
      TextView tvToSet = ViewBindings.findChildViewById(rootView, R.id.boc);
      if (tvToSet == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views. A root that is not a ConstraintLayout
      // fails this cast.
      return new DialogAvchatAccostBinding((ConstraintLayout) rootView, ivBg, ivClose,
          tvDialogHint, tvDialogTitle, tvSendSystem, tvToSet);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
