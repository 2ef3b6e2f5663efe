/*
 * Binds the fragment_item_live layout: inflate builds the tree and calls bind, which looks up six
 * child views in declaration order. Bind returns a binding only when all six are present;
 * otherwise it throws with the name of the first missing id. Every field of a returned instance is
 * non-null and fixed to that tree.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView;
import com.renmeza.Rhythm.tools.myview.state.LivePageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PRhLoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final LivePageStateView stateView;

  @NonNull
  public final RecyclerView tagRecycleView;

  /**
   * Private, so only bind calls it, after every lookup has succeeded; the argument order must
   * match that call.
   */
  private FragmentItemLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull PRhLoadMoreRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Space space, @NonNull LivePageStateView stateView,
      @NonNull RecyclerView tagRecycleView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.space = space;
    this.stateView = stateView;
    this.tagRecycleView = tagRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemLiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the one that returned null. For
      // example, if ivBg is found but the R.id.recyclerView lookup fails, the message names that
      // entry.
      id = R.id.a6n;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Declared as PRhLoadMoreRecyclerView, so a view of another class under this id throws
      // ClassCastException here instead of being reported as missing.
      PRhLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.b9t;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.b_o;
      LivePageStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bb_;
      RecyclerView tagRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecycleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws; the cast runs only after all six
      // lookups succeed.
      return new FragmentItemLiveBinding((ConstraintLayout) rootView, ivBg, recyclerView,
          refreshLayout, space, stateView, tagRecycleView);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
