/*
 * Binds the city state filter popup: a FrameLayout root with an expand icon, a RecyclerView and
 * two TextViews. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds the four children in order and throws, naming the first id that is absent. A binding
 * therefore exists only when all four views were found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class PopupCityStateFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  /**
   * The list view; this binding sets no adapter or layout manager on it, so the caller must supply
   * them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvTitle;

  private PopupCityStateFilterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExpand,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvExpand, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.recyclerView = recyclerView;
    this.tvExpand = tvExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCityStateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller later adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCityStateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added after inflating, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.popup_city_state_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCityStateFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With four lookups, a layout that lacks R.id.biw but has the others stops at the third lookup
    // and reports biw. tvTitle is never checked.
    missingId: {
      id = R.id.a80;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.biw;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new PopupCityStateFilterBinding((FrameLayout) rootView, ivExpand, recyclerView,
          tvExpand, tvTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
