package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for cl_home_gift_subtitle.
 */
public final class ClHomeGiftSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final ConstraintLayout giftViewParentLayout;

  @NonNull
  public final ImageView ivGiftSuitHelp;

  @NonNull
  public final TextView tvGiftSuitName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final FrameLayout tvNumberContainer;

  @NonNull
  public final TextView tvNumberRtl;

  @NonNull
  public final FrameLayout tvNumberRtlContainer;

  private ClHomeGiftSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftName, @NonNull ImageView giftView, @NonNull ConstraintLayout giftViewParentLayout, @NonNull ImageView ivGiftSuitHelp, @NonNull TextView tvGiftSuitName, @NonNull TextView tvNumber, @NonNull FrameLayout tvNumberContainer, @NonNull TextView tvNumberRtl, @NonNull FrameLayout tvNumberRtlContainer) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftView = giftView;
    this.giftViewParentLayout = giftViewParentLayout;
    this.ivGiftSuitHelp = ivGiftSuitHelp;
    this.tvGiftSuitName = tvGiftSuitName;
    this.tvNumber = tvNumber;
    this.tvNumberContainer = tvNumberContainer;
    this.tvNumberRtl = tvNumberRtl;
    this.tvNumberRtlContainer = tvNumberRtlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClHomeGiftSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClHomeGiftSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cl_home_gift_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClHomeGiftSubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giftName;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.gift_view_parent_layout;
      ConstraintLayout giftViewParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftViewParentLayout == null) {
        break missingId;
      }

      id = R.id.iv_gift_suit_help;
      ImageView ivGiftSuitHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSuitHelp == null) {
        break missingId;
      }

      id = R.id.tv_gift_suit_name;
      TextView tvGiftSuitName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSuitName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_container;
      FrameLayout tvNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContainer == null) {
        break missingId;
      }

      id = R.id.tv_number_rtl;
      TextView tvNumberRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtl == null) {
        break missingId;
      }

      id = R.id.tv_number_rtl_container;
      FrameLayout tvNumberRtlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtlContainer == null) {
        break missingId;
      }

      return new ClHomeGiftSubtitleBinding((ConstraintLayout) rootView, giftName, giftView, giftViewParentLayout, ivGiftSuitHelp, tvGiftSuitName, tvNumber, tvNumberContainer, tvNumberRtl, tvNumberRtlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
