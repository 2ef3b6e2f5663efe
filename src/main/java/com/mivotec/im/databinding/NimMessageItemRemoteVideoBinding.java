/*
 * Binds a video message layout rooted in a CardView with a duration label, an icon, a thumbnail
 * and a mask. The inflate overloads parse the layout without attaching it, add it to parent only
 * when asked, and always finish through bind. bind looks up the four children in the order
 * duration, icon, thumbnail, mask. It builds the instance once all are found, so every public
 * field is non-null afterwards.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.MsgThumbImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemRemoteVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MsgThumbImageView messageItemThumbThumbnail;

  @NonNull
  public final View vMask;

  private NimMessageItemRemoteVideoBinding(@NonNull CardView rootView, @NonNull TextView duration,
      @NonNull ImageView icon, @NonNull MsgThumbImageView messageItemThumbThumbnail,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.duration = duration;
    this.icon = icon;
    this.messageItemThumbThumbnail = messageItemThumbThumbnail;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemRemoteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemRemoteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false takes layout params from parent while the method still
    // returns the inflated root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.nim_message_item_remote_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemRemoteVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.message_item_thumb_thumbnail;
      MsgThumbImageView messageItemThumbThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbThumbnail == null) {
        break missingId;
      }

      id = ViewIds.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // raises ClassCastException.
      return new NimMessageItemRemoteVideoBinding((CardView) rootView, duration, icon,
          messageItemThumbThumbnail, vMask);
    }
    // Example: with icon and v_mask both absent, the block exits at icon, so only icon's resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
