/*
 * Binds the one-view chronometer layout. inflate adds the layout's views to the given parent and
 * bind then finds the Chronometer under that parent, throwing a NullPointerException that names
 * the id when it is absent.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LayoutAvchatChatChronometerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chronometer chronometer;

  private LayoutAvchatChatChronometerBinding(@NonNull View rootView,
      @NonNull Chronometer chronometer) {
    this.rootView = rootView;
    this.chronometer = chronometer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatChatChronometerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_chat_chronometer, parent);
    // The parent itself is bound, so getRoot returns the caller's parent rather than a view from
    // the layout.
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatChatChronometerBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id that can reach the error path is R.id.chronometer.
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      return new LayoutAvchatChatChronometerBinding(rootView, chronometer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
