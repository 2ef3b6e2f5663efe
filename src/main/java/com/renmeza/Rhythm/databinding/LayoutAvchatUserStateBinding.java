/*
 * Binds the three views of layout_avchat_user_state by inflating the layout straight into a
 * caller's parent and using that parent as the root. It uses the same ivState and waveView ids as
 * LayoutAvchatFindUserStateBinding, but binds ivState as ImageView rather than AppCompatImageView.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.CircularWaveView;
import com.renmeza.Rhythm.R;

public final class LayoutAvchatUserStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final CircularWaveView waveView;

  private LayoutAvchatUserStateBinding(@NonNull View rootView, @NonNull ImageView ivState,
      @NonNull TextView tvState, @NonNull CircularWaveView waveView) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvState = tvState;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, since it receives the views and becomes the binding's root.
   */
  @NonNull
  public static LayoutAvchatUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_user_state, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order ivState, tvState, waveView; the first one not found stops the rest,
   * and its id is named in the NullPointerException.
   */
  @NonNull
  public static LayoutAvchatUserStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aaa;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.bnk;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.c98;
      CircularWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new LayoutAvchatUserStateBinding(rootView, ivState, tvState, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
