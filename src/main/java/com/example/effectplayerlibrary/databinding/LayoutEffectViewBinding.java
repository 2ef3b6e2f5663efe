package com.example.effectplayerlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.effectplayerlibrary.R;
import com.example.effectplayerlibrary.VideoEffectView;
import org.libpag.PAGView;

/**
 * Binding for layout_effect_view (a merge layout: its views are added to the parent passed to inflate).
 */
public final class LayoutEffectViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VideoEffectView videoEffectView;

  @NonNull
  public final PAGView videoPAGView;

  private LayoutEffectViewBinding(@NonNull View rootView, @NonNull VideoEffectView videoEffectView, @NonNull PAGView videoPAGView) {
    this.rootView = rootView;
    this.videoEffectView = videoEffectView;
    this.videoPAGView = videoPAGView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEffectViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_effect_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEffectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoEffectView;
      VideoEffectView videoEffectView = ViewBindings.findChildViewById(rootView, id);
      if (videoEffectView == null) {
        break missingId;
      }

      id = R.id.video_pagview;
      PAGView videoPAGView = ViewBindings.findChildViewById(rootView, id);
      if (videoPAGView == null) {
        break missingId;
      }

      return new LayoutEffectViewBinding(rootView, videoEffectView, videoPAGView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
