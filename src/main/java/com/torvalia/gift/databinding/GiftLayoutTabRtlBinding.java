/*
 * Binds the gift_layout_tab_rtl layout, a ConstraintLayout holding a MsgView and a title TextView,
 * to typed public fields. The inflate overloads build the tree and pass its root to bind. bind
 * returns a binding only when both children are found and otherwise throws, naming the missing id.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.tablayout.MsgView;

public final class GiftLayoutTabRtlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsgView rtvMsgTipRtl;

  @NonNull
  public final TextView tvTabTitleRtl;

  private GiftLayoutTabRtlBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsgView rtvMsgTipRtl, @NonNull TextView tvTabTitleRtl) {
    this.rootView = rootView;
    this.rtvMsgTipRtl = rtvMsgTipRtl;
    this.tvTabTitleRtl = tvTabTitleRtl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutTabRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayoutTabRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. addView below attaches it only on request.
    View root = inflater.inflate(R.layout.gift_layout_tab_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayoutTabRtlBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // If rtv_msg_tip_rtl is missing, the block is left with id still holding that id. The
    // exception names it, and tv_tab_title_rtl is never looked up.
    missingId: {
      id = R.id.rtv_msg_tip_rtl;
      MsgView rtvMsgTipRtl = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTipRtl == null) {
        break missingId;
      }

      id = R.id.tv_tab_title_rtl;
      TextView tvTabTitleRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleRtl == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new GiftLayoutTabRtlBinding((ConstraintLayout) rootView, rtvMsgTipRtl, tvTabTitleRtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
