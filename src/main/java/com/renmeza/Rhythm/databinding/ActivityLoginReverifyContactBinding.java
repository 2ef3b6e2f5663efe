/*
 * Binds the contact re-verification layout, with an email input and its container, hint texts,
 * next and navigation buttons, and a service-agreement text, into one object of non-null view
 * fields. The inflate overloads inflate the layout and hand its root to bind. bind resolves all
 * twelve children in a fixed order and builds the instance only when every one exists. Otherwise
 * it throws with the resource name of the first id it could not find.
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

public final class ActivityLoginReverifyContactBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a ConstraintLayout because bind casts the view it
   * receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container around etEmail. Both are bound separately, so code can restyle or hide the container
   * without looking up the field inside it.
   */
  @NonNull
  public final BLLinearLayout emailLayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout smsHintLayout;

  @NonNull
  public final TextView tvHint0;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final TextView tvChooseOtherVerifyWay;

  @NonNull
  public final TextView tvServiceAgreement;

  /**
   * Private so that every instance comes from bind, after all twelve lookups have succeeded.
   */
  private ActivityLoginReverifyContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout emailLayout, @NonNull EditText etEmail, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull LinearLayout smsHintLayout, @NonNull TextView tvHint0,
      @NonNull TextView tvHint1, @NonNull TextView tvNext, @NonNull TextView tvTitle,
      @NonNull TextView tvWay, @NonNull TextView tvChooseOtherVerifyWay, @NonNull TextView tvServiceAgreement) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.smsHintLayout = smsHintLayout;
    this.tvHint0 = tvHint0;
    this.tvHint1 = tvHint1;
    this.tvNext = tvNext;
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
  public static ActivityLoginReverifyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params, so the caller has to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginReverifyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the root is attached below only when asked.
    View root = inflater.inflate(R.layout.activity_login_reverify_contact, parent, false);
    // Requires a non-null parent when true, since addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginReverifyContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, keeping in id the lookup that returned null.
    missingId: {
      id = R.id.tj;
      // A missing id yields null here. A view of the wrong class fails the generic assignment with
      // ClassCastException instead of null.
      BLLinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.u9;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.b9k;
      LinearLayout smsHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsHintLayout == null) {
        break missingId;
      }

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

      id = R.id.blb;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      // These last two children use readable id names, but the lookup works the same way as for
      // the short ids above.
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

      // Casting requires the root to be a ConstraintLayout. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share the type
      // TextView and a swap would still compile.
      return new ActivityLoginReverifyContactBinding((ConstraintLayout) rootView, emailLayout,
          etEmail, ivBack, ivBg, smsHintLayout, tvHint0, tvHint1, tvNext, tvTitle, tvWay, tvChooseOtherVerifyWay, tvServiceAgreement);
    }
    // Only the first missing view is named, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
