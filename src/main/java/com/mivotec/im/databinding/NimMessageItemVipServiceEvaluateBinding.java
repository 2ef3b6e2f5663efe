/*
 * Wraps the VIP service evaluation item layout, exposing its EvaluateView and two text views as
 * typed fields. inflate creates the layout and passes its root to bind. bind resolves all three
 * children before building the object, so no field of a returned binding is null.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.EvaluateView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemVipServiceEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EvaluateView evaluateView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEvaluateHint;

  private NimMessageItemVipServiceEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EvaluateView evaluateView, @NonNull TextView tvConfirm,
      @NonNull TextView tvEvaluateHint) {
    this.rootView = rootView;
    this.evaluateView = evaluateView;
    this.tvConfirm = tvConfirm;
    this.tvEvaluateHint = tvEvaluateHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemVipServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemVipServiceEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.nim_message_item_vip_service_evaluate, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root as the bind argument; attachToParent true with a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemVipServiceEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in declaration order; the first null breaks out to the throw below, so later
    // views are not checked.
    missingId: {
      id = ViewIds.evaluateView;
      EvaluateView evaluateView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateView == null) {
        break missingId;
      }

      id = ViewIds.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tvEvaluateHint;
      TextView tvEvaluateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new NimMessageItemVipServiceEvaluateBinding((ConstraintLayout) rootView, evaluateView,
          tvConfirm, tvEvaluateHint);
    }
    // If tvConfirm is missing, id still equals ViewIds.tvConfirm, and that resource's name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
