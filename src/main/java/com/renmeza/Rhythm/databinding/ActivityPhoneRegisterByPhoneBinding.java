/*
 * Binds the activity_phone_register_by_phone layout to typed view references. inflate loads the
 * layout and hands its root to bind, which finds twenty child views by ID. bind stops at the first
 * view that is absent; otherwise it passes all of them, with the root, to the private constructor.
 * Callers then read the public final fields, none of which can be null, because bind throws rather
 * than build a partly filled instance.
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

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once
 * there and keeps a reference into the inflated tree for as long as the binding lives.
 */
public final class ActivityPhoneRegisterByPhoneBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after every lookup succeeds, so a root of another
   * type fails with a ClassCastException at that point.
   */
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

  /**
   * llInvitationUserId, pwdLayout and smsCodeLayout are declared as BLLinearLayout, so the views
   * at those IDs must be that class or a subclass, or the assignment in bind fails its cast.
   */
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

  /**
   * Looked up with the same ID as tvCommit in the safety-verify and select-bind-type bindings;
   * each binding searches only its own root, so the shared ID causes no clash.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPwdRule;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendVerifyCodePrimary;

  @NonNull
  public final TextView tvSendVerifyCodeSecondary;

  @NonNull
  public final PRhServiceAgreementView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Parameter order must match the argument order in bind exactly; nine TextViews and three each
   * of EditText, ImageView and BLLinearLayout share types, so a swapped pair would still compile
   * and wire the wrong views.
   */
  private ActivityPhoneRegisterByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etInvitationUserId, @NonNull EditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivEye,
      @NonNull BLLinearLayout llInvitationUserId, @NonNull BLLinearLayout pwdLayout,
      @NonNull BLLinearLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout,
      @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvCommit,
      @NonNull TextView tvForget, @NonNull TextView tvPwdRule, @NonNull TextView tvSend,
      @NonNull TextView tvSendVerifyCodePrimary, @NonNull TextView tvSendVerifyCodeSecondary,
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
    this.tvSendVerifyCodePrimary = tvSendVerifyCodePrimary;
    this.tvSendVerifyCodeSecondary = tvSendVerifyCodeSecondary;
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
  public static ActivityPhoneRegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneRegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // separately below, so inflate gets back the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_phone_register_by_phone, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed bind throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneRegisterByPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the missing view's ID;
    // for example, if etCode is found but etInvitationUserId is not, the exception names R.id.ul.
    missingId: {
      id = R.id.u7;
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

      id = R.id.bzq;
      TextView tvSendVerifyCodePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCodePrimary == null) {
        break missingId;
      }

      id = R.id.bzr;
      TextView tvSendVerifyCodeSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerifyCodeSecondary == null) {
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

      return new ActivityPhoneRegisterByPhoneBinding((ConstraintLayout) rootView, etCode,
          etInvitationUserId, etPwd, ivBack, ivBg, ivEye, llInvitationUserId, pwdLayout,
          smsCodeLayout, smsHintLayout, tvChooseOtherVerifyWay, tvCommit, tvForget, tvPwdRule,
          tvSend, tvSendVerifyCodePrimary, tvSendVerifyCodeSecondary, tvServiceAgreement, tvTitle,
          tvWay);
    }
    // getResourceName turns the numeric ID into its resource name for the message; every missing
    // view raises a NullPointerException, whatever its type.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
