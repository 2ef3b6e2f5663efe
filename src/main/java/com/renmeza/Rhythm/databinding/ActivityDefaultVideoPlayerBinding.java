/*
 * Gives typed references to the five child views of activity_default_video_player: a back image, a
 * cover image, a play image, a MyPlayerView from the exolibrary module, and a nested
 * ConstraintLayout title bar. inflate builds the layout and calls bind, which resolves the ids in
 * field order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.lannevex.exolibrary.widget.exoplayer.MyPlayerView;

public final class ActivityDefaultVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * The assignment in bind casts whatever view carries this id to MyPlayerView, so the layout must
   * declare that class or a subclass.
   */
  @NonNull
  public final MyPlayerView playView;

  /**
   * titleBar is a ConstraintLayout nested inside the root ConstraintLayout. getRoot returns the
   * outer one, not this.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  private ActivityDefaultVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
      @NonNull MyPlayerView playView, @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.playView = playView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout parameters for the given parent without attaching it.
    // attachToParent then decides whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_default_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks here with id holding the identifier just tried. For example, a missing
    // player view leaves R.id.az6 in id, and the message names that resource.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.aau;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.aay;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.az6;
      MyPlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.be6;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityDefaultVideoPlayerBinding((ConstraintLayout) rootView, ivBack,
          ivVideoCover, ivVideoPlay, playView, titleBar);
    }
    // The exception names the first unresolved view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
