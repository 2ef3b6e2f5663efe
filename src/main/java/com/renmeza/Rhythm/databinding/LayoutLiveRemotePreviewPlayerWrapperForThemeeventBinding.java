/*
 * Binds the theme-event variant of the remote preview wrapper. It looks up the same three IDs as
 * the plain wrapper binding, but types the preview view as LiveRemotePreviewPlayerForThemeEvent.
 * inflate puts the layout's children into the caller's parent and binds on that parent, so the
 * parent becomes the root. bind fills the fields only when every child is present. Otherwise it
 * throws a NullPointerException with the first missing ID's resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerForThemeEvent;

public final class LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDynamicLivingDecoration;

  @NonNull
  public final ImageView ivDynamicLivingIcon;

  /**
   * Because the same ID is used in the plain wrapper layout, the class is checked only here. The
   * assignment in bind throws a ClassCastException if this layout places another view type under
   * that ID.
   */
  @NonNull
  public final LiveRemotePreviewPlayerForThemeEvent previewLayout;

  private LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding(@NonNull View rootView,
      @NonNull ImageView ivDynamicLivingDecoration, @NonNull ImageView ivDynamicLivingIcon,
      @NonNull LiveRemotePreviewPlayerForThemeEvent previewLayout) {
    this.rootView = rootView;
    this.ivDynamicLivingDecoration = ivDynamicLivingDecoration;
    this.ivDynamicLivingIcon = ivDynamicLivingIcon;
    this.previewLayout = previewLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding bind(
      @NonNull View rootView) {
    int id;
    // The lookups run in declaration order. For example, if only the icon and the player are
    // missing, the block breaks at the icon, and the error names the icon's ID.
    missingId: {
      id = R.id.adz;
      ImageView ivDynamicLivingDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLivingDecoration == null) {
        break missingId;
      }

      id = R.id.ae0;
      ImageView ivDynamicLivingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicLivingIcon == null) {
        break missingId;
      }

      id = R.id.azf;
      LiveRemotePreviewPlayerForThemeEvent previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding(rootView,
          ivDynamicLivingDecoration, ivDynamicLivingIcon, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is dereferenced by the inflater and then used as the binding root, so a null parent
    // is rejected before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_live_remote_preview_player_wrapper_for_themeevent, parent);
    return LayoutLiveRemotePreviewPlayerWrapperForThemeeventBinding.bind(parent);
  }
}
