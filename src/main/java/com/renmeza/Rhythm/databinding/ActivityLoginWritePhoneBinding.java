/*
 * Binds the fifteen child views of the activity_login_write_phone layout to typed fields, so the
 * screen reads and updates them directly. Both inflate overloads inflate the layout and pass the
 * root to bind; bind can also wrap a root inflated elsewhere. bind looks each view up in a fixed
 * order, stops at the first one not found and throws with its resource name, so a binding exists
 * only when all fifteen views are present. The fields are final and set once in the private
 * constructor.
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

public final class ActivityLoginWritePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found under the root, distinct from rootView, which is the top
   * element itself.
   */
  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as PRhClearEditText, so the view under R.id.ay4 must be that class or a subclass; a
   * different class there gives a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final PRhClearEditText phoneEdit;

  @NonNull
  public final BLLinearLayout phoneLayout;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvHint0;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  /**
   * Typed as a plain TextView, while the reverify phone binding types its agreement view as
   * PRhServiceAgreementView, so only TextView methods are reachable here without a cast.
   */
  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Argument order must match the call in bind, since many parameters share the TextView type and
   * a swap would still compile.
   */
  private ActivityLoginWritePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull PRhClearEditText phoneEdit, @NonNull BLLinearLayout phoneLayout,
      @NonNull LinearLayout smsHintLayout, @NonNull TextView tvCode, @NonNull TextView tvCommit,
      @NonNull TextView tvCountry, @NonNull TextView tvHint0, @NonNull TextView tvHint1,
      @NonNull TextView tvTitle, @NonNull TextView tvWay, @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvCode = tvCode;
    this.tvCommit = tvCommit;
    this.tvCountry = tvCountry;
    this.tvHint0 = tvHint0;
    this.tvHint1 = tvHint1;
    this.tvTitle = tvTitle;
    this.tvWay = tvWay;
    this.tvChooseOtherVerifyWay = tvChooseOtherVerifyWay;
    this.tvServiceAgreement = tvServiceAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWritePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWritePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; attaching is done below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_write_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWritePhoneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id already
    // set to the view being searched for.
    missingId: {
      id = R.id.qg;
      ConstraintLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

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

      id = R.id.b9k;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

      id = R.id.bhg;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.bhn;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.bi3;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // tvHint0 and tvHint1 are checked one after the other, so with both missing the error names
      // R.id.bui, the first in this order.
      id = R.id.bui;
      TextView tvHint0 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint0 == null) {
        break missingId;
      }

      id = R.id.buj;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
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

      // These two ids keep their readable names, so when either is missing the message ends in
      // tvChooseOtherVerifyWay or tvServiceAgreement.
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

      // The cast of the root is unchecked; a top element that is not a ConstraintLayout fails here
      // rather than with the missing-view message.
      return new ActivityLoginWritePhoneBinding((ConstraintLayout) rootView, countryLayout, ivBack,
          ivBg, phoneEdit, phoneLayout, smsHintLayout, tvCode, tvCommit, tvCountry, tvHint0,
          tvHint1, tvTitle, tvWay, tvChooseOtherVerifyWay, tvServiceAgreement);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
