package com.bytedance.labcv.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.labcv.demo.R;
import com.bytedance.labcv.demo.view.ProgressBar;

/**
 * Binding for dialog_effect_dialog.
 */
public final class DialogEffectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final ProgressBar pbEffect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMakeup;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSpecialEffects;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSlider;

  private DialogEffectDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel, @NonNull ImageView ivLoading, @NonNull LinearLayout llTabBar, @NonNull ProgressBar pbEffect, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewMakeup, @NonNull TextView tvBeauty, @NonNull TextView tvFilter, @NonNull TextView tvReset, @NonNull TextView tvSpecialEffects, @NonNull TextView tvTitle, @NonNull View vSlider) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivLoading = ivLoading;
    this.llTabBar = llTabBar;
    this.pbEffect = pbEffect;
    this.recyclerView = recyclerView;
    this.recyclerViewMakeup = recyclerViewMakeup;
    this.tvBeauty = tvBeauty;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvSpecialEffects = tvSpecialEffects;
    this.tvTitle = tvTitle;
    this.vSlider = vSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_effect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_tab_bar;
      LinearLayout llTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabBar == null) {
        break missingId;
      }

      id = R.id.pb_effect;
      ProgressBar pbEffect = ViewBindings.findChildViewById(rootView, id);
      if (pbEffect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_makeup;
      RecyclerView recyclerViewMakeup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMakeup == null) {
        break missingId;
      }

      id = R.id.tv_beauty;
      TextView tvBeauty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeauty == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_special_effects;
      TextView tvSpecialEffects = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialEffects == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_slider;
      View vSlider = ViewBindings.findChildViewById(rootView, id);
      if (vSlider == null) {
        break missingId;
      }

      return new DialogEffectDialogBinding((ConstraintLayout) rootView, ivCancel, ivLoading, llTabBar, pbEffect, recyclerView, recyclerViewMakeup, tvBeauty, tvFilter, tvReset, tvSpecialEffects, tvTitle, vSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
