/*
 * Binds the login/register screen layout into one object whose public fields give typed, non-null
 * access to sixteen child views plus the root. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up each child in a fixed order and builds the instance only when
 * every one is present. If any lookup fails, bind throws and names the first missing id. The
 * object holds only these view references and keeps no other state.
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

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the supplied view to
   * ConstraintLayout, so the layout's top element has to be one.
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

  @NonNull
  public final BLLinearLayout llInvitationUserId;

  @NonNull
  public final BLLinearLayout pwdLayout;

  @NonNull
  public final BLLinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPwdRule;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityLoginRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etInvitationUserId, @NonNull EditText etPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivEye,
      @NonNull BLLinearLayout llInvitationUserId, @NonNull BLLinearLayout pwdLayout,
      @NonNull BLLinearLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout,
      @NonNull TextView tvCommit, @NonNull TextView tvForget, @NonNull TextView tvPwdRule,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull TextView tvWay) {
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
    this.tvCommit = tvCommit;
    this.tvForget = tvForget;
    this.tvPwdRule = tvPwdRule;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout params for the
    // root, and attaching separately below means bind always sees a root that is not yet in the
    // hierarchy.
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    // Passing true needs a non-null parent, because addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.u7;
      // The lookup searches the views below rootView. A null result means the layout has no view
      // with this id. A view that exists but is not an EditText fails the generic assignment with
      // ClassCastException instead.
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

      // ivBack, tvTitle and several short ids also appear in other layouts. Each lookup is
      // confined to this root, so the sharing causes no clash.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a6n;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a81;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ap_;
      BLLinearLayout llInvitationUserId = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationUserId == null) {
        break missingId;
      }

      id = R.id.b0u;
      BLLinearLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.b9j;
      BLLinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.b9k;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

      id = R.id.bhn;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.bj6;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.bma;
      TextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      id = R.id.bn2;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bpa;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, otherwise it throws
      // ClassCastException before any field is set.
      return new ActivityLoginRegisterBinding((ConstraintLayout) rootView, etCode,
          etInvitationUserId, etPwd, ivBack, ivBg, ivEye, llInvitationUserId, pwdLayout,
          smsCodeLayout, smsHintLayout, tvCommit, tvForget, tvPwdRule, tvSend, tvTitle, tvWay);
    }
    // Lookups stop at the first null, so only the first missing view is named even when several
    // are absent. getResourceName turns the numeric id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
