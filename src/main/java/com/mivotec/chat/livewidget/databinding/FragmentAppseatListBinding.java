/*
 * Binds the views of one inflated layout to typed final fields, so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each of the five required children by id and builds the binding only when all of them
 * are present. Otherwise it throws, naming the first id that was not found. An instance only holds
 * references into that one view tree, and they are fixed at construction.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.belviria.common.widget.LoadMoreRecyclerView;

public final class FragmentAppseatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoData;

  private FragmentAppseatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ImageView ivNoData,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.ivNoData = ivNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppseatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from. The root
    // element's layout attributes are then dropped until a later addView supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppseatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The inflater can still create layout params that
    // suit parent, and bind always receives the layout root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_appseat_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppseatListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id that failed.
    int id;
    missingId: {
      id = ViewIds.cl_no_data;
      // findChildViewById searches the views below rootView and skips rootView itself.
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = ViewIds.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      LoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when all
      // children were found.
      return new FragmentAppseatListBinding((ConstraintLayout) rootView, clNoData, ivNoData,
          recyclerView, refreshLayout, tvNoData);
    }
    // Example: if cl_no_data is found but iv_no_data is not, the block exits with id still equal
    // to ViewIds.iv_no_data, and the message carries that id's resource name. Lookups stop at the
    // first miss, so when several views are absent only the earliest in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
