package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for layout_dynamic_source_view (a merge layout: its views are added to the parent passed to inflate).
 */
public final class LayoutDynamicSourceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView ivImage;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImageMore;

  private LayoutDynamicSourceViewBinding(@NonNull View rootView, @NonNull ImageFilterView ivImage, @NonNull ImageView ivVideoState, @NonNull LinearLayout llImage, @NonNull LinearLayout llPhoto, @NonNull TextView tvImageCount, @NonNull TextView tvImageMore) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideoState = ivVideoState;
    this.llImage = llImage;
    this.llPhoto = llPhoto;
    this.tvImageCount = tvImageCount;
    this.tvImageMore = tvImageMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicSourceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_dynamic_source_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDynamicSourceViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivVideoState;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_image_more;
      TextView tvImageMore = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMore == null) {
        break missingId;
      }

      return new LayoutDynamicSourceViewBinding(rootView, ivImage, ivVideoState, llImage, llPhoto, tvImageCount, tvImageMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
