/*
 * Wraps one TextView, valueText, of its layout in a final holder. inflate creates the view tree
 * and always routes it through bind, so callers get either a holder with both references set or an
 * exception thrown before any holder exists.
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
 * Holds the valueText view of layout cnlib_com_renmeza_plugin_zykpvb1_activity_wppese4. The root
 * must be a LinearLayout and R.id.c1i must be under it.
 */
public final class CnlibComPassionPluginZykpvb1ActivityWppese4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueText;

  /**
   * The fields are final and set only here, so the holder keeps the same views for its whole
   * lifetime.
   */
  private CnlibComPassionPluginZykpvb1ActivityWppese4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityWppese4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityWppese4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a real parent lets the inflater build layout params for
    // the parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.cnlib_com_renmeza_plugin_zykpvb1_activity_wppese4, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivityWppese4Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.c1i);
      if (valueText == null) {
        id = R.id.c1i;
        break missingId;
      }

      return new CnlibComPassionPluginZykpvb1ActivityWppese4Binding((LinearLayout) rootView,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A view that is not found is reported as a NullPointerException carrying the full resource
    // name of R.id.c1i.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
