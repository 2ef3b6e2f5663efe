/*
 * Binds the invitation text and hang-up text of the layout_avchat_audio_calling layout. inflate
 * needs a non-null parent, adds the layout's views directly into it and binds that parent, so the
 * binding's root is the caller's ViewGroup. bind can also be called on its own to wrap any view
 * that already contains both ids.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatAudioCallingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView avchatInvitedTv;

  @NonNull
  public final TextView hangUp;

  /**
   * rootView is kept as a plain View, so bind applies no cast and accepts any container holding
   * both ids.
   */
  private LayoutAvchatAudioCallingBinding(@NonNull View rootView,
      @NonNull TextView avchatInvitedTv, @NonNull TextView hangUp) {
    this.rootView = rootView;
    this.avchatInvitedTv = avchatInvitedTv;
    this.hangUp = hangUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatAudioCallingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_audio_calling, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatAudioCallingBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      id = R.id.avchatInvitedTv;
      TextView avchatInvitedTv = ViewBindings.findChildViewById(rootView, id);
      if (avchatInvitedTv == null) {
        break missingId;
      }

      // Reached only after avchatInvitedTv was found, so a layout missing both ids reports
      // avchatInvitedTv.
      id = R.id.hangUp;
      TextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      return new LayoutAvchatAudioCallingBinding(rootView, avchatInvitedTv, hangUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
