package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

/**
 * Binding for activity_accost_template.
 */
public final class ActivityAccostTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccostTemplate;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ImageView ivAccostTemplate;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccostTemplate;

  @NonNull
  public final TextView tvTemplateStatus;

  private ActivityAccostTemplateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAccostTemplate, @NonNull ConstraintLayout clAdd, @NonNull ImageView ivAccostTemplate, @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvAccostTemplate, @NonNull TextView tvTemplateStatus) {
    this.rootView = rootView;
    this.clAccostTemplate = clAccostTemplate;
    this.clAdd = clAdd;
    this.ivAccostTemplate = ivAccostTemplate;
    this.titleBar = titleBar;
    this.tvAccostTemplate = tvAccostTemplate;
    this.tvTemplateStatus = tvTemplateStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccostTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accost_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccostTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_accost_template;
      ConstraintLayout clAccostTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clAccostTemplate == null) {
        break missingId;
      }

      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.iv_accost_template;
      ImageView ivAccostTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivAccostTemplate == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_accost_template;
      TextView tvAccostTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccostTemplate == null) {
        break missingId;
      }

      id = R.id.tv_template_status;
      TextView tvTemplateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateStatus == null) {
        break missingId;
      }

      return new ActivityAccostTemplateBinding((ConstraintLayout) rootView, clAccostTemplate, clAdd, ivAccostTemplate, binding_titleBar, tvAccostTemplate, tvTemplateStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
