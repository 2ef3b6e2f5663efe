/*
 * Gives typed access to an empty-state block of the chat list: an image and a title inside a
 * ConstraintLayout. Inflating or binding ends in bind, which finds the image and title. The root
 * itself serves as emptyLayout. If either child is missing, bind throws with its name rather than
 * returning a binding with nulls.
 */
package com.mivotec.im.databinding;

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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class IncludeChatListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empty;

  /**
   * This refers to the root view again, so it and getRoot() are identical.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  private IncludeChatListEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView empty,
      @NonNull ConstraintLayout emptyLayout, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view joins it only through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.include_chat_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups can fail here: empty and then emptyTitle. The first that fails decides
    // which id the message names.
    missingId: {
      id = ViewIds.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The root is cast in place, so a root of another class fails here with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = ViewIds.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new IncludeChatListEmptyBinding((ConstraintLayout) rootView, empty, emptyLayout,
          emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
