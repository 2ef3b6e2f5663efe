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
 * Binding for view_live_guide3.
 */
public final class ViewLiveGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineGuide3;

  @NonNull
  public final TextView tvContentGuide3;

  @NonNull
  public final TextView tvCountGuide3;

  @NonNull
  public final TextView tvNextGuide3;

  @NonNull
  public final TextView tvNumberGuide3;

  private ViewLiveGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLineGuide3, @NonNull TextView tvContentGuide3, @NonNull TextView tvCountGuide3, @NonNull TextView tvNextGuide3, @NonNull TextView tvNumberGuide3) {
    this.rootView = rootView;
    this.ivLineGuide3 = ivLineGuide3;
    this.tvContentGuide3 = tvContentGuide3;
    this.tvCountGuide3 = tvCountGuide3;
    this.tvNextGuide3 = tvNextGuide3;
    this.tvNumberGuide3 = tvNumberGuide3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_live_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGuide3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_line_guide3;
      ImageView ivLineGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineGuide3 == null) {
        break missingId;
      }

      id = ViewIds.tv_content_guide3;
      TextView tvContentGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentGuide3 == null) {
        break missingId;
      }

      id = ViewIds.tv_count_guide3;
      TextView tvCountGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGuide3 == null) {
        break missingId;
      }

      id = ViewIds.tv_next_guide3;
      TextView tvNextGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGuide3 == null) {
        break missingId;
      }

      id = ViewIds.tv_number_guide3;
      TextView tvNumberGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGuide3 == null) {
        break missingId;
      }

      return new ViewLiveGuide3Binding((ConstraintLayout) rootView, ivLineGuide3, tvContentGuide3, tvCountGuide3, tvNextGuide3, tvNumberGuide3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
