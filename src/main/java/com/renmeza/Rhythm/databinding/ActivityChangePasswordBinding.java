/*
 * Exposes the views of the change password layout as typed fields: old, new and confirm password
 * fields with their eye icons, an invitation user ID field, and commit, forget and rule labels.
 * inflate inflates R.layout.activity_change_password and delegates to bind. bind finds seventeen
 * child IDs one after another and builds the binding only if all of them exist; otherwise it
 * throws for the first absent one. The root is cast to ConstraintLayout, so the layout's top view
 * must be of that type.
 */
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

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The BLLinearLayout fields use the com.noober.background view type, so the matching layout
   * entries must be declared as that class.
   */
  @NonNull
  public final BLLinearLayout blOldPassword;

  /**
   * All public fields are final and non-null once constructed, since the private constructor is
   * called only after every lookup succeeded.
   */
  @NonNull
  public final EditText etInvitationUserId;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etNewPasswordConform;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BLLinearLayout llInvitationUserId;

  @NonNull
  public final BLLinearLayout llNewPassword;

  @NonNull
  public final BLLinearLayout llNewPasswordConform;

  /**
   * The three eye ImageViews are separate from the password fields they sit beside; this class
   * only holds them and links none of them to an EditText.
   */
  @NonNull
  public final ImageView phoneOldPasswordEye;

  @NonNull
  public final ImageView phonePasswordConformEye;

  @NonNull
  public final ImageView phonePasswordEye;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvPwdRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind and always carry seventeen found views.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout blOldPassword, @NonNull EditText etInvitationUserId,
      @NonNull EditText etNewPassword, @NonNull EditText etNewPasswordConform,
      @NonNull EditText etOldPassword, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull BLLinearLayout llInvitationUserId, @NonNull BLLinearLayout llNewPassword,
      @NonNull BLLinearLayout llNewPasswordConform, @NonNull ImageView phoneOldPasswordEye,
      @NonNull ImageView phonePasswordConformEye, @NonNull ImageView phonePasswordEye,
      @NonNull TextView tvCommit, @NonNull TextView tvForget, @NonNull TextView tvPwdRule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blOldPassword = blOldPassword;
    this.etInvitationUserId = etInvitationUserId;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConform = etNewPasswordConform;
    this.etOldPassword = etOldPassword;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.llInvitationUserId = llInvitationUserId;
    this.llNewPassword = llNewPassword;
    this.llNewPasswordConform = llNewPasswordConform;
    this.phoneOldPasswordEye = phoneOldPasswordEye;
    this.phonePasswordConformEye = phonePasswordConformEye;
    this.phonePasswordEye = phonePasswordEye;
    this.tvCommit = tvCommit;
    this.tvForget = tvForget;
    this.tvPwdRule = tvPwdRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done separately by addView
    // when attachToParent is true, and a null parent with that flag set fails there.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // The IDs mix naming styles (blOldPassword, et_new_password, etNewPasswordConform), and each
    // lookup uses the ID exactly as the layout declares it, so renaming an ID in the layout also
    // requires changing the matching line here.
    missingId: {
      id = R.id.blOldPassword;
      BLLinearLayout blOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (blOldPassword == null) {
        break missingId;
      }

      id = R.id.et_invitationUserId;
      EditText etInvitationUserId = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationUserId == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      // Note the ID here is etNewPasswordConform in camel case, unlike et_new_password just above;
      // both must exist under the root.
      id = R.id.etNewPasswordConform;
      EditText etNewPasswordConform = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConform == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_invitationUserId;
      BLLinearLayout llInvitationUserId = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationUserId == null) {
        break missingId;
      }

      id = R.id.ll_new_password;
      BLLinearLayout llNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (llNewPassword == null) {
        break missingId;
      }

      id = R.id.llNewPasswordConform;
      BLLinearLayout llNewPasswordConform = ViewBindings.findChildViewById(rootView, id);
      if (llNewPasswordConform == null) {
        break missingId;
      }

      id = R.id.phone_old_password_eye;
      ImageView phoneOldPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (phoneOldPasswordEye == null) {
        break missingId;
      }

      id = R.id.phonePasswordConformEye;
      ImageView phonePasswordConformEye = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordConformEye == null) {
        break missingId;
      }

      id = R.id.phone_password_eye;
      ImageView phonePasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (phonePasswordEye == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_pwd_rule;
      TextView tvPwdRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if no lookup broke out; a root of another type throws ClassCastException at
      // this cast.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, blOldPassword,
          etInvitationUserId, etNewPassword, etNewPasswordConform, etOldPassword, ivBack, ivBg,
          llInvitationUserId, llNewPassword, llNewPasswordConform, phoneOldPasswordEye,
          phonePasswordConformEye, phonePasswordEye, tvCommit, tvForget, tvPwdRule, tvTitle);
    }
    // Example: if blOldPassword and et_invitationUserId are found but et_new_password is not, id
    // holds R.id.et_new_password here, and the message ends with a package:id/et_new_password
    // style name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the contract that bind never returns a partly filled binding or null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
