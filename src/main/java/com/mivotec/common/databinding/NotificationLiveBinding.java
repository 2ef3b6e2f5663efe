/*
 * Holds typed references to the six child views of the notification_live layout (three images and
 * three text views) under a LinearLayout root. Either inflate method inflates the layout and
 * passes the root to bind, which callers may also call on a view they inflated themselves. bind
 * resolves each child by id in order and throws on the first one not found. A returned binding
 * therefore carries all six views.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class NotificationLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vTop1;

  private NotificationLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivUserLogo, @NonNull TextView tvAppName, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull ImageView vTop1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUserLogo = ivUserLogo;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vTop1 = vTop1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching, so
    // attachment happens once, below. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(LayoutIds.notification_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLiveBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id when the block is left.
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      // Lookups search below rootView, and their order decides which id is reported when several
      // are missing: ivIcon is checked first, vTop1 last.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.ivUserLogo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = ViewIds.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vTop1;
      ImageView vTop1 = ViewBindings.findChildViewById(rootView, id);
      if (vTop1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even after every child lookup
      // succeeded.
      return new NotificationLiveBinding((LinearLayout) rootView, ivIcon, ivUserLogo, tvAppName,
          tvContent, tvTitle, vTop1);
    }
    // id still holds the last id tried. For example, if only vTop1 is absent, the message carries
    // the resource name of ViewIds.vTop1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
