/*
 * Binds the activity_images_grid layout: a RelativeLayout root holding a back button, an ok text,
 * a title count, a top bar and a container. inflate creates the tree from that layout and hands
 * its root to bind, which resolves five children by id in a fixed order. The first missing child
 * aborts the bind with a NullPointerException naming its resource, so callers never receive a
 * partly filled binding.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityImagesGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBackPress;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvTitleCount;

  private ActivityImagesGridBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackPress, @NonNull TextView btnOk,
      @NonNull FrameLayout container, @NonNull RelativeLayout topBar,
      @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.btnBackPress = btnBackPress;
    this.btnOk = btnOk;
    this.container = container;
    this.topBar = topBar;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes are not turned into layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_images_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but never
      // matches rootView itself, so these views may sit at any depth under the root.
      id = ViewIds.btn_back_press;
      ImageView btnBackPress = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPress == null) {
        break missingId;
      }

      id = ViewIds.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and any other root type throws ClassCastException on
      // this cast.
      return new ActivityImagesGridBinding((RelativeLayout) rootView, btnBackPress, btnOk,
          container, topBar, tvTitleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
