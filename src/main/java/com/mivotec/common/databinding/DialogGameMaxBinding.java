/*
 * Binds a game dialog layout with three ImageViews, a LinearLayout and four TextViews inside a
 * ConstraintLayout root. bind fetches eight children by ID, in the same order as the constructor
 * parameters, and builds the binding only when every one is found; otherwise it throws
 * NullPointerException carrying the resource name of the first absent view. Both inflate overloads
 * create the view tree using the parent only for layout params, optionally add it to the parent,
 * and hand it to bind.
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

public final class DialogGameMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  /**
   * llDec is the only container among the bound children; the rest are ImageViews and TextViews.
   */
  @NonNull
  public final LinearLayout llDec;

  @NonNull
  public final TextView tvBtnGame;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private DialogGameMaxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivContent, @NonNull LinearLayout llDec,
      @NonNull TextView tvBtnGame, @NonNull TextView tvDec, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.llDec = llDec;
    this.tvBtnGame = tvBtnGame;
    this.tvDec = tvDec;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameMaxBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share one exit, and each assigns id first so that a break carries the
    // failing ID out of the block. When every child is present, execution reaches the return and
    // the throw below is skipped.
    missingId: {
      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ViewIds.llDec;
      LinearLayout llDec = ViewBindings.findChildViewById(rootView, id);
      if (llDec == null) {
        break missingId;
      }

      id = ViewIds.tvBtnGame;
      TextView tvBtnGame = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGame == null) {
        break missingId;
      }

      id = ViewIds.tvDec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = ViewIds.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here and is never searched for by ID.
      return new DialogGameMaxBinding((ConstraintLayout) rootView, ivBg, ivClose, ivContent, llDec,
          tvBtnGame, tvDec, tvMoney, tvTitle);
    }
    // For example, if tvMoney is missing but the six earlier lookups succeed, id is
    // ViewIds.tvMoney and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogGameMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take layout params from the
    // parent without adding the view twice when attachToParent is true.
    View view = inflater.inflate(LayoutIds.dialog_game_max, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
