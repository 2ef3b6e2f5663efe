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
 * Binding for view_live_guide1.
 */
public final class ViewLiveGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineGuide1;

  @NonNull
  public final TextView tvContentGuide1;

  @NonNull
  public final TextView tvCountGuide1;

  @NonNull
  public final TextView tvNextGuide1;

  @NonNull
  public final TextView tvNumberGuide1;

  @NonNull
  public final TextView tvSkipGuide1;

  private ViewLiveGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLineGuide1, @NonNull TextView tvContentGuide1, @NonNull TextView tvCountGuide1, @NonNull TextView tvNextGuide1, @NonNull TextView tvNumberGuide1, @NonNull TextView tvSkipGuide1) {
    this.rootView = rootView;
    this.ivLineGuide1 = ivLineGuide1;
    this.tvContentGuide1 = tvContentGuide1;
    this.tvCountGuide1 = tvCountGuide1;
    this.tvNextGuide1 = tvNextGuide1;
    this.tvNumberGuide1 = tvNumberGuide1;
    this.tvSkipGuide1 = tvSkipGuide1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_live_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_line_guide1;
      ImageView ivLineGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineGuide1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content_guide1;
      TextView tvContentGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentGuide1 == null) {
        break missingId;
      }

      id = ViewIds.tv_count_guide1;
      TextView tvCountGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGuide1 == null) {
        break missingId;
      }

      id = ViewIds.tv_next_guide1;
      TextView tvNextGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGuide1 == null) {
        break missingId;
      }

      id = ViewIds.tv_number_guide1;
      TextView tvNumberGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGuide1 == null) {
        break missingId;
      }

      id = ViewIds.tv_skip_guide1;
      TextView tvSkipGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipGuide1 == null) {
        break missingId;
      }

      return new ViewLiveGuide1Binding((ConstraintLayout) rootView, ivLineGuide1, tvContentGuide1, tvCountGuide1, tvNextGuide1, tvNumberGuide1, tvSkipGuide1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
