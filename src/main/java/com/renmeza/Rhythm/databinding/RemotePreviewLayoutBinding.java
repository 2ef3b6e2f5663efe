/*
 * Binds the remote preview layout under a ConstraintLayout root: a call button, a frame for the
 * remote preview, a rounded frame named for video and a cover image. Both inflate overloads create
 * the view tree and pass it to bind, which finds all four children by ID in field order.
 * Construction happens only once every lookup has returned a view; otherwise bind throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;
import com.renmeza.Rhythm.R;

public final class RemotePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final FrameLayout flRemotePreview;

  @NonNull
  public final RoundAngleFrameLayout rflVideo;

  @NonNull
  public final ImageView videoPlayerCover;

  private RemotePreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callButton, @NonNull FrameLayout flRemotePreview,
      @NonNull RoundAngleFrameLayout rflVideo, @NonNull ImageView videoPlayerCover) {
    this.rootView = rootView;
    this.callButton = callButton;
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
  public static RemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; the flag below decides
    // whether addView runs, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.remote_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemotePreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A null result breaks out with id holding the failed lookup; for example, a missing cover
    // image leaves id as R.id.c78 for the message below.
    missingId: {
      id = R.id.ip;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.z6;
      FrameLayout flRemotePreview = ViewBindings.findChildViewById(rootView, id);
      if (flRemotePreview == null) {
        break missingId;
      }

      id = R.id.b36;
      RoundAngleFrameLayout rflVideo = ViewBindings.findChildViewById(rootView, id);
      if (rflVideo == null) {
        break missingId;
      }

      id = R.id.c78;
      ImageView videoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCover == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass; a root of another type
      // fails here with ClassCastException.
      return new RemotePreviewLayoutBinding((ConstraintLayout) rootView, callButton,
          flRemotePreview, rflVideo, videoPlayerCover);
    }
    // The resource name is resolved only on failure, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
