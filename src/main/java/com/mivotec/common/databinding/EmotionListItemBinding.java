/*
 * Binds the emotion_list_item layout, a ConstraintLayout root with a TextView name and an
 * ImageView thumb. Both inflate overloads end in bind. bind finds the two children under the root
 * and throws a NullPointerException naming the resource of the first one not found, so any binding
 * it returns has both views.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class EmotionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView thumb;

  private EmotionListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.emotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionListItemBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    // name is checked before thumb. If name is missing, thumb is never searched for and the
    // message names name.
    missingId: {
      id = ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ViewIds.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new EmotionListItemBinding((ConstraintLayout) rootView, name, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
