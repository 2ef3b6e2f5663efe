/*
 * Holds typed references to the cover image, play icon, vote icon and vote label of one
 * item_spontaneous_moments view tree. Either inflate builds the tree and passes its root to bind,
 * or a caller passes an existing root straight to bind. bind resolves every child once, then
 * either returns a complete binding or throws, so the fields are never looked up again after
 * construction.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemSpontaneousMomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final TextView tvVote;

  /**
   * Private, so every instance comes from bind, which has already checked that each of the four
   * children is present.
   */
  private ItemSpontaneousMomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCover, @NonNull ImageView ivPlay, @NonNull ImageView ivVote,
      @NonNull TextView tvVote) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivVote = ivVote;
    this.tvVote = tvVote;
  }

  /**
   * Returns the root as a ConstraintLayout rather than the plain View that ViewBinding declares,
   * matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpontaneousMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpontaneousMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root gets layout params from
    // it, and the addView below does any attaching. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_spontaneous_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpontaneousMomentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adp;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ai_;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ako;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.c35;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
      // children were found.
      return new ItemSpontaneousMomentsBinding((ConstraintLayout) rootView, ivCover, ivPlay,
          ivVote, tvVote);
    }
    // Reached only through a break, so id still holds the first lookup that failed; if ivCover is
    // found but ivPlay is not, the message names R.id.ai_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
