/*
 * Wraps the item_verify_recommend_way layout, exposing three ImageView fields and three TextView
 * fields under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the six children in declaration order and returns a holder only when
 * all are present, throwing otherwise with the first missing ID. Because every field is final and
 * non-null, callers can set text and images on any of them right after binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemVerifyRecommendWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView and cast as one during binding, so whatever view carries R.id.mz must be
   * an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView clItem;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemVerifyRecommendWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clItem, @NonNull ImageView ivArrow, @NonNull ImageView ivCheck,
      @NonNull TextView tvArrow, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivArrow = ivArrow;
    this.ivCheck = ivCheck;
    this.tvArrow = tvArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyRecommendWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyRecommendWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below is the only attachment path, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_verify_recommend_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerifyRecommendWayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Six lookups follow; for example, if only tvArrow is missing, the first three succeed, id is
    // left at R.id.bq4, and that ID is reported.
    missingId: {
      id = R.id.mz;
      ImageView clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.abx;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ad8;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.bq4;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.bri;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // R.id.c25 is the same ID used for tvTitle in FragmentDialogSearchThemeEventVoteUserBinding;
      // the search is limited to this rootView.
      id = R.id.c25;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all children were found.
      return new ItemVerifyRecommendWayBinding((ConstraintLayout) rootView, clItem, ivArrow,
          ivCheck, tvArrow, tvContent, tvTitle);
    }
    // Converts the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
