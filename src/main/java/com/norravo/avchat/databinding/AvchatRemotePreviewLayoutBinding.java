/*
 * Wraps the inflated avchat_remote_preview_layout tree in an object whose fields point straight at
 * its children, so callers skip repeated id lookups. Both inflate overloads end in bind, which
 * resolves every child by id and either builds the binding or throws, naming the first id it could
 * not find. The root CardView is held twice: privately for getRoot and publicly as
 * remotePreviewLayout.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.avchat.widget.RemoteMaskView;

public final class AvchatRemotePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNoShowBg;

  @NonNull
  public final ImageView remoteCover;

  @NonNull
  public final RemoteMaskView remoteMaskView;

  @NonNull
  public final FrameLayout remotePreview;

  /**
   * Same object as rootView, because bind fills it with the root cast to CardView rather than with
   * a child lookup.
   */
  @NonNull
  public final CardView remotePreviewLayout;

  @NonNull
  public final ImageView remotePreviewPlaceholder;

  private AvchatRemotePreviewLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivNoShowBg,
      @NonNull ImageView remoteCover, @NonNull RemoteMaskView remoteMaskView,
      @NonNull FrameLayout remotePreview, @NonNull CardView remotePreviewLayout,
      @NonNull ImageView remotePreviewPlaceholder) {
    this.rootView = rootView;
    this.ivNoShowBg = ivNoShowBg;
    this.remoteCover = remoteCover;
    this.remoteMaskView = remoteMaskView;
    this.remotePreview = remotePreview;
    this.remotePreviewLayout = remotePreviewLayout;
    this.remotePreviewPlaceholder = remotePreviewPlaceholder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AvchatRemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvchatRemotePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below so every path reaches bind
    // the same way. When attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.avchat_remote_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvchatRemotePreviewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // A child found under the right id but of another view type fails the implicit cast with
    // ClassCastException, not with the message below.
    missingId: {
      id = R.id.ivNoShowBg;
      ImageView ivNoShowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoShowBg == null) {
        break missingId;
      }

      id = R.id.remoteCover;
      ImageView remoteCover = ViewBindings.findChildViewById(rootView, id);
      if (remoteCover == null) {
        break missingId;
      }

      id = R.id.remoteMaskView;
      RemoteMaskView remoteMaskView = ViewBindings.findChildViewById(rootView, id);
      if (remoteMaskView == null) {
        break missingId;
      }

      id = R.id.remotePreview;
      FrameLayout remotePreview = ViewBindings.findChildViewById(rootView, id);
      if (remotePreview == null) {
        break missingId;
      }

      // No lookup happens for this field, so id keeps its previous value and no break can occur. A
      // root that is not a CardView fails this cast.
      CardView remotePreviewLayout = (CardView) rootView;

      id = R.id.remotePreviewPlaceholder;
      ImageView remotePreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (remotePreviewPlaceholder == null) {
        break missingId;
      }

      return new AvchatRemotePreviewLayoutBinding((CardView) rootView, ivNoShowBg, remoteCover,
          remoteMaskView, remotePreview, remotePreviewLayout, remotePreviewPlaceholder);
    }
    // Example: if remoteMaskView is absent, id still holds R.id.remoteMaskView, so getResourceName
    // gives that entry's full name and the message ends with it. Checks run in field order, so
    // when several ids are missing only the earliest is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
