/*
 * Wraps the activity_login_reverify_input_phone_number layout in one object whose public final
 * fields hold its country row, phone entry, images, text views and service agreement view, each
 * typed as the layout declares it. Both inflate overloads end in bind, and bind can also be called
 * on a root that was inflated elsewhere. bind resolves every view once under the given root and
 * either returns a binding with all fields set or throws, so code holding a binding never needs
 * null checks on its fields.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhClearEditText;
import com.renmeza.Rhythm.tools.myview.PRhServiceAgreementView;

public final class ActivityLoginReverifyInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final PRhClearEditText phoneEdit;

  @NonNull
  public final BLLinearLayout phoneLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final PRhServiceAgreementView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Private so that bind, after its null checks, is the only way to get an instance; the
   * constructor only stores the references it is handed.
   */
  private ActivityLoginReverifyInputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull PRhClearEditText phoneEdit, @NonNull BLLinearLayout phoneLayout,
      @NonNull LinearLayout smsHintLayout, @NonNull TextView tvBtnSubmit,
      @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvCode, @NonNull TextView tvCountry,
      @NonNull PRhServiceAgreementView tvServiceAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, so every field points at a descendant of
    // this view.
    return rootView;
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; when attaching is asked for, addView does it afterwards.
    View root = inflater.inflate(R.layout.activity_login_reverify_input_phone_number, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so the code after it runs
    // only with id holding the first missing id; for example, if R.id.ay_ is absent, R.id.qc,
    // R.id.ivBack and R.id.a6r resolve, the fourth lookup breaks, and the message names R.id.ay_.
    missingId: {
      id = R.id.qc;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a6r;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ay_;
      PRhClearEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.aya;
      BLLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.b98;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

      id = R.id.bgk;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.bqr;
      TextView tvChooseOtherVerifyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOtherVerifyWay == null) {
        break missingId;
      }

      id = R.id.bh0;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.bhn;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bzt;
      PRhServiceAgreementView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bp4;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root passed in to
      // be a ConstraintLayout.
      return new ActivityLoginReverifyInputPhoneNumberBinding((ConstraintLayout) rootView,
          countryLayout, ivBack, ivBg, phoneEdit, phoneLayout, smsHintLayout, tvBtnSubmit,
          tvChooseOtherVerifyWay, tvCode, tvCountry, tvServiceAgreement, tvTitle, tvWay);
    }
    // getResourceName gives the id's full package:type/entry name for the message, and throwing
    // here means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
