/*
 * Binds a voice recording layout whose root is a RelativeLayout holding a microphone image, a
 * Chronometer and a text view. bind finds each child by id and throws, naming the first missing
 * one. Both inflate overloads create the layout detached and then pass its root to bind, adding it
 * to the parent only when asked.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class VoiceSendingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView microphone;

  @NonNull
  public final Chronometer voiceChronometer;

  @NonNull
  public final TextView voiceContent;

  private VoiceSendingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView microphone,
      @NonNull Chronometer voiceChronometer, @NonNull TextView voiceContent) {
    this.rootView = rootView;
    this.microphone = microphone;
    this.voiceChronometer = voiceChronometer;
    this.voiceContent = voiceContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSendingBinding bind(@NonNull View rootView) {
    int id;
    // As each lookup runs, id holds that view's id, so the error can name the view that was
    // missing.
    missingId: {
      id = ViewIds.microphone;
      ImageView microphone = ViewBindings.findChildViewById(rootView, id);
      if (microphone == null) {
        break missingId;
      }

      id = ViewIds.voice_chronometer;
      Chronometer voiceChronometer = ViewBindings.findChildViewById(rootView, id);
      if (voiceChronometer == null) {
        break missingId;
      }

      id = ViewIds.voice_content;
      TextView voiceContent = ViewBindings.findChildViewById(rootView, id);
      if (voiceContent == null) {
        break missingId;
      }

      // The root is cast here, so binding a view that is not a RelativeLayout throws
      // ClassCastException even when all three children were found.
      return new VoiceSendingBinding((RelativeLayout) rootView, microphone, voiceChronometer,
          voiceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params and the add happens below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.voice_sending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
