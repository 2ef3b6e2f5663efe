/*
 * Turns an inflated layout into a typed holder. Both inflate overloads inflate the layout and hand
 * its root to bind, which looks up the one TextView by R.id.c1z and then either builds the holder
 * or throws an exception naming the missing id.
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

import com.renmeza.Rhythm.R;

/**
 * Holds the views of layout cnlib_com_renmeza_plugin_zykpvb1_activity_nyvcrf5. Instances come only
 * from bind, which checks every view first, so neither field is ever null.
 */
public final class CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  private CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cnlib_com_renmeza_plugin_zykpvb1_activity_nyvcrf5, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.c1z);
      if (infoText == null) {
        id = R.id.c1z;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new CnlibComPassionPluginZykpvb1ActivityNyvcrf5Binding((LinearLayout) rootView,
          infoText);
    }
    // Reached only through the break above; getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
