/*
 * Binds the box_task layout, whose ConstraintLayout root holds an icon image and two text views,
 * time and tvHint. inflate never lets the inflater attach the view and adds the root to parent
 * itself when asked. bind fails with a NullPointerException naming the first of icon, time and
 * tv_hint that it cannot find.
 */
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

public final class BoxTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvHint;

  private BoxTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView time, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.icon = icon;
    this.time = time;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.box_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same ViewIds.icon constant as BigLuckyBoxViewBinding, so both layouts must give
      // this child that same ID.
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Built only after all three views were found, so none of the public fields is ever null; a
      // root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new BoxTaskBinding((ConstraintLayout) rootView, icon, time, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
