/*
 * Binds a preview layout whose ConstraintLayout root is exposed twice, as getRoot and as clRemote,
 * together with six child views found by id. inflate builds the tree from
 * LayoutIds.live_anchor_preview_layout and hands its root to bind. bind casts that root first,
 * then looks up the six children in a fixed order, and only then calls the private constructor. A
 * child that is not found ends binding with a NullPointerException naming its resource, so a
 * returned binding never holds a null view.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.module.live.liveView.LiveAnchorSoonBackView;
import com.mivotec.chat.refactor.module.live.liveView.LiveRoomPauseLiveView;

public final class LiveAnchorPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns the root to it instead of searching, because
   * the child search looks only below the root.
   */
  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final LiveAnchorSoonBackView liveAnchorSoonBackView;

  @NonNull
  public final FrameLayout livePreview;

  @NonNull
  public final ImageView livePreviewPlaceholder;

  /**
   * The field is typed as plain View, so any view class at this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View transparentMaskView;

  @NonNull
  public final ImageView upMicClose;

  @NonNull
  public final LiveRoomPauseLiveView videoRoomPauseLiveView;

  /**
   * The constructor is private; only bind calls it, after every view has been checked for null.
   */
  private LiveAnchorPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemote, @NonNull LiveAnchorSoonBackView liveAnchorSoonBackView,
      @NonNull FrameLayout livePreview, @NonNull ImageView livePreviewPlaceholder,
      @NonNull View transparentMaskView, @NonNull ImageView upMicClose,
      @NonNull LiveRoomPauseLiveView videoRoomPauseLiveView) {
    this.rootView = rootView;
    this.clRemote = clRemote;
    this.liveAnchorSoonBackView = liveAnchorSoonBackView;
    this.livePreview = livePreview;
    this.livePreviewPlaceholder = livePreviewPlaceholder;
    this.transparentMaskView = transparentMaskView;
    this.upMicClose = upMicClose;
    this.videoRoomPauseLiveView = videoRoomPauseLiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAnchorPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent, while
    // still returning the layout root for bind.
    View root = inflater.inflate(LayoutIds.live_anchor_preview_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAnchorPreviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the latest lookup, so breaking out leaves the id of the first absent child. For
    // example, if upMicClose is missing, videoRoomPauseLiveView is never searched.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any child lookup runs.
      ConstraintLayout clRemote = (ConstraintLayout) rootView;

      id = ViewIds.liveAnchorSoonBackView;
      LiveAnchorSoonBackView liveAnchorSoonBackView = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorSoonBackView == null) {
        break missingId;
      }

      id = ViewIds.livePreview;
      FrameLayout livePreview = ViewBindings.findChildViewById(rootView, id);
      if (livePreview == null) {
        break missingId;
      }

      id = ViewIds.livePreviewPlaceholder;
      ImageView livePreviewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (livePreviewPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.transparentMaskView;
      View transparentMaskView = ViewBindings.findChildViewById(rootView, id);
      if (transparentMaskView == null) {
        break missingId;
      }

      id = ViewIds.upMicClose;
      ImageView upMicClose = ViewBindings.findChildViewById(rootView, id);
      if (upMicClose == null) {
        break missingId;
      }

      id = ViewIds.videoRoomPauseLiveView;
      LiveRoomPauseLiveView videoRoomPauseLiveView = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomPauseLiveView == null) {
        break missingId;
      }

      return new LiveAnchorPreviewLayoutBinding((ConstraintLayout) rootView, clRemote,
          liveAnchorSoonBackView, livePreview, livePreviewPlaceholder, transparentMaskView,
          upMicClose, videoRoomPauseLiveView);
    }
    // This line is reached only via a break. The numeric id becomes its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
