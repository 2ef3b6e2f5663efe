/*
 * Wraps an inflated title bar layout and holds direct references to its back button, title,
 * right-hand button and their image and text children, so callers skip repeated id lookups. Both
 * inflate overloads produce a root view and hand it to bind. bind resolves each required child in
 * a fixed order and fails fast with the first missing id. The root must be a ConstraintLayout,
 * because bind casts it twice: once as the floatTop field and once as the value getRoot returns.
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

public final class TitleBarSubpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout floatTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBarRightBtn;

  @NonNull
  public final ImageView topBarRightBtnImg;

  @NonNull
  public final TextView topBarRightBtnTxt;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final TextView topLeftBackTxt;

  private TitleBarSubpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull View bottomLine, @NonNull ConstraintLayout floatTop,
      @NonNull TextView title, @NonNull LinearLayout topBarRightBtn,
      @NonNull ImageView topBarRightBtnImg, @NonNull TextView topBarRightBtnTxt,
      @NonNull ImageView topLeftBackImg, @NonNull TextView topLeftBackTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLine = bottomLine;
    this.floatTop = floatTop;
    this.title = title;
    this.topBarRightBtn = topBarRightBtn;
    this.topBarRightBtnImg = topBarRightBtnImg;
    this.topBarRightBtnTxt = topBarRightBtnTxt;
    this.topLeftBackImg = topLeftBackImg;
    this.topLeftBackTxt = topLeftBackTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent generate the root's layout
    // params while bind still runs on the new root. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(LayoutIds.title_bar_subpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSubpageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = ViewIds.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root itself is taken as floatTop rather than looked up, since the child search only
      // looks below the root. A root of another type throws ClassCastException here.
      ConstraintLayout floatTop = (ConstraintLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.topBarRightBtn;
      LinearLayout topBarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtn == null) {
        break missingId;
      }

      id = ViewIds.topBarRightBtnImg;
      ImageView topBarRightBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnImg == null) {
        break missingId;
      }

      id = ViewIds.topBarRightBtnTxt;
      TextView topBarRightBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnTxt == null) {
        break missingId;
      }

      id = ViewIds.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      id = ViewIds.top_left_back_txt;
      TextView topLeftBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackTxt == null) {
        break missingId;
      }

      return new TitleBarSubpageBinding((ConstraintLayout) rootView, backBtn, bottomLine, floatTop,
          title, topBarRightBtn, topBarRightBtnImg, topBarRightBtnTxt, topLeftBackImg,
          topLeftBackTxt);
    }
    // Example: if backBtn is found but bottom_line is absent, id still holds the bottom_line id at
    // the break, so the message names bottom_line and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
