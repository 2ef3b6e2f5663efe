/*
 * Wraps the layout_pause_live layout, whose root must be a ConstraintLayout, and exposes two
 * ImageViews, a LinearLayout and a TextView from it as typed fields. inflate creates the layout
 * detached, optionally adds it to a parent, then hands the root to bind. bind looks up each child
 * by id and throws if one is missing.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class LayoutPauseLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView soonBackImg;

  @NonNull
  public final LinearLayout soonBackLayout;

  @NonNull
  public final TextView soonBackText;

  private LayoutPauseLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView soonBackImg, @NonNull LinearLayout soonBackLayout,
      @NonNull TextView soonBackText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.soonBackImg = soonBackImg;
    this.soonBackLayout = soonBackLayout;
    this.soonBackText = soonBackText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPauseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPauseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, using parent only for layout parameters, and adds the
    // view afterwards when attachToParent is set; attachToParent true therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(LayoutIds.layout_pause_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPauseLiveBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Children are checked in the order ivBg, soonBackImg, soonBackLayout, soonBackText, and the
    // first one not found is the one reported.
    missingId: {
      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.soonBackImg;
      ImageView soonBackImg = ViewBindings.findChildViewById(rootView, id);
      if (soonBackImg == null) {
        break missingId;
      }

      id = ViewIds.soonBackLayout;
      LinearLayout soonBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (soonBackLayout == null) {
        break missingId;
      }

      id = ViewIds.soonBackText;
      TextView soonBackText = ViewBindings.findChildViewById(rootView, id);
      if (soonBackText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view of another class throws
      // ClassCastException even when all four children are present.
      return new LayoutPauseLiveBinding((ConstraintLayout) rootView, ivBg, soonBackImg,
          soonBackLayout, soonBackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
