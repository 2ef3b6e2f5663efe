/*
 * Binds layout_avchat_find_user_state, whose root is a LinearLayout that also fills the
 * onlineStateLayout field. Unlike the bindings that inflate into a parent, inflate here creates a
 * separate root, optionally attaches it to parent, and bind then looks up the other three views
 * below that root, throwing on the first missing id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.CircularWaveView;
import com.renmeza.Rhythm.R;

public final class LayoutAvchatFindUserStateBinding implements ViewBinding {
  /**
   * rootView and onlineStateLayout refer to the same LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout onlineStateLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CircularWaveView waveView;

  private LayoutAvchatFindUserStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayout onlineStateLayout,
      @NonNull TextView statusText, @NonNull CircularWaveView waveView) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.onlineStateLayout = onlineStateLayout;
    this.statusText = statusText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatFindUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvchatFindUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; the add happens next only when asked for. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_avchat_find_user_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvchatFindUserStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aaa;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // No lookup here, because this view is the root itself; the cast throws ClassCastException
      // if bind is given a root that is not a LinearLayout.
      LinearLayout onlineStateLayout = (LinearLayout) rootView;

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

      // The same cast root is passed twice, once as the root and once as onlineStateLayout.
      return new LayoutAvchatFindUserStateBinding((LinearLayout) rootView, ivState,
          onlineStateLayout, statusText, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
