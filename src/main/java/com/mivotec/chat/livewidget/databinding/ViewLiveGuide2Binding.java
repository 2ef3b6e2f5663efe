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
 * Binding for view_live_guide2.
 */
public final class ViewLiveGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLineGuide2;

  @NonNull
  public final TextView tvContentGuide2;

  @NonNull
  public final TextView tvCountGuide2;

  @NonNull
  public final TextView tvNextGuide2;

  @NonNull
  public final TextView tvNumberGuide2;

  @NonNull
  public final TextView tvSkipGuide2;

  private ViewLiveGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLineGuide2, @NonNull TextView tvContentGuide2, @NonNull TextView tvCountGuide2, @NonNull TextView tvNextGuide2, @NonNull TextView tvNumberGuide2, @NonNull TextView tvSkipGuide2) {
    this.rootView = rootView;
    this.ivLineGuide2 = ivLineGuide2;
    this.tvContentGuide2 = tvContentGuide2;
    this.tvCountGuide2 = tvCountGuide2;
    this.tvNextGuide2 = tvNextGuide2;
    this.tvNumberGuide2 = tvNumberGuide2;
    this.tvSkipGuide2 = tvSkipGuide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_live_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveGuide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_line_guide2;
      ImageView ivLineGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLineGuide2 == null) {
        break missingId;
      }

      id = ViewIds.tv_content_guide2;
      TextView tvContentGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentGuide2 == null) {
        break missingId;
      }

      id = ViewIds.tv_count_guide2;
      TextView tvCountGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGuide2 == null) {
        break missingId;
      }

      id = ViewIds.tv_next_guide2;
      TextView tvNextGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextGuide2 == null) {
        break missingId;
      }

      id = ViewIds.tv_number_guide2;
      TextView tvNumberGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberGuide2 == null) {
        break missingId;
      }

      id = ViewIds.tv_skip_guide2;
      TextView tvSkipGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipGuide2 == null) {
        break missingId;
      }

      return new ViewLiveGuide2Binding((ConstraintLayout) rootView, ivLineGuide2, tvContentGuide2, tvCountGuide2, tvNextGuide2, tvNumberGuide2, tvSkipGuide2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
