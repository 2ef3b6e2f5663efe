/*
 * Gives typed access to the pre-call dialog layout. The layout shows a left and a right avatar,
 * each with a PAG animation frame and a nickname, plus background images, a close image, title,
 * text, tips and price texts and a call button container. The inflate overloads create the tree
 * and pass it to bind. bind looks up fourteen children by id in declaration order and builds the
 * binding only when all fourteen exist. Otherwise it throws naming the first missing id.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

import org.libpag.PAGView;

public final class DialogBeforeCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * beforeCallBg and ivBg are separate ImageViews with separate ids.
   */
  @NonNull
  public final ImageView beforeCallBg;

  /**
   * The call control is a LinearLayout container, not a button widget.
   */
  @NonNull
  public final LinearLayout beforeCallCall;

  @NonNull
  public final ImageView beforeCallClose;

  @NonNull
  public final TextView beforeCallText;

  @NonNull
  public final TextView beforeCallTips;

  @NonNull
  public final TextView beforeCallTitle;

  @NonNull
  public final TextView callPrice;

  @NonNull
  public final ImageView ivBg;

  /**
   * The avatars are ImageFilterView from the ConstraintLayout utils package, not plain ImageView.
   */
  @NonNull
  public final ImageFilterView leftAvatar;

  /**
   * Typed as org.libpag PAGView, so the frame is found and held as that library's view class.
   */
  @NonNull
  public final PAGView leftAvatarFrame;

  @NonNull
  public final TextView leftNickname;

  @NonNull
  public final ImageFilterView rightAvatar;

  @NonNull
  public final PAGView rightAvatarFrame;

  @NonNull
  public final TextView rightNickname;

  /**
   * bind is the only caller; many parameters share TextView or ImageView types, so a reordered
   * argument list would still compile but wire fields to the wrong views.
   */
  private DialogBeforeCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beforeCallBg, @NonNull LinearLayout beforeCallCall,
      @NonNull ImageView beforeCallClose, @NonNull TextView beforeCallText,
      @NonNull TextView beforeCallTips, @NonNull TextView beforeCallTitle,
      @NonNull TextView callPrice, @NonNull ImageView ivBg, @NonNull ImageFilterView leftAvatar,
      @NonNull PAGView leftAvatarFrame, @NonNull TextView leftNickname,
      @NonNull ImageFilterView rightAvatar, @NonNull PAGView rightAvatarFrame,
      @NonNull TextView rightNickname) {
    this.rootView = rootView;
    this.beforeCallBg = beforeCallBg;
    this.beforeCallCall = beforeCallCall;
    this.beforeCallClose = beforeCallClose;
    this.beforeCallText = beforeCallText;
    this.beforeCallTips = beforeCallTips;
    this.beforeCallTitle = beforeCallTitle;
    this.callPrice = callPrice;
    this.ivBg = ivBg;
    this.leftAvatar = leftAvatar;
    this.leftAvatarFrame = leftAvatarFrame;
    this.leftNickname = leftNickname;
    this.rightAvatar = rightAvatar;
    this.rightAvatarFrame = rightAvatarFrame;
    this.rightNickname = rightNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeforeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeforeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_before_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeforeCallBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break out of this block leaves id set to the
    // first id not found.
    missingId: {
      id = ViewIds.beforeCallBg;
      ImageView beforeCallBg = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallBg == null) {
        break missingId;
      }

      id = ViewIds.beforeCallCall;
      LinearLayout beforeCallCall = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallCall == null) {
        break missingId;
      }

      id = ViewIds.beforeCallClose;
      ImageView beforeCallClose = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallClose == null) {
        break missingId;
      }

      id = ViewIds.beforeCallText;
      TextView beforeCallText = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallText == null) {
        break missingId;
      }

      id = ViewIds.beforeCallTips;
      TextView beforeCallTips = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallTips == null) {
        break missingId;
      }

      id = ViewIds.beforeCallTitle;
      TextView beforeCallTitle = ViewBindings.findChildViewById(rootView, id);
      if (beforeCallTitle == null) {
        break missingId;
      }

      id = ViewIds.callPrice;
      TextView callPrice = ViewBindings.findChildViewById(rootView, id);
      if (callPrice == null) {
        break missingId;
      }

      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.leftAvatar;
      // The found view is assigned straight to ImageFilterView through findChildViewById's generic
      // return, so a view of another class under this id throws ClassCastException here.
      ImageFilterView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = ViewIds.leftAvatarFrame;
      // As with the avatars, a view under this id that is not a PAGView fails at this assignment
      // rather than with the missing-view message.
      PAGView leftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.leftNickname;
      TextView leftNickname = ViewBindings.findChildViewById(rootView, id);
      if (leftNickname == null) {
        break missingId;
      }

      id = ViewIds.rightAvatar;
      ImageFilterView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = ViewIds.rightAvatarFrame;
      PAGView rightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.rightNickname;
      TextView rightNickname = ViewBindings.findChildViewById(rootView, id);
      if (rightNickname == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root must be a
      // ConstraintLayout for this cast to succeed.
      return new DialogBeforeCallBinding((ConstraintLayout) rootView, beforeCallBg, beforeCallCall,
          beforeCallClose, beforeCallText, beforeCallTips, beforeCallTitle, callPrice, ivBg,
          leftAvatar, leftAvatarFrame, leftNickname, rightAvatar, rightAvatarFrame, rightNickname);
    }
    // getResourceName maps the failed numeric id to its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
