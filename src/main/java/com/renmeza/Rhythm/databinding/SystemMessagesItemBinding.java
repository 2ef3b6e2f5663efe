/*
 * Binds one system message row under a ConstraintLayout root: a picture in an ImageFilterView and
 * text views for content, time, title and unread state. Both inflate overloads run through bind,
 * which finds the five children in field order beneath the root. It returns a binding only when
 * all five are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing ID.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class SystemMessagesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageFilterView sdvPic;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unread;

  private SystemMessagesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull ImageFilterView sdvPic, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView unread) {
    this.rootView = rootView;
    this.content = content;
    this.sdvPic = sdvPic;
    this.time = time;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if requested, happens through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.system_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMessagesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss, with id left at that view; if the unread text is missing, id
    // is R.id.c41 when the block exits.
    missingId: {
      id = R.id.pq;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.b7h;
      ImageFilterView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.bdn;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.c41;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a differently typed root throws
      // ClassCastException here.
      return new SystemMessagesItemBinding((ConstraintLayout) rootView, content, sdvPic, time,
          title, unread);
    }
    // Only a break leads here, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
