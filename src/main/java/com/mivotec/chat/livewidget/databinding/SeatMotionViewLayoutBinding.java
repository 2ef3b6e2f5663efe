package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * Binding for seat_motion_view_layout.
 */
public final class SeatMotionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMotionWebp;

  private SeatMotionViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMotionWebp) {
    this.rootView = rootView;
    this.ivMotionWebp = ivMotionWebp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatMotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatMotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.seat_motion_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatMotionViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_motion_webp;
      ImageView ivMotionWebp = ViewBindings.findChildViewById(rootView, id);
      if (ivMotionWebp == null) {
        break missingId;
      }

      return new SeatMotionViewLayoutBinding((FrameLayout) rootView, ivMotionWebp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
