/*
 * Binds the emotion_tab_list_item layout, whose root is a single ImageView and the only view the
 * binding exposes, through getRoot(). inflate passes the new root to bind, which checks it for
 * null and casts it without any child lookups.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class EmotionTabListItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private EmotionTabListItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionTabListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionTabListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.emotion_tab_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionTabListItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that stops a null root from
    // producing a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmotionTabListItemBinding((ImageView) rootView);
  }
}
