/*
 * Binds the live-level layout. inflate attaches the layout to a given parent and binds over that
 * parent. bind looks up three required children, an image, a progress bar and a text view, and
 * throws a NullPointerException naming the first absent ID.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class LayoutLiveLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAnchorLevel;

  @NonNull
  public final ProgressBar roomLiveLevelProgress;

  @NonNull
  public final TextView textViewJifenAudience;

  private LayoutLiveLevelBinding(@NonNull View rootView, @NonNull ImageView ivAnchorLevel,
      @NonNull ProgressBar roomLiveLevelProgress, @NonNull TextView textViewJifenAudience) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.roomLiveLevelProgress = roomLiveLevelProgress;
    this.textViewJifenAudience = textViewJifenAudience;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime. This explicit test rejects a null parent before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_live_level, parent);
    return bind(parent);
  }

  /**
   * Lookup order only affects reporting: if both the progress bar and the text view are missing,
   * the message names the ID behind room_live_level_progress, the earlier lookup.
   */
  @NonNull
  public static LayoutLiveLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ViewIds.ivAnchorLevel;
      ImageView ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = ViewIds.room_live_level_progress;
      // The ProgressBar type is enforced by the cast at this assignment, so a differently typed
      // view under this ID throws ClassCastException.
      ProgressBar roomLiveLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomLiveLevelProgress == null) {
        break missingId;
      }

      id = ViewIds.textView_jifen_audience;
      TextView textViewJifenAudience = ViewBindings.findChildViewById(rootView, id);
      if (textViewJifenAudience == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. Otherwise the block is left by a break and
      // the lines below throw.
      return new LayoutLiveLevelBinding(rootView, ivAnchorLevel, roomLiveLevelProgress,
          textViewJifenAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
