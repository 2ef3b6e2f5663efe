/*
 * Wraps the activity_login_reverify_input_phone_verify_code layout, giving typed fields for its
 * code entry box, its send, commit and send-code text views, its images, hint row and service
 * agreement view. A caller inflates through either inflate overload or hands an existing root to
 * bind, and bind is where every view is found and checked. The result is all or nothing: either
 * each of the thirteen views is present under the root and a binding is built, or a
 * NullPointerException names the first one that is not.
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

public final class ActivityLoginReverifyInputPhoneVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final BLLinearLayout smsCodeLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvCommit;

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

  private ActivityLoginReverifyInputPhoneVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull BLLinearLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout,
      @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvCommit, @NonNull TextView tvSend,
      @NonNull TextView tvSendVerifyCodePrimary, @NonNull TextView tvSendVerifyCodeSecondary,
      @NonNull PRhServiceAgreementView tvServiceAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.smsCodeLayout = smsCodeLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
    this.tvCommit = tvCommit;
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
    // Gives back the root that bind received; the binding adds no wrapper view of its own.
    return rootView;
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneVerifyCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets it supply layout params without inflate
    // returning the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_login_reverify_input_phone_verify_code, parent, false);
    // Attaching needs a non-null parent; with null here addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyInputPhoneVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and the first failure breaks out; for example, if R.id.bzq is
    // missing, eight lookups succeed, the ninth breaks, and the later ids R.id.bzr through
    // R.id.bp4 are never searched.
    missingId: {
      id = R.id.u7;
      // The returned view is cast to EditText on assignment, so a different widget type under
      // R.id.u7 fails with ClassCastException rather than a missing-view error.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.b97;
      BLLinearLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      // R.id.b98, R.id.bqr, R.id.bzt and R.id.bp4 are also looked up by the phone number binding;
      // each binding searches only the root it is given, so the shared ids do not clash.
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

      // All thirteen views were found; the cast means the root handed to bind must be a
      // ConstraintLayout.
      return new ActivityLoginReverifyInputPhoneVerifyCodeBinding((ConstraintLayout) rootView,
          etCode, ivBack, ivBg, smsCodeLayout, smsHintLayout, tvChooseOtherVerifyWay, tvCommit,
          tvSend, tvSendVerifyCodePrimary, tvSendVerifyCodeSecondary, tvServiceAgreement, tvTitle,
          tvWay);
    }
    // The id left in id is the first missing one, turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
