/*
 * Binds the nim_message_item_share_watch_living layout: a ConstraintLayout root with a nested
 * ConstraintLayout, a cover image and two text views. inflate parses the layout detached, attaches
 * it to parent if asked, and calls bind. bind looks up the four children in field order and builds
 * the instance only when all exist. The first absent id ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemShareWatchLivingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this layout is found by id under rootView, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvWatch;

  private NimMessageItemShareWatchLivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView ivCover,
      @NonNull TextView tvNickname, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivCover = ivCover;
    this.tvNickname = tvNickname;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemShareWatchLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemShareWatchLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching takes layout params from parent yet returns the new root. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.nim_message_item_share_watch_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemShareWatchLivingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast comes after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new NimMessageItemShareWatchLivingBinding((ConstraintLayout) rootView,
          constraintLayout, ivCover, tvNickname, tvWatch);
    }
    // Example: if constraintLayout exists but ivCover does not, id holds ViewIds.ivCover and the
    // tvNickname and tvWatch lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
