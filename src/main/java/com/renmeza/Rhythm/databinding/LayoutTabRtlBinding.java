/*
 * Binds the right-to-left tab layout to typed references. inflate builds the view tree, bind looks
 * up the MsgView and the title TextView by id, and the private constructor stores them with the
 * ConstraintLayout root. If either child is missing, bind throws and names that child's resource.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.renmeza.Rhythm.R;

public final class LayoutTabRtlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsgView rtvMsgTipRtl;

  @NonNull
  public final TextView tvTabTitleRtl;

  private LayoutTabRtlBinding(@NonNull ConstraintLayout rootView, @NonNull MsgView rtvMsgTipRtl,
      @NonNull TextView tvTabTitleRtl) {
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
  public static LayoutTabRtlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabRtlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent; addView below attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.layout_tab_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabRtlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this lookup fails, id keeps this value and the title lookup never runs, so the
      // exception names the MsgView.
      id = R.id.b5u;
      MsgView rtvMsgTipRtl = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTipRtl == null) {
        break missingId;
      }

      id = R.id.c0u;
      TextView tvTabTitleRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitleRtl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutTabRtlBinding((ConstraintLayout) rootView, rtvMsgTipRtl, tvTabTitleRtl);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
