/*
 * Binds layout_vip_expire, a layout with a ConstraintLayout root that holds a close image, a
 * BLTextView and an AlwaysMarqueeTextView. Both inflate overloads lead into bind, which finds the
 * three views under the root in a fixed order and throws if any is absent, so the fields are set
 * only for a complete layout.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

public final class LayoutVipExpireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipClose;

  @NonNull
  public final BLTextView tvRenewVip;

  @NonNull
  public final AlwaysMarqueeTextView tvVipMsg;

  private LayoutVipExpireBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipClose,
      @NonNull BLTextView tvRenewVip, @NonNull AlwaysMarqueeTextView tvVipMsg) {
    this.rootView = rootView;
    this.ivVipClose = ivVipClose;
    this.tvRenewVip = tvRenewVip;
    this.tvVipMsg = tvVipMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the parent only shapes layout params;
    // addView then attaches the root, and it throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.layout_vip_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipExpireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.akk;
      ImageView ivVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipClose == null) {
        break missingId;
      }

      id = R.id.bz8;
      BLTextView tvRenewVip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewVip == null) {
        break missingId;
      }

      id = R.id.c32;
      // The lookup's result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of reaching the null check.
      AlwaysMarqueeTextView tvVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new LayoutVipExpireBinding((ConstraintLayout) rootView, ivVipClose, tvRenewVip,
          tvVipMsg);
    }
    // Runs only after a break, when id holds the value of the failed lookup; getResourceName gives
    // its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
