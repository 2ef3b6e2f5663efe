/*
 * Binds a layout whose root is an AvChatMeetView with no child views bound, so bind only checks
 * for null and casts before wrapping the root. Both inflate overloads produce the view and pass it
 * to bind, and getRoot returns that view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.avchat.widget.AvChatMeetView;

public final class WidgetMeetCardLayoutBinding implements ViewBinding {
  @NonNull
  private final AvChatMeetView rootView;

  private WidgetMeetCardLayoutBinding(@NonNull AvChatMeetView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvChatMeetView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMeetCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeetCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_meet_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMeetCardLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView, and casting null succeeds in Java,
    // so this check keeps getRoot from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new WidgetMeetCardLayoutBinding((AvChatMeetView) rootView);
  }
}
