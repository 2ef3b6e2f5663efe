/*
 * Binds the online status layout, whose LinearLayout root holds a status dot, a status text and a
 * CircularWaveView. inflate produces the view tree and bind wraps it. The root itself is also
 * exposed as onlineStateLayout, so only three ids are looked up. bind stops at the first missing
 * id and throws with its resource name, so every field of a returned binding is set.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.CircularWaveView;
import com.renmeza.Rhythm.R;

public final class OnlineStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the private root, offered as a public field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout onlineStateLayout;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CircularWaveView waveView;

  private OnlineStateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout onlineStateLayout, @NonNull View statusDot,
      @NonNull TextView statusText, @NonNull CircularWaveView waveView) {
    this.rootView = rootView;
    this.onlineStateLayout = onlineStateLayout;
    this.statusDot = statusDot;
    this.statusText = statusText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, so bind receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.online_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast rather than a lookup, so it cannot trigger the missing-view
      // path. A root that is not a LinearLayout throws ClassCastException here, before any id is
      // checked.
      LinearLayout onlineStateLayout = (LinearLayout) rootView;

      // Every break comes after an assignment to id, so the error path always has an id to name.
      id = R.id.b_u;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = R.id.b_v;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.c98;
      CircularWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new OnlineStateLayoutBinding((LinearLayout) rootView, onlineStateLayout, statusDot,
          statusText, waveView);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
