/*
 * Binds the fragment_images_grid layout: a RelativeLayout root with a Button btnDir, a
 * RelativeLayout footerPanel and a RecyclerView gridView. inflate passes the new root to bind,
 * which finds the three children in that order. bind throws a NullPointerException naming the
 * first child that is missing, so any binding it returns holds all three.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentImagesGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDir;

  @NonNull
  public final RelativeLayout footerPanel;

  @NonNull
  public final RecyclerView gridView;

  private FragmentImagesGridBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDir,
      @NonNull RelativeLayout footerPanel, @NonNull RecyclerView gridView) {
    this.rootView = rootView;
    this.btnDir = btnDir;
    this.footerPanel = footerPanel;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_images_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesGridBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The resource ids here are btn_dir and footer_panel, while the fields are named btnDir and
      // footerPanel. Changing one of these ids in the layout means changing the lookup here as
      // well.
      id = ViewIds.btn_dir;
      Button btnDir = ViewBindings.findChildViewById(rootView, id);
      if (btnDir == null) {
        break missingId;
      }

      id = ViewIds.footer_panel;
      RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = ViewIds.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new FragmentImagesGridBinding((RelativeLayout) rootView, btnDir, footerPanel,
          gridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
