/*
 * Binds the fragment_dynamic_video layout: a FrameLayout root with an ImageView, a
 * PRhLoadMoreRecyclerView, a SmartRefreshLayout and a PRhVideoLoadingView. Both inflate overloads
 * create the root detached, optionally add it to a parent, then hand it to bind. bind looks up the
 * four children in that order and stops at the first one missing, throwing a NullPointerException
 * with its resource name, so a returned binding never holds a null field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView;
import com.renmeza.Rhythm.tools.myview.PRhVideoLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDynamicVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final PRhLoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PRhVideoLoadingView videoLoadingView;

  /**
   * Private, so a binding can only come from bind with all four views already checked.
   */
  private FragmentDynamicVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSet,
      @NonNull PRhLoadMoreRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull PRhVideoLoadingView videoLoadingView) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.videoLoadingView = videoLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout parameters
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so this call returns the layout root itself, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_dynamic_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order ivSet, recyclerView, refreshLayout, videoLoadingView, and id is
    // reassigned before each, so a break leaves it at the view that failed; for example, if only
    // the loading view is absent, the first three succeed and R.id.c74 is reported.
    missingId: {
      id = R.id.aj9;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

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

      id = R.id.c74;
      PRhVideoLoadingView videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      return new FragmentDynamicVideoBinding((FrameLayout) rootView, ivSet, recyclerView,
          refreshLayout, videoLoadingView);
    }
    // Runs only after a break, because a complete set of views returns earlier and never reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
