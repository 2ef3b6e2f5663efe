/*
 * Wraps layout_mqtt_lost_view, a ConstraintLayout root holding one required TextView bound as
 * mqttLostTips. Either inflate overload creates the tree and hands it to bind. bind looks up that
 * id and builds the binding, or throws a NullPointerException naming the absent view.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class LayoutMqttLostViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mqttLostTips;

  /**
   * Private, so instances come only from bind after the child lookup has succeeded.
   */
  private LayoutMqttLostViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mqttLostTips) {
    this.rootView = rootView;
    this.mqttLostTips = mqttLostTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMqttLostViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMqttLostViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and the view is attached below; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_mqtt_lost_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMqttLostViewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only ever report mqttLostTips.
    missingId: {
      id = ViewIdResources.mqttLostTips;
      TextView mqttLostTips = ViewBindings.findChildViewById(rootView, id);
      if (mqttLostTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMqttLostViewBinding((ConstraintLayout) rootView, mqttLostTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
