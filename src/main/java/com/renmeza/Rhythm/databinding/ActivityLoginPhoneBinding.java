/*
 * Binds the activity_login_phone layout to typed references to nine child views. inflate builds
 * the tree from R.layout.activity_login_phone and calls bind, which looks up each view by id in
 * order. bind either builds the binding through the private constructor or throws with the
 * resource name of the first id it could not find. Six of the nine ids match those used by
 * ActivityLoginEmailBinding, so both layouts rely on those shared ids.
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

public final class ActivityLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryLayout;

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
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHello;

  /**
   * Private and called only from bind, so every field it sets has already been checked for null.
   */
  private ActivityLoginPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull TextView nextButton, @NonNull PRhClearEditText phoneEdit,
      @NonNull BLLinearLayout phoneLayout, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped, because no container can build
    // LayoutParams from them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_phone, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPhoneBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, so the exception below can name it.
    int id;
    missingId: {
      // countryLayout is checked first, so when it and later views are all missing, the exception
      // names R.id.qg.
      id = R.id.qg;
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      // From here on, the ids and types match ActivityLoginEmailBinding for ivBack, ivBg,
      // nextButton, phoneEdit and phoneLayout; tvHello follows after two extra lookups.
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

      // tvCode and tvCountry, together with countryLayout, are the three views this binding has
      // beyond the email one.
      id = R.id.bhg;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.bi3;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bud;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; rootView must be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new ActivityLoginPhoneBinding((ConstraintLayout) rootView, countryLayout, ivBack, ivBg,
          nextButton, phoneEdit, phoneLayout, tvCode, tvCountry, tvHello);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
