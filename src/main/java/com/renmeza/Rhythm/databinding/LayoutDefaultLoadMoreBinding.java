/*
 * Binds layout_default_load_more, whose root is a LinearLayout under which a ConstraintLayout, a
 * ProgressBar and a hint TextView are found. Unlike the merge-style inflate of the other bindings
 * here, inflate creates a standalone root, and the caller chooses whether it is added to a parent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutDefaultLoadMoreBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot exposes LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHint;

  private LayoutDefaultLoadMoreBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.cl = cl;
    this.progressBar = progressBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type fails here with a
      // ClassCastException after all three lookups pass.
      return new LayoutDefaultLoadMoreBinding((LinearLayout) rootView, cl, progressBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so its layout params are applied to the new root
    // without adding it yet; the explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.layout_default_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
