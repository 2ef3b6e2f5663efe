/*
 * Binds a floating window layout whose FrameLayout root also serves as clParent, alongside the
 * TextView msgUnread and the ImageFilterView proxyTaskImage. bind casts the root for clParent
 * before any lookup, so a root that is not a FrameLayout fails with a ClassCastException rather
 * than the missing-ID error. Only the two other children are looked up by ID. inflate builds the
 * view detached, optionally adds it to parent, and binds the new root.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

public final class LayoutProxyTaskFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so any change made through clParent also applies to the
   * view returned by getRoot.
   */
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
  public static LayoutProxyTaskFloatWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as clParent.
      FrameLayout clParent = (FrameLayout) rootView;

      // clParent needs no lookup, so the missing-ID path can report only msgUnread's or
      // proxyTaskImage's ID, tried in that order.
      id = R.id.au7;
      TextView msgUnread = ViewBindings.findChildViewById(rootView, id);
      if (msgUnread == null) {
        break missingId;
      }

      id = R.id.b03;
      ImageFilterView proxyTaskImage = ViewBindings.findChildViewById(rootView, id);
      if (proxyTaskImage == null) {
        break missingId;
      }

      // rootView is cast again here. The result is the same instance already held in clParent.
      return new LayoutProxyTaskFloatWindowBinding((FrameLayout) rootView, clParent, msgUnread,
          proxyTaskImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutProxyTaskFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root's XML layout parameters are not applied until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProxyTaskFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the new FrameLayout is returned and bound rather than parent.
    // Passing parent still gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.layout_proxy_task_float_window, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
