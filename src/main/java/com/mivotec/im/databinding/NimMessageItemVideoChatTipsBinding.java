/*
 * Wraps the video chat tips item layout so callers reach its eight child views as typed fields.
 * inflate builds the layout and passes its root to bind, and bind can also be called on a view
 * tree inflated elsewhere. bind resolves every child before constructing the object, so it either
 * returns a binding with all fields set or returns none.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemVideoChatTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GridLayout propertyTransactionInformationGl;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private NimMessageItemVideoChatTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout clText,
      @NonNull ImageView image, @NonNull GridLayout propertyTransactionInformationGl,
      @NonNull View spaceView, @NonNull TextView text, @NonNull TextView text1,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clText = clText;
    this.image = image;
    this.propertyTransactionInformationGl = propertyTransactionInformationGl;
    this.spaceView = spaceView;
    this.text = text;
    this.text1 = text1;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemVideoChatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemVideoChatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false, so inflate returns
    // the new root rather than the parent.
    View root = inflater.inflate(LayoutIds.nim_message_item_video_chat_tips, parent, false);
    if (attachToParent) {
      // Adding the root by hand keeps it as the value passed to bind; a true flag with a null
      // parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemVideoChatTipsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Each break skips the return and lands on the error path with id still set to the failed
    // lookup, so only the first missing view, in this order, is reported.
    missingId: {
      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.clText;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.propertyTransactionInformationGl;
      GridLayout propertyTransactionInformationGl = ViewBindings.findChildViewById(rootView, id);
      if (propertyTransactionInformationGl == null) {
        break missingId;
      }

      id = ViewIds.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given view is not a ConstraintLayout, even
      // when every child was found.
      return new NimMessageItemVideoChatTipsBinding((ConstraintLayout) rootView, bottomLayout,
          clText, image, propertyTransactionInformationGl, spaceView, text, text1, topLayout);
    }
    // For example, if only text1 is missing, id holds ViewIds.text1 and the message carries that
    // resource's name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
