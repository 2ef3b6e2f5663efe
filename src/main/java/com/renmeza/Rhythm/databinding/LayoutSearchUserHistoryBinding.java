/*
 * Binds the search history layout to typed view references. inflate builds the view tree, bind
 * finds three required children by id and passes them to the private constructor, and getRoot
 * returns the ConstraintLayout root. Any missing child makes bind throw a NullPointerException
 * naming that child's resource.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutSearchUserHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter on it; the code using the binding supplies one.
   */
  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final TextView tvClearSearchHistory;

  @NonNull
  public final TextView tvSearchHistory;

  private LayoutSearchUserHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHistory, @NonNull TextView tvClearSearchHistory,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvClearSearchHistory = tvClearSearchHistory;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchUserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchUserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; attaching happens
    // only through addView below.
    View root = inflater.inflate(R.layout.layout_search_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchUserHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup returns null, the break leaves the block with id still set here, so the
      // message names this RecyclerView and the two later lookups never run.
      id = R.id.b2a;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.bhd;
      TextView tvClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.bmz;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutSearchUserHistoryBinding((ConstraintLayout) rootView, recyclerViewHistory,
          tvClearSearchHistory, tvSearchHistory);
    }
    // Resolves the id left by the break into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
