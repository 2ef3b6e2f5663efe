/*
 * Gives typed access to the detailText TextView. inflate inflates the layout, optionally adds it
 * to a parent and passes the root to bind. bind finds R.id.c0y and returns a holder, or throws
 * with that id's resource name.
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
 * Wraps layout cnlib_com_renmeza_plugin_zykpvb1_activity_rbhvra0. The constructor is private, so
 * every instance has passed the check in bind and detailText is always set.
 */
public final class CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  /**
   * Only bind calls this, and only after the lookup succeeded; the views are stored as given,
   * without further checks.
   */
  private CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params, and the
    // root is added to it by hand below.
    View root = inflater.inflate(R.layout.cnlib_com_renmeza_plugin_zykpvb1_activity_rbhvra0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // that is not a TextView throws ClassCastException here.
      TextView detailText = ViewBindings.findChildViewById(rootView, R.id.c0y);
      if (detailText == null) {
        // id is set here, before the break, because the code after the block reads it.
        id = R.id.c0y;
        break missingId;
      }

      return new CnlibComPassionPluginZykpvb1ActivityRbhvra0Binding((LinearLayout) rootView,
          detailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
