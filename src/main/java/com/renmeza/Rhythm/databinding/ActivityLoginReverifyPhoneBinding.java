/*
 * Binds the views of the activity_login_reverify_phone layout to typed final fields, so screen
 * code reaches them without repeated lookups. Both inflate overloads end in bind, and bind can
 * also be called directly on a root that was inflated elsewhere. bind looks up ten child views in
 * a fixed order and constructs the binding only when all of them are present; otherwise it throws,
 * naming the first id it could not find. After construction nothing changes: the fields and
 * getRoot return the same views for the binding's lifetime.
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

public final class ActivityLoginReverifyPhoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout whose
   * top element is another view type fails there with a ClassCastException.
   */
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
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final PRhServiceAgreementView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private ActivityLoginReverifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull BLLinearLayout smsCodeLayout, @NonNull LinearLayout smsHintLayout,
      @NonNull TextView tvCommit, @NonNull TextView tvSend,
      @NonNull PRhServiceAgreementView tvServiceAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.smsCodeLayout = smsCodeLayout;
    this.smsHintLayout = smsHintLayout;
    this.tvCommit = tvCommit;
    this.tvSend = tvSend;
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
  public static ActivityLoginReverifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout attributes have no container to be resolved
    // against, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater only uses it to build matching layout params; false
    // keeps it from attaching, and attaching happens by hand below instead.
    View root = inflater.inflate(R.layout.activity_login_reverify_phone, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.u7;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Example: if etCode is found but ivBack is not, the block breaks here with id equal to
      // R.id.ivBack, and the thrown message ends with that id's full resource name.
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

      id = R.id.bn2;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.c02;
      PRhServiceAgreementView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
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

      return new ActivityLoginReverifyPhoneBinding((ConstraintLayout) rootView, etCode, ivBack,
          ivBg, smsCodeLayout, smsHintLayout, tvCommit, tvSend, tvServiceAgreement, tvTitle,
          tvWay);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
