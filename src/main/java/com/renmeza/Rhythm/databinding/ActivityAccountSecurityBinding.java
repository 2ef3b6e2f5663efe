package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for activity_account_security.
 */
public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChangePwd;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clFacebook;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ImageView ivEmailArrow;

  @NonNull
  public final ImageView ivSecurityLevel;

  @NonNull
  public final View pointView;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailBind;

  @NonNull
  public final TextView tvFacebookBind;

  @NonNull
  public final TextView tvGoogleBind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvSecurityLevel;

  @NonNull
  public final TextView tvSecurityTip;

  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChangePwd, @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clGoogle, @NonNull ConstraintLayout clPhone, @NonNull ImageView ivEmailArrow, @NonNull ImageView ivSecurityLevel, @NonNull View pointView, @NonNull RelativeLayout rlCancelAccount, @NonNull TextView tvCancelAccount, @NonNull TextView tvChangePwd, @NonNull TextView tvDevice, @NonNull TextView tvEmail, @NonNull TextView tvEmailBind, @NonNull TextView tvFacebookBind, @NonNull TextView tvGoogleBind, @NonNull TextView tvPhone, @NonNull TextView tvPhoneBind, @NonNull TextView tvSecurityLevel, @NonNull TextView tvSecurityTip) {
    this.rootView = rootView;
    this.clChangePwd = clChangePwd;
    this.clEmail = clEmail;
    this.clFacebook = clFacebook;
    this.clGoogle = clGoogle;
    this.clPhone = clPhone;
    this.ivEmailArrow = ivEmailArrow;
    this.ivSecurityLevel = ivSecurityLevel;
    this.pointView = pointView;
    this.rlCancelAccount = rlCancelAccount;
    this.tvCancelAccount = tvCancelAccount;
    this.tvChangePwd = tvChangePwd;
    this.tvDevice = tvDevice;
    this.tvEmail = tvEmail;
    this.tvEmailBind = tvEmailBind;
    this.tvFacebookBind = tvFacebookBind;
    this.tvGoogleBind = tvGoogleBind;
    this.tvPhone = tvPhone;
    this.tvPhoneBind = tvPhoneBind;
    this.tvSecurityLevel = tvSecurityLevel;
    this.tvSecurityTip = tvSecurityTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_change_pwd;
      ConstraintLayout clChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (clChangePwd == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_facebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.iv_email_arrow;
      ImageView ivEmailArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailArrow == null) {
        break missingId;
      }

      id = R.id.iv_security_level;
      ImageView ivSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityLevel == null) {
        break missingId;
      }

      id = R.id.pointView;
      View pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account;
      RelativeLayout rlCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_change_pwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_bind;
      TextView tvEmailBind = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailBind == null) {
        break missingId;
      }

      id = R.id.tv_facebook_bind;
      TextView tvFacebookBind = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookBind == null) {
        break missingId;
      }

      id = R.id.tv_google_bind;
      TextView tvGoogleBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleBind == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind;
      TextView tvPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_security_level;
      TextView tvSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLevel == null) {
        break missingId;
      }

      id = R.id.tv_security_tip;
      TextView tvSecurityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTip == null) {
        break missingId;
      }

      return new ActivityAccountSecurityBinding((LinearLayout) rootView, clChangePwd, clEmail, clFacebook, clGoogle, clPhone, ivEmailArrow, ivSecurityLevel, pointView, rlCancelAccount, tvCancelAccount, tvChangePwd, tvDevice, tvEmail, tvEmailBind, tvFacebookBind, tvGoogleBind, tvPhone, tvPhoneBind, tvSecurityLevel, tvSecurityTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
