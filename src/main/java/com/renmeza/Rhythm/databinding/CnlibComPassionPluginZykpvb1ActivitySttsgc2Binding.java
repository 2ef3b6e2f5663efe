/*
 * Binds the hintText view of its layout. Both inflate paths end in bind, which looks up R.id.c14
 * under the root and then either wraps the root and the view, or throws a NullPointerException
 * whose message gives the id's resource name.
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
 * Holds the single hintText view of layout cnlib_com_renmeza_plugin_zykpvb1_activity_sttsgc2. A
 * missing view fails in bind, never later on field access.
 */
public final class CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  private CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root as a LinearLayout, narrowing the View type that ViewBinding.getRoot
    // declares.
    return rootView;
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach; the null parent is
    // harmless here because addView is then skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cnlib_com_renmeza_plugin_zykpvb1_activity_sttsgc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.c14);
      if (hintText == null) {
        id = R.id.c14;
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException.
      return new CnlibComPassionPluginZykpvb1ActivitySttsgc2Binding((LinearLayout) rootView,
          hintText);
    }
    // Runs only when the lookup failed, for example when the layout has no R.id.c14; the name is
    // resolved from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
