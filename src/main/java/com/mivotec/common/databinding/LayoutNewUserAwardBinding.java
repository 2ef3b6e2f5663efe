/*
 * Binds a layout whose views are inflated straight into a parent supplied by the caller, so that
 * parent serves as the binding's root. Only a two-argument inflate is offered because inflation
 * here always adds the layout's views to a parent. bind then finds the close ImageView and the
 * TextView under that parent.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutNewUserAwardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivNewUserAwardClose;

  @NonNull
  public final TextView tvNewUserAward;

  private LayoutNewUserAwardBinding(@NonNull View rootView,
      @NonNull ImageView ivNewUserAwardClose, @NonNull TextView tvNewUserAward) {
    this.rootView = rootView;
    this.ivNewUserAwardClose = ivNewUserAwardClose;
    this.tvNewUserAward = tvNewUserAward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserAwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail at once with the message "parent", even though
    // the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent.
    // That is why parent, and not the returned view, is handed to bind.
    inflater.inflate(LayoutIds.layout_new_user_award, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNewUserAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_new_user_award_close;
      ImageView ivNewUserAwardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserAwardClose == null) {
        break missingId;
      }

      id = ViewIds.tv_new_user_award;
      TextView tvNewUserAward = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserAward == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so a parent of any type is accepted.
      return new LayoutNewUserAwardBinding(rootView, ivNewUserAwardClose, tvNewUserAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
