/*
 * Binds a layout whose ConstraintLayout root holds one required ImageView. Both inflate overloads
 * parse the layout and pass the new root to bind, which finds the image by id and builds the
 * instance. bind can also be called alone on a root inflated elsewhere. A missing image makes bind
 * throw a NullPointerException naming the id, so a built instance never holds a null view.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemEmotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emotion;

  private NimMessageItemEmotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emotion) {
    this.rootView = rootView;
    this.emotion = emotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemEmotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still takes layout params from parent but returns the new root rather
    // than parent, which is what bind needs. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(LayoutIds.nim_message_item_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemEmotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.emotion;
      ImageView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NimMessageItemEmotionBinding((ConstraintLayout) rootView, emotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
