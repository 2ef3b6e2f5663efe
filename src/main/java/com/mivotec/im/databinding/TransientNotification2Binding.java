/*
 * Wraps the transient notification layout, whose root is a FrameLayout, exposing an avatar, a
 * cancel image and three text views as typed fields. inflate creates the layout and forwards its
 * root to bind. bind finds all five children before building the object, so a returned binding
 * never holds a null field.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TransientNotification2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReply;

  private TransientNotification2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView ivCancel, @NonNull TextView tvContent,
      @NonNull TextView tvNickname, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout rather than View, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static TransientNotification2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransientNotification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only provides layout params; inflate returns the new root because
    // attachToRoot is false.
    View root = inflater.inflate(LayoutIds.transient_notification2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransientNotification2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The first missing child breaks to the throw, leaving id at that child's id; later children
    // are not looked up.
    missingId: {
      id = ViewIds.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // The resource names here are tv_content and tv_nickname, so errors name those rather than
      // the field names tvContent and tvNickname.
      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new TransientNotification2Binding((FrameLayout) rootView, avatar, ivCancel, tvContent,
          tvNickname, tvReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
