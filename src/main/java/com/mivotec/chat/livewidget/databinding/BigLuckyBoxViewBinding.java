/*
 * Wraps a view inflated from the big_lucky_box_view layout, holding its ConstraintLayout root and
 * four typed children: icon, ivAvatar, tvTime and vStroke. inflate builds the tree and passes it
 * to bind. bind returns a binding only when all four lookups succeed; otherwise it throws a
 * NullPointerException naming the first absent ID in the order icon, iv_avatar, tv_time, v_stroke.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class BigLuckyBoxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BLTextView tvTime;

  @NonNull
  public final BLView vStroke;

  private BigLuckyBoxViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageFilterView ivAvatar, @NonNull BLTextView tvTime, @NonNull BLView vStroke) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivAvatar = ivAvatar;
    this.tvTime = tvTime;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigLuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigLuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.big_lucky_box_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigLuckyBoxViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can name whichever lookup came
    // back null.
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      BLTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.v_stroke;
      BLView vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new BigLuckyBoxViewBinding((ConstraintLayout) rootView, icon, ivAvatar, tvTime,
          vStroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
