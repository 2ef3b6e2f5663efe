/*
 * Wraps a layout whose root holds no id-bearing views, so the binding keeps only the root. inflate
 * attaches the layout to the given parent and binds that parent.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mivotec.chat.refactor.LayoutIds;

public final class LayoutLiveAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutLiveAnimationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.layout_live_animation, parent);
    // The root is the parent passed in, with the layout's views already attached to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimationBinding bind(@NonNull View rootView) {
    // The only check in this bind, since there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutLiveAnimationBinding(rootView);
  }
}
