package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for activity_login_reverify_input_email_address.
 */
public final class ActivityLoginReverifyInputEmailAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  private ActivityLoginReverifyInputEmailAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailEdit, @NonNull ImageView ivBack, @NonNull TextView tvBtnSubmit, @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvServiceAgreement, @NonNull TextView tvTitle, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.ivBack = ivBack;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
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
  public static ActivityLoginReverifyInputEmailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyInputEmailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_reverify_input_email_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyInputEmailAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBtnSubmit;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.tvChooseOtherVerifyWay;
      TextView tvChooseOtherVerifyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOtherVerifyWay == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      return new ActivityLoginReverifyInputEmailAddressBinding((ConstraintLayout) rootView, emailEdit, ivBack, tvBtnSubmit, tvChooseOtherVerifyWay, tvServiceAgreement, tvTitle, tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
