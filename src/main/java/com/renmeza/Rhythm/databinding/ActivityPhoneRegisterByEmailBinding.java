/*
 * Wraps the activity_phone_register_by_email layout, exposing as typed fields its code, password
 * and invitation user id entry boxes, their row layouts, the eye image, the commit, send, forget
 * and password-rule text views, and the shared header and agreement views. Every path to an
 * instance goes through bind: the inflate overloads inflate the layout and pass its root there,
 * and bind resolves all eighteen views before anything is built. If any one view is absent, no
 * binding exists and a NullPointerException reports the first absent id, so callers can use every
 * field without checking it.
 */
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

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhServiceAgreementView;

public final class ActivityPhoneRegisterByEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationUserId;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final BLLinearLayout llInvitationUserId;

  @NonNull
  public final BLLinearLayout pwdLayout;

  @NonNull
  public final BLLinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPwdRule;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final PRhServiceAgreementView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Private; bind is the only caller and passes only views it has already found, in the same order
   * as the fields.
   */
  private ActivityPhoneRegisterByEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etInvitationUserId, @NonNull EditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivEye,
      @NonNull BLLinearLayout llInvitationUserId, @NonNull BLLinearLayout pwdLayout,
      @NonNull BLLinearLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout,
      @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvCommit,
      @NonNull TextView tvForget, @NonNull TextView tvPwdRule, @NonNull TextView tvSend,
      @NonNull PRhServiceAgreementView tvServiceAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etInvitationUserId = etInvitationUserId;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivEye = ivEye;
    this.llInvitationUserId = llInvitationUserId;
    this.pwdLayout = pwdLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
    this.tvCommit = tvCommit;
    this.tvForget = tvForget;
    this.tvPwdRule = tvPwdRule;
    this.tvSend = tvSend;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind; the binding creates no views of its own.
    return rootView;
  }

  @NonNull
  public static ActivityPhoneRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching so that inflate returns the layout root, not
    // the parent; the parent is only used for layout params.
    View root = inflater.inflate(R.layout.activity_phone_register_by_email, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterByEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id; for
    // example, if R.id.api is absent, the six lookups from R.id.u7 to R.id.a85 succeed, the
    // seventh breaks, and the remaining eleven ids are never searched.
    missingId: {
      id = R.id.u7;
      // The lookup's result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here rather than counting as missing.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ul;
      EditText etInvitationUserId = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationUserId == null) {
        break missingId;
      }

      id = R.id.uf;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.a85;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.api;
      BLLinearLayout llInvitationUserId = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationUserId == null) {
        break missingId;
      }

      // R.id.b0j, R.id.b97 and R.id.api are all BLLinearLayout rows, and the type check applies to
      // each, so changing one row to a plain LinearLayout in the layout fails at this cast.
      id = R.id.b0j;
      BLLinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.b97;
      BLLinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.b98;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

      id = R.id.bqr;
      TextView tvChooseOtherVerifyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOtherVerifyWay == null) {
        break missingId;
      }

      // R.id.u7, R.id.b97, R.id.bh7 and R.id.bmu also appear in the verify code binding; each
      // binding searches only its own root, so the shared ids do not clash.
      id = R.id.bh7;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.blz;
      TextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      id = R.id.bmu;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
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

      // Reached only after all eighteen lookups succeed; the cast requires the root passed to bind
      // to be a ConstraintLayout, else ClassCastException.
      return new ActivityPhoneRegisterByEmailBinding((ConstraintLayout) rootView, etCode,
          etInvitationUserId, etPwd, ivBack, ivBg, ivEye, llInvitationUserId, pwdLayout,
          smsCodeLayout, smsHintLayout, tvChooseOtherVerifyWay, tvCommit, tvForget, tvPwdRule,
          tvSend, tvServiceAgreement, tvTitle, tvWay);
    }
    // getResourceName turns the first missing id into its package:type/entry name for the message,
    // and throwing here means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
