/*
 * Binds the say-hi dialog layout, whose root is a FrameLayout, to nine typed child references.
 * Callers either inflate the layout through the two inflate overloads or pass an existing tree to
 * bind. Every route ends in bind, which resolves the children in declaration order. It either
 * returns a fully populated binding or throws naming the first child it cannot find.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

public final class DialogSayHiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PRhCircleImageView ivAvatar;

  @NonNull
  public final ImageFilterView ivAvatarContainer;

  /**
   * This field is typed as TextView, so the view under id ado must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivCountryFlag;

  /**
   * This field is typed as ImageView, so the view under id aie must be an ImageView or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivProfileContainer;

  @NonNull
  public final PRhGenderAgeView ivUserLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSendMsgBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, which is why every
   * field is guaranteed non-null.
   */
  private DialogSayHiBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull PRhCircleImageView ivAvatar, @NonNull ImageFilterView ivAvatarContainer,
      @NonNull TextView ivCountryFlag, @NonNull ImageView ivProfileContainer,
      @NonNull PRhGenderAgeView ivUserLevel, @NonNull TextView tvNickname,
      @NonNull TextView tvSendMsgBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.close = close;
    this.ivAvatar = ivAvatar;
    this.ivAvatarContainer = ivAvatarContainer;
    this.ivCountryFlag = ivCountryFlag;
    this.ivProfileContainer = ivProfileContainer;
    this.ivUserLevel = ivUserLevel;
    this.tvNickname = tvNickname;
    this.tvSendMsgBtn = tvSendMsgBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent and no attachment, so the root's layout_ attributes get no
   * parent to produce layout params from.
   */
  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static DialogSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the FrameLayout root itself, which bind then searches;
    // with attach set to true the inflater would return parent.
    View root = inflater.inflate(R.layout.dialog_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only views below rootView are searched, so rootView itself never satisfies any of these ids.
   * It must also be a FrameLayout for the final cast.
   */
  @NonNull
  public static DialogSayHiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.oi;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.abu;
      PRhCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ac5;
      ImageFilterView ivAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarContainer == null) {
        break missingId;
      }

      id = R.id.ado;
      TextView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.aie;
      ImageView ivProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileContainer == null) {
        break missingId;
      }

      id = R.id.ak9;
      PRhGenderAgeView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.c00;
      TextView tvSendMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMsgBtn == null) {
        break missingId;
      }

      // The id c2d is also used for tvTitle in the random-meet and login layouts. Each lookup is
      // scoped to the subtree of the rootView it is given, so the shared id does not mix the
      // layouts up.
      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all nine lookups have succeeded.
      return new DialogSayHiBinding((FrameLayout) rootView, close, ivAvatar, ivAvatarContainer,
          ivCountryFlag, ivProfileContainer, ivUserLevel, tvNickname, tvSendMsgBtn, tvTitle);
    }
    // Example: if only c00 is absent, id is R.id.c00 here and the message ends with that entry's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
