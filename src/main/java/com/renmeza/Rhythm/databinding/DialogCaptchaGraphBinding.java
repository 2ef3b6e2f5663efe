package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogCaptchaGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView imageCode;

  @NonNull
  public final CardView imageCodeLayout;

  @NonNull
  public final ImageView ivCodeType;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget type carrying this id passes the lookup.
   */
  @NonNull
  public final View vline;

  private DialogCaptchaGraphBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView imageCode, @NonNull CardView imageCodeLayout,
      @NonNull ImageView ivCodeType, @NonNull ImageView ivRefresh, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View vline) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.imageCode = imageCode;
    this.imageCodeLayout = imageCodeLayout;
    this.ivCodeType = ivCodeType;
    this.ivRefresh = ivRefresh;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vline = vline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because attaching through LayoutInflater would return the parent, not
    // this layout's root, and bind needs that root. addView then attaches it by hand, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_captcha_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the id of the missing
    // view, which the code after the block relies on.
    missingId: {
      id = R.id.u7;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.a3y;
      ImageView imageCode = ViewBindings.findChildViewById(rootView, id);
      if (imageCode == null) {
        break missingId;
      }

      id = R.id.a3z;
      CardView imageCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCodeLayout == null) {
        break missingId;
      }

      id = R.id.a7f;
      ImageView ivCodeType = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeType == null) {
        break missingId;
      }

      id = R.id.a_k;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.bno;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c8t;
      View vline = ViewBindings.findChildViewById(rootView, id);
      if (vline == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new DialogCaptchaGraphBinding((ConstraintLayout) rootView, etCode, imageCode,
          imageCodeLayout, ivCodeType, ivRefresh, tvSure, tvTitle, vline);
    }
    // Resolves the id to its resource name so the NullPointerException message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
