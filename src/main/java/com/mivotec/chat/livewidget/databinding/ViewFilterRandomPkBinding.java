package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * Binding for view_filter_random_pk.
 */
public final class ViewFilterRandomPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScope;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llScope;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvSex;

  private ViewFilterRandomPkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScope, @NonNull ImageView ivSex, @NonNull LinearLayout llScope, @NonNull LinearLayout llSex, @NonNull TextView tvScope, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivScope = ivScope;
    this.ivSex = ivSex;
    this.llScope = llScope;
    this.llSex = llSex;
    this.tvScope = tvScope;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterRandomPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterRandomPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_filter_random_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterRandomPkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_scope;
      ImageView ivScope = ViewBindings.findChildViewById(rootView, id);
      if (ivScope == null) {
        break missingId;
      }

      id = ViewIds.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = ViewIds.ll_scope;
      LinearLayout llScope = ViewBindings.findChildViewById(rootView, id);
      if (llScope == null) {
        break missingId;
      }

      id = ViewIds.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = ViewIds.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = ViewIds.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ViewFilterRandomPkBinding((LinearLayout) rootView, ivScope, ivSex, llScope, llSex, tvScope, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
