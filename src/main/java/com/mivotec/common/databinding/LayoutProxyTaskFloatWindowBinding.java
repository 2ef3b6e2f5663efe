/*
 * Binds a FrameLayout-rooted layout to a TextView held as msgUnread and an ImageFilterView held as
 * proxyTaskImage. inflate delegates to bind. bind fills clParent from the root without a lookup,
 * searches only the other two ids, and throws with the resource name of the first one that is
 * missing.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutProxyTaskFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout clParent;

  @NonNull
  public final TextView msgUnread;

  @NonNull
  public final ImageFilterView proxyTaskImage;

  private LayoutProxyTaskFloatWindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clParent, @NonNull TextView msgUnread,
      @NonNull ImageFilterView proxyTaskImage) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.msgUnread = msgUnread;
    this.proxyTaskImage = proxyTaskImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProxyTaskFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProxyTaskFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so attaching follows attachToParent alone. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.layout_proxy_task_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProxyTaskFloatWindowBinding bind(@NonNull View rootView) {
    // The root view itself is the clParent view.
    FrameLayout clParent = (FrameLayout) rootView;

    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when both children exist.
    int id;
    // If msgUnread is found but proxyTaskImage is not, id is left at ViewIds.proxyTaskImage and
    // the message names that resource.
    missingId: {
      id = ViewIds.msgUnread;
      TextView msgUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgUnread == null) {
        break missingId;
      }

      id = ViewIds.proxyTaskImage;
      ImageFilterView proxyTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (proxyTaskImage == null) {
        break missingId;
      }

      return new LayoutProxyTaskFloatWindowBinding((FrameLayout) rootView, clParent, msgUnread,
          proxyTaskImage);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
