/*
 * Binds the views of the activity_modify_bind_phone layout to typed final fields under a
 * LinearLayout root. Both inflate methods finish in bind, which also accepts a root inflated
 * elsewhere. bind resolves thirteen child views in a fixed order and fails on the first absent one
 * with a NullPointerException naming its resource. Otherwise it builds the instance through the
 * private constructor.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.ClearEditText;
import com.renmeza.Rhythm.R;

public final class ActivityModifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final ConstraintLayout countryCodeLayout;

  @NonNull
  public final TextView countryName;

  /**
   * Typed as ClearEditText, so the view under this id must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView llBack;

  @NonNull
  public final RelativeLayout phoneLoginTitle;

  @NonNull
  public final TextView phoneNUmberTitle;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvSendVerificationCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  /**
   * Stores the views that bind found. Several adjacent parameters are TextViews, so the argument
   * order in bind must follow this parameter order exactly.
   */
  private ActivityModifyBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryCode, @NonNull ConstraintLayout countryCodeLayout,
      @NonNull TextView countryName, @NonNull ClearEditText etPhone,
      @NonNull EditText etVerificationCode, @NonNull ImageView llBack,
      @NonNull RelativeLayout phoneLoginTitle, @NonNull TextView phoneNUmberTitle,
      @NonNull TextView tvBtnSubmit, @NonNull TextView tvErrorMsg,
      @NonNull TextView tvSendVerificationCode, @NonNull TextView tvTitle,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryCodeLayout = countryCodeLayout;
    this.countryName = countryName;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.llBack = llBack;
    this.phoneLoginTitle = phoneLoginTitle;
    this.phoneNUmberTitle = phoneNUmberTitle;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvErrorMsg = tvErrorMsg;
    this.tvSendVerificationCode = tvSendVerificationCode;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. Because attachToRoot is false, the inflater
    // returns the layout root itself, which is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_modify_bind_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it is the id of the view that was not found.
    missingId: {
      id = R.id.qd;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.qe;
      ConstraintLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLayout == null) {
        break missingId;
      }

      id = R.id.qh;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.ue;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ui;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.ano;
      ImageView llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ay6;
      RelativeLayout phoneLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginTitle == null) {
        break missingId;
      }

      id = R.id.ay7;
      TextView phoneNUmberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNUmberTitle == null) {
        break missingId;
      }

      id = R.id.bh1;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.biq;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.bn6;
      TextView tvSendVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.boy;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityModifyBindPhoneBinding((LinearLayout) rootView, countryCode,
          countryCodeLayout, countryName, etPhone, etVerificationCode, llBack, phoneLoginTitle,
          phoneNUmberTitle, tvBtnSubmit, tvErrorMsg, tvSendVerificationCode, tvTitle, tvVerify);
    }
    // Only the first missing view is reported. A layout lacking both the R.id.ue and R.id.boy
    // views yields a message naming only R.id.ue, since that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
