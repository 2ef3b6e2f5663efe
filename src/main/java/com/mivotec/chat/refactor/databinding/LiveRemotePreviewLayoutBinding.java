/*
 * Holds the three children of a remote preview layout with a ConstraintLayout root: a FrameLayout,
 * a CardView and an ImageView. inflate creates the tree from LayoutIds.live_remote_preview_layout
 * and passes its root to bind. bind finds each child by id and builds the binding only if all
 * three are present. Otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class LiveRemotePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRemotePreview;

  @NonNull
  public final CardView rflVideo;

  @NonNull
  public final ImageView videoPlayerCover;

  private LiveRemotePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRemotePreview, @NonNull CardView rflVideo,
      @NonNull ImageView videoPlayerCover) {
    this.rootView = rootView;
    this.flRemotePreview = flRemotePreview;
    this.rflVideo = rflVideo;
    this.videoPlayerCover = videoPlayerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred so bind receives the layout
    // root instead of the parent.
    View root = inflater.inflate(LayoutIds.live_remote_preview_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRemotePreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The field is flRemotePreview but the id constant is fl_remotePreview. Renaming the id in
      // the layout means changing this lookup to match.
      id = ViewIds.fl_remotePreview;
      FrameLayout flRemotePreview = ViewBindings.findChildViewById(rootView, id);
      if (flRemotePreview == null) {
        break missingId;
      }

      id = ViewIds.rflVideo;
      CardView rflVideo = ViewBindings.findChildViewById(rootView, id);
      if (rflVideo == null) {
        break missingId;
      }

      id = ViewIds.videoPlayerCover;
      ImageView videoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCover == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrongly typed root throws
      // ClassCastException here.
      return new LiveRemotePreviewLayoutBinding((ConstraintLayout) rootView, flRemotePreview,
          rflVideo, videoPlayerCover);
    }
    // The first missing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
