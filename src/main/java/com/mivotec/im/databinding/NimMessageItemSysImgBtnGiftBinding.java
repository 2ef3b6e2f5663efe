/*
 * Binds the nim_message_item_sys_img_btn_gift layout: a ConstraintLayout root with a gift image,
 * three text views and a bottom background view. inflate parses the layout detached, attaches it
 * to parent on request and delegates to bind. bind walks ivGift, tvBtnShow, tvDetail, tvName and
 * vBottomBg in order, reassigning id before each lookup. It builds the instance only after all
 * five are found.
 */
package com.mivotec.im.databinding;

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

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemSysImgBtnGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivGift;

  @NonNull
  public final TextView tvBtnShow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View vBottomBg;

  private NimMessageItemSysImgBtnGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivGift, @NonNull TextView tvBtnShow, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvBtnShow = tvBtnShow;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemSysImgBtnGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemSysImgBtnGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemSysImgBtnGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.ivGift;
      ImageFilterView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.tvBtnShow;
      TextView tvBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnShow == null) {
        break missingId;
      }

      id = ViewIds.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type
      // causes ClassCastException.
      return new NimMessageItemSysImgBtnGiftBinding((ConstraintLayout) rootView, ivGift, tvBtnShow,
          tvDetail, tvName, vBottomBg);
    }
    // id still holds the last assigned value, which belongs to the absent view. For example, with
    // tvDetail missing, tvName and vBottomBg are never looked up and tvDetail is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
