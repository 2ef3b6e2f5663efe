/*
 * Gives typed access to the image and background of the customview_poploading layout. inflate
 * builds the tree and defers to bind, which needs only one lookup because the background field is
 * the RelativeLayout root itself.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CustomviewPoploadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final RelativeLayout llBg;

  private CustomviewPoploadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewTitle, @NonNull RelativeLayout llBg) {
    this.rootView = rootView;
    this.imageViewTitle = imageViewTitle;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPoploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPoploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets parent set layout params; a true attachToParent then adds the root
    // and requires a non-null parent.
    View root = inflater.inflate(LayoutIds.customview_poploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPoploadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      // llBg is the same object as the root from getRoot, so both fields change together; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llBg = (RelativeLayout) rootView;

      return new CustomviewPoploadingBinding((RelativeLayout) rootView, imageViewTitle, llBg);
    }
    // Reached only when imageViewTitle is missing, the single case that breaks out, so the message
    // always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
