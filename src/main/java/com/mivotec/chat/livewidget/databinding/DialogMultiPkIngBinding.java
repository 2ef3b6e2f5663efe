package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * Binding for dialog_multi_pk_ing.
 */
public final class DialogMultiPkIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLeftAvatar1;

  @NonNull
  public final ImageView ivLeftAvatar2;

  @NonNull
  public final ImageView ivLeftAvatar3;

  @NonNull
  public final ImageView ivMuteLeft1;

  @NonNull
  public final ImageView ivMuteLeft2;

  @NonNull
  public final ImageView ivMuteLeft3;

  @NonNull
  public final ImageView ivMuteRight1;

  @NonNull
  public final ImageView ivMuteRight2;

  @NonNull
  public final ImageView ivMuteRight3;

  @NonNull
  public final ImageView ivRightAvatar1;

  @NonNull
  public final ImageView ivRightAvatar2;

  @NonNull
  public final ImageView ivRightAvatar3;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLeftNickname1;

  @NonNull
  public final TextView tvLeftNickname2;

  @NonNull
  public final TextView tvLeftNickname3;

  @NonNull
  public final TextView tvRightNickname1;

  @NonNull
  public final TextView tvRightNickname2;

  @NonNull
  public final TextView tvRightNickname3;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiPkIngBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView ivLeftAvatar1, @NonNull ImageView ivLeftAvatar2, @NonNull ImageView ivLeftAvatar3, @NonNull ImageView ivMuteLeft1, @NonNull ImageView ivMuteLeft2, @NonNull ImageView ivMuteLeft3, @NonNull ImageView ivMuteRight1, @NonNull ImageView ivMuteRight2, @NonNull ImageView ivMuteRight3, @NonNull ImageView ivRightAvatar1, @NonNull ImageView ivRightAvatar2, @NonNull ImageView ivRightAvatar3, @NonNull TextView tvExit, @NonNull TextView tvLeftNickname1, @NonNull TextView tvLeftNickname2, @NonNull TextView tvLeftNickname3, @NonNull TextView tvRightNickname1, @NonNull TextView tvRightNickname2, @NonNull TextView tvRightNickname3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLeftAvatar1 = ivLeftAvatar1;
    this.ivLeftAvatar2 = ivLeftAvatar2;
    this.ivLeftAvatar3 = ivLeftAvatar3;
    this.ivMuteLeft1 = ivMuteLeft1;
    this.ivMuteLeft2 = ivMuteLeft2;
    this.ivMuteLeft3 = ivMuteLeft3;
    this.ivMuteRight1 = ivMuteRight1;
    this.ivMuteRight2 = ivMuteRight2;
    this.ivMuteRight3 = ivMuteRight3;
    this.ivRightAvatar1 = ivRightAvatar1;
    this.ivRightAvatar2 = ivRightAvatar2;
    this.ivRightAvatar3 = ivRightAvatar3;
    this.tvExit = tvExit;
    this.tvLeftNickname1 = tvLeftNickname1;
    this.tvLeftNickname2 = tvLeftNickname2;
    this.tvLeftNickname3 = tvLeftNickname3;
    this.tvRightNickname1 = tvRightNickname1;
    this.tvRightNickname2 = tvRightNickname2;
    this.tvRightNickname3 = tvRightNickname3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_multi_pk_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkIngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar1;
      ImageView ivLeftAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar2;
      ImageView ivLeftAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.ivLeftAvatar3;
      ImageView ivLeftAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAvatar3 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft1;
      ImageView ivMuteLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft1 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft2;
      ImageView ivMuteLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft2 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteLeft3;
      ImageView ivMuteLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteLeft3 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight1;
      ImageView ivMuteRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight1 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight2;
      ImageView ivMuteRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight2 == null) {
        break missingId;
      }

      id = ViewIds.ivMuteRight3;
      ImageView ivMuteRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteRight3 == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar1;
      ImageView ivRightAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar1 == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar2;
      ImageView ivRightAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar2 == null) {
        break missingId;
      }

      id = ViewIds.ivRightAvatar3;
      ImageView ivRightAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatar3 == null) {
        break missingId;
      }

      id = ViewIds.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname1;
      TextView tvLeftNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname1 == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname2;
      TextView tvLeftNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname2 == null) {
        break missingId;
      }

      id = ViewIds.tvLeftNickname3;
      TextView tvLeftNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNickname3 == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname1;
      TextView tvRightNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname1 == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname2;
      TextView tvRightNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname2 == null) {
        break missingId;
      }

      id = ViewIds.tvRightNickname3;
      TextView tvRightNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNickname3 == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultiPkIngBinding((ConstraintLayout) rootView, ivBg, ivLeftAvatar1, ivLeftAvatar2, ivLeftAvatar3, ivMuteLeft1, ivMuteLeft2, ivMuteLeft3, ivMuteRight1, ivMuteRight2, ivMuteRight3, ivRightAvatar1, ivRightAvatar2, ivRightAvatar3, tvExit, tvLeftNickname1, tvLeftNickname2, tvLeftNickname3, tvRightNickname1, tvRightNickname2, tvRightNickname3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
