package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

/**
 * Binding for dialog_multi_pk_time_selete.
 */
public final class DialogMultiPkTimeSeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RadioButton tbTime5;

  @NonNull
  public final RadioButton tbTime15;

  @NonNull
  public final RadioButton tbTime25;

  @NonNull
  public final RadioButton tbTime45;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogMultiPkTimeSeleteBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgTime, @NonNull RadioButton tbTime5, @NonNull RadioButton tbTime15, @NonNull RadioButton tbTime25, @NonNull RadioButton tbTime45, @NonNull TextView tvDec, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rgTime = rgTime;
    this.tbTime5 = tbTime5;
    this.tbTime15 = tbTime15;
    this.tbTime25 = tbTime25;
    this.tbTime45 = tbTime45;
    this.tvDec = tvDec;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiPkTimeSeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiPkTimeSeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.dialog_multi_pk_time_selete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiPkTimeSeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = ViewIds.tbTime5;
      RadioButton tbTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tbTime5 == null) {
        break missingId;
      }

      id = ViewIds.tbTime15;
      RadioButton tbTime15 = ViewBindings.findChildViewById(rootView, id);
      if (tbTime15 == null) {
        break missingId;
      }

      id = ViewIds.tbTime25;
      RadioButton tbTime25 = ViewBindings.findChildViewById(rootView, id);
      if (tbTime25 == null) {
        break missingId;
      }

      id = ViewIds.tbTime45;
      RadioButton tbTime45 = ViewBindings.findChildViewById(rootView, id);
      if (tbTime45 == null) {
        break missingId;
      }

      id = ViewIds.tvDec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMultiPkTimeSeleteBinding((ConstraintLayout) rootView, rgTime, tbTime5, tbTime15, tbTime25, tbTime45, tvDec, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
