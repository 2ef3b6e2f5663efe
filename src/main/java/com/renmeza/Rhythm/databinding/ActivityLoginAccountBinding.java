/*
 * Binds the activity_login_account layout, exposing two ImageViews, the nextButton and tvHello
 * TextViews, a PRhClearEditText and a BLLinearLayout. Callers get an instance from either inflate
 * overload, which inflates the layout and calls bind, or from bind on an existing view. bind
 * resolves six children by id and fails on the first absent one, so no caller ever receives a
 * partly filled binding.
 */
package com.renmeza.Rhythm.databinding;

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

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhClearEditText;

public final class ActivityLoginAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final PRhClearEditText phoneEdit;

  @NonNull
  public final BLLinearLayout phoneLayout;

  @NonNull
  public final TextView tvHello;

  private ActivityLoginAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull TextView nextButton,
      @NonNull PRhClearEditText phoneEdit, @NonNull BLLinearLayout phoneLayout,
      @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the flag false lets its layout params apply to root without
    // attaching it; the explicit addView then attaches only on request and assumes parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginAccountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Six lookups run in constructor-argument order; R.id.ivBack is also used by the fee-setting
    // binding, but each search is limited to this rootView.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.acm;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.avo;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ay4;
      PRhClearEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.ay5;
      BLLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.bud;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      return new ActivityLoginAccountBinding((ConstraintLayout) rootView, ivBack, ivBg, nextButton,
          phoneEdit, phoneLayout, tvHello);
    }
    // getResourceName gives the package-qualified name for id, which the message appends after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
