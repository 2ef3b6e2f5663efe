/*
 * Gives typed access to the include_chat_search_empty layout: an ImageView and a TextView inside a
 * ConstraintLayout root. inflate builds the layout and calls bind, or bind is called directly on
 * an existing view. bind finds both children by id, reuses the root itself as emptyLayout, and
 * throws with the resource name of the first missing child.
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

public final class IncludeChatSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empty;

  /**
   * The same object as the root view, not a separate child; getRoot and this field always return
   * one instance.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView emptyTitle;

  private IncludeChatSearchEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView empty, @NonNull ConstraintLayout emptyLayout,
      @NonNull TextView emptyTitle) {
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
  public static IncludeChatSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.include_chat_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.empty;
      ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView, so the root is taken by cast rather than
      // by lookup; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = ViewIds.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new IncludeChatSearchEmptyBinding((ConstraintLayout) rootView, empty, emptyLayout,
          emptyTitle);
    }
    // At this point id holds whichever of empty or emptyTitle was looked up last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
