package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for activity_accost_template_edit.
 */
public final class ActivityAccostTemplateEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCount;

  private ActivityAccostTemplateEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull ImageView ivPhoto, @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccostTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccostTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accost_template_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccostTemplateEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityAccostTemplateEditBinding((ConstraintLayout) rootView, etContent, ivAdd, ivDelete, ivPhoto, binding_titleBar, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
