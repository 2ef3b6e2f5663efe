/*
 * Binds the pop_pk_bubble layout: a ConstraintLayout root holding a BLConstraintLayout container,
 * two image views and a text view. inflate builds the tree and passes its root to bind, which
 * resolves the four children by ID before building the immutable binding. A missing child raises a
 * NullPointerException naming its resource.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLConstraintLayout;

public final class PopPkBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BLConstraintLayout, so the view with this ID must be that class; any other view type
   * fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout clPkBubble;

  @NonNull
  public final ImageView ivPkBubble3v3;

  @NonNull
  public final ImageView ivPkBubbleTriangle;

  @NonNull
  public final TextView tvPkBubble;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private PopPkBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clPkBubble, @NonNull ImageView ivPkBubble3v3,
      @NonNull ImageView ivPkBubbleTriangle, @NonNull TextView tvPkBubble) {
    this.rootView = rootView;
    this.clPkBubble = clPkBubble;
    this.ivPkBubble3v3 = ivPkBubble3v3;
    this.ivPkBubbleTriangle = ivPkBubbleTriangle;
    this.tvPkBubble = tvPkBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPkBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPkBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does the attaching, and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pop_pk_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPkBubbleBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    // Each step records the ID before the lookup, so a break always leaves id naming the child
    // that was not found.
    missingId: {
      id = ViewIds.cl_pk_bubble;
      BLConstraintLayout clPkBubble = ViewBindings.findChildViewById(rootView, id);
      if (clPkBubble == null) {
        break missingId;
      }
      id = ViewIds.iv_pk_bubble_3v3;
      ImageView ivPkBubble3v3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBubble3v3 == null) {
        break missingId;
      }
      id = ViewIds.iv_pk_bubble_triangle;
      ImageView ivPkBubbleTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivPkBubbleTriangle == null) {
        break missingId;
      }
      id = ViewIds.tv_pk_bubble;
      TextView tvPkBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvPkBubble == null) {
        break missingId;
      }
      // The root cast requires a ConstraintLayout root and throws otherwise.
      return new PopPkBubbleBinding((ConstraintLayout) rootView, clPkBubble, ivPkBubble3v3,
          ivPkBubbleTriangle, tvPkBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
