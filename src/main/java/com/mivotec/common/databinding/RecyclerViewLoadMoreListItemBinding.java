/*
 * Binds the recycler_view_load_more_list_item layout, whose ConstraintLayout root holds a content
 * ConstraintLayout, a hint TextView and a ProgressBar. Both inflate methods inflate the layout and
 * pass the new root to bind. bind checks all three children in a fixed order and throws on the
 * first missing one. A returned binding never has an unset view.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerViewLoadMoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ProgressBar progress;

  private RecyclerViewLoadMoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView hint,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.hint = hint;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewLoadMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewLoadMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a non-null parent still supplies its
    // layout params. If attachToParent is true, parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.recycler_view_load_more_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewLoadMoreListItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      // The lookups go contentLayout, hint, then progress; when several are missing, the first in
      // this order is reported.
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even if all three
      // children exist.
      return new RecyclerViewLoadMoreListItemBinding((ConstraintLayout) rootView, contentLayout,
          hint, progress);
    }
    // For example, if contentLayout and hint are found but progress is not, id holds
    // ViewIds.progress and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
