/*
 * Binds the exo_custom_player_control_view layout, which exposes only its FrameLayout root.
 * inflate builds the tree and forwards it to bind, which wraps the root without searching for any
 * child view.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norravo.common.LayoutIds;

public final class ExoCustomPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ExoCustomPlayerControlViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoCustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoCustomPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.exo_custom_player_control_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoCustomPlayerControlViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so a null root is the only failure
    // checked, and it is reported by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new ExoCustomPlayerControlViewBinding((FrameLayout) rootView);
  }
}
