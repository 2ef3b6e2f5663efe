/*
 * Binds the fragment_home_page_dynamic layout: a ConstraintLayout root that also serves as the
 * container field, plus a PRhLoadMoreRecyclerView and a SmartRefreshLayout. The inflate overloads
 * pass the inflated root to bind. bind takes the container from the root itself, looks up the
 * other two children by ID, and throws a NullPointerException named after the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomePageDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set by bind from the root, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PRhLoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentHomePageDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PRhLoadMoreRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageDynamicBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The container is the root view, so it is taken by cast instead of a lookup and no ID is
      // assigned for it; if the root is another type, this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookup order is recycler view, then refresh layout, and the first null decides which ID is
      // reported.
      id = R.id.recyclerView;
      PRhLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and container are passed as the same instance.
      return new FragmentHomePageDynamicBinding((ConstraintLayout) rootView, container,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
