/*
 * Exposes ten views from a caller-supplied container as typed public fields. inflate adds the
 * layout's content straight into that parent and then binds against the parent itself, so the
 * parent becomes the root. bind resolves the ids one by one and, only if all are found, hands them
 * to the private constructor. The first id that finds nothing ends in a NullPointerException
 * naming it. Fields never change after construction.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutBeforeSpeedDatingBottomBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent group, so it is
   * typed only as View and is never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout actionBeforeSpeedBeauty;

  @NonNull
  public final TextView actionBeforeSpeedStart;

  @NonNull
  public final TextView beforeSpeedBeautyText;

  @NonNull
  public final ImageFilterView cover;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView datingCoverHint;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView uploadCoverHint;

  @NonNull
  public final TextView videoChatJia;

  @NonNull
  public final TextView videoChatJiaToSet;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * life of the object.
   */
  private LayoutBeforeSpeedDatingBottomBinding(@NonNull View rootView,
      @NonNull ConstraintLayout actionBeforeSpeedBeauty,
      @NonNull TextView actionBeforeSpeedStart, @NonNull TextView beforeSpeedBeautyText,
      @NonNull ImageFilterView cover, @NonNull ConstraintLayout coverLayout,
      @NonNull TextView datingCoverHint, @NonNull ImageView tagIv,
      @NonNull TextView uploadCoverHint, @NonNull TextView videoChatJia,
      @NonNull TextView videoChatJiaToSet) {
    this.rootView = rootView;
    this.actionBeforeSpeedBeauty = actionBeforeSpeedBeauty;
    this.actionBeforeSpeedStart = actionBeforeSpeedStart;
    this.beforeSpeedBeautyText = beforeSpeedBeautyText;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.datingCoverHint = datingCoverHint;
    this.tagIv = tagIv;
    this.uploadCoverHint = uploadCoverHint;
    this.videoChatJia = videoChatJia;
    this.videoChatJiaToSet = videoChatJiaToSet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeforeSpeedDatingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check fails fast before inflation; with no parent there would be no view for bind to
    // search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the content to parent, so calling it twice on the same
    // parent adds a second copy of the views.
    inflater.inflate(R.layout.layout_before_speed_dating_bottom, parent);
    // Binding against parent rather than the inflate result keeps getRoot pointing at the
    // container the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static LayoutBeforeSpeedDatingBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Lookups run in declared field order; if cover is absent, the three earlier views were
      // found and id holds the cover id when the block is left.
      id = R.id.actionBeforeSpeedBeauty;
      ConstraintLayout actionBeforeSpeedBeauty = ViewBindings.findChildViewById(rootView, id);
      if (actionBeforeSpeedBeauty == null) {
        break missingId;
      }

      id = R.id.actionBeforeSpeedStart;
      TextView actionBeforeSpeedStart = ViewBindings.findChildViewById(rootView, id);
      if (actionBeforeSpeedStart == null) {
        break missingId;
      }

      id = R.id.beforeSpeedBeautyText;
      TextView beforeSpeedBeautyText = ViewBindings.findChildViewById(rootView, id);
      if (beforeSpeedBeautyText == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageFilterView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.datingCoverHint;
      TextView datingCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (datingCoverHint == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.uploadCoverHint;
      TextView uploadCoverHint = ViewBindings.findChildViewById(rootView, id);
      if (uploadCoverHint == null) {
        break missingId;
      }

      id = R.id.videoChatJia;
      TextView videoChatJia = ViewBindings.findChildViewById(rootView, id);
      if (videoChatJia == null) {
        break missingId;
      }

      id = R.id.videoChatJiaToSet;
      TextView videoChatJiaToSet = ViewBindings.findChildViewById(rootView, id);
      if (videoChatJiaToSet == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; rootView is passed as is, since any
      // View type is accepted.
      return new LayoutBeforeSpeedDatingBottomBinding(rootView, actionBeforeSpeedBeauty,
          actionBeforeSpeedStart, beforeSpeedBeautyText, cover, coverLayout, datingCoverHint, tagIv,
          uploadCoverHint, videoChatJia, videoChatJiaToSet);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // text ends with something like id/tagIv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
