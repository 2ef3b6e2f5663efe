/*
 * Gives typed access to the views of the phone binding layout: a country selector, a phone field
 * of the custom PRhClearEditText type, a code field, and several labels and buttons. inflate
 * inflates R.layout.activity_bind_phone and hands the root to bind. bind finds eleven child IDs in
 * a fixed order and stops with an exception at the first one missing. The root must be a
 * LinearLayout, since bind casts it before calling the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhClearEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null, because bind constructs the binding only after each
   * lookup has succeeded.
   */
  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final EditText etCode;

  /**
   * Typed as the custom PRhClearEditText, so the layout must declare et_phone as that class or a
   * subclass for callers using this field.
   */
  @NonNull
  public final PRhClearEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvOldPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryLayout, @NonNull EditText etCode,
      @NonNull PRhClearEditText etPhone, @NonNull ImageView ivBack, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCountryName, @NonNull TextView tvOldPhone, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvSendCode, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvOldPhone = tvOldPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it only when attachToParent is true, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its ID in "id".
    int id;
    // Lookups run in the order listed, and id always holds the ID being tried, so the first absent
    // view decides the error message.
    missingId: {
      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PRhClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_old_phone;
      TextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, countryLayout, etCode, etPhone,
          ivBack, tvCountryCode, tvCountryName, tvOldPhone, tvPhoneTitle, tvSendCode, tvSubmit,
          tvTitle);
    }
    // For example, if tv_old_phone is the first ID not found, id still holds R.id.tv_old_phone,
    // and the message names that resource in package:id/tv_old_phone form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
