/*
 * Wraps a layout whose root is a LinearLayout and exposes that root twice, as getRoot() and as
 * relativeInvite, without looking up any child. Both inflate overloads end in bind, which only
 * checks for null and casts the view it is given.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class CustomviewPopmenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout relativeInvite;

  private CustomviewPopmenuViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout relativeInvite) {
    this.rootView = rootView;
    this.relativeInvite = relativeInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPopmenuViewBinding bind(@NonNull View rootView) {
    // Rejects a null root at once, so the exception names the argument rather than failing later
    // at a cast or a field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // relativeInvite and rootView are the same object, and a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout relativeInvite = (LinearLayout) rootView;

    return new CustomviewPopmenuViewBinding((LinearLayout) rootView, relativeInvite);
  }

  @NonNull
  public static CustomviewPopmenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPopmenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand below, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View view = inflater.inflate(LayoutIds.customview_popmenu_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
