/*
 * Binds a LinearLayout-rooted layout to a title ImageView and a content TextView. The flow runs
 * from inflate to bind to the private constructor, and the resulting fields are final and
 * non-null.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutImageToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewContent;

  private LayoutImageToastBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewTitle, @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.imageViewTitle = imageViewTitle;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment depends only on the caller's flag. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.layout_image_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title image first, then content text. The first null result breaks out with id
    // still set to that lookup's id, and any later lookups are skipped.
    missingId: {
      id = ViewIds.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      return new LayoutImageToastBinding((LinearLayout) rootView, imageViewTitle, textViewContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
