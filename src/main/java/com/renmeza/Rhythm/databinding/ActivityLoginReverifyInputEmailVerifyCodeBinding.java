package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for activity_login_reverify_input_email_verify_code.
 */
public final class ActivityLoginReverifyInputEmailVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout smsCodeLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  private ActivityLoginReverifyInputEmailVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode, @NonNull ImageView ivBack, @NonNull ConstraintLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout, @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvCommit, @NonNull TextView tvSend, @NonNull TextView tvServiceAgreement, @NonNull TextView tvTitle, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.smsCodeLayout = smsCodeLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
    this.tvCommit = tvCommit;
    this.tvSend = tvSend;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginReverifyInputEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyInputEmailVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_reverify_input_email_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyInputEmailVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sms_code_layout;
      ConstraintLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.sms_hint_layout;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_other_verify_way;
      TextView tvChooseOtherVerifyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOtherVerifyWay == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_service_agreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ActivityLoginReverifyInputEmailVerifyCodeBinding((ConstraintLayout) rootView, etCode, ivBack, smsCodeLayout, smsHintLayout, tvChooseOtherVerifyWay, tvCommit, tvSend, tvServiceAgreement, tvTitle, tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
