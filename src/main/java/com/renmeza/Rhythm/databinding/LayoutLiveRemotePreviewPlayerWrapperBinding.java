/*
 * Binds the remote preview wrapper: the two image views ivDynamicLivingDecoration and
 * ivDynamicLivingIcon, plus a LiveRemotePreviewPlayerMiMi held as previewLayout. inflate places
 * the views under the caller's parent and binds against that parent, so the parent serves as the
 * root. bind returns a binding only when all three children are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerMiMi;

public final class LayoutLiveRemotePreviewPlayerWrapperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDynamicLivingDecoration;

  @NonNull
  public final ImageView ivDynamicLivingIcon;

  /**
   * The field is typed as the custom player class. The view found under this ID must therefore be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException, not the
   * missing-ID error.
   */
  @NonNull
  public final LiveRemotePreviewPlayerMiMi previewLayout;

  private LayoutLiveRemotePreviewPlayerWrapperBinding(@NonNull View rootView,
      @NonNull ImageView ivDynamicLivingDecoration, @NonNull ImageView ivDynamicLivingIcon,
      @NonNull LiveRemotePreviewPlayerMiMi previewLayout) {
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
  public static LayoutLiveRemotePreviewPlayerWrapperBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go decoration, icon, then player. id is reassigned before each lookup so that
    // the throw after the block reports the ID that failed.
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
      LiveRemotePreviewPlayerMiMi previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      return new LayoutLiveRemotePreviewPlayerWrapperBinding(rootView, ivDynamicLivingDecoration,
          ivDynamicLivingIcon, previewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiveRemotePreviewPlayerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check gives a clear NullPointerException up front instead of a failure inside
    // the inflater. The children have to be inflated into parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_live_remote_preview_player_wrapper, parent);
    return LayoutLiveRemotePreviewPlayerWrapperBinding.bind(parent);
  }
}
