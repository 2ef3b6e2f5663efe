/*
 * Gives typed access to the thirteen named children of the login selector dialog plus its
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * is the only caller of the constructor; it resolves children in a fixed order and throws on the
 * first absent id, so any instance has every field populated. Instances hold references only and
 * keep no other state.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class DialogSelectorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The three BLLinearLayout fields share a type, so only their ids (yd, yh, z4) tell them apart.
   * Swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final BLLinearLayout flEmailLogin;

  @NonNull
  public final BLLinearLayout flIdLogin;

  @NonNull
  public final BLLinearLayout flPhoneLogin;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so every instance comes from bind and has already passed all
   * thirteen null checks.
   */
  private DialogSelectorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CheckBox checkBox,
      @NonNull BLLinearLayout flEmailLogin, @NonNull BLLinearLayout flIdLogin,
      @NonNull BLLinearLayout flPhoneLogin, @NonNull ImageView ivCloseBtn, @NonNull TextView tvAnd,
      @NonNull TextView tvEmail, @NonNull TextView tvId, @NonNull TextView tvPhone,
      @NonNull TextView tvPrivacy, @NonNull TextView tvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkBox = checkBox;
    this.flEmailLogin = flEmailLogin;
    this.flIdLogin = flIdLogin;
    this.flPhoneLogin = flPhoneLogin;
    this.ivCloseBtn = ivCloseBtn;
    this.tvAnd = tvAnd;
    this.tvEmail = tvEmail;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DialogSelectorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static DialogSelectorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the root itself rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.dialog_selector_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups run top to bottom and stop at the first null. For example, if checkBox
    // (k_) is missing, the login rows are never examined and the error names k_ only.
    missingId: {
      id = R.id.gd;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.k_;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.yd;
      BLLinearLayout flEmailLogin = ViewBindings.findChildViewById(rootView, id);
      if (flEmailLogin == null) {
        break missingId;
      }

      id = R.id.yh;
      BLLinearLayout flIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (flIdLogin == null) {
        break missingId;
      }

      id = R.id.z4;
      BLLinearLayout flPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (flPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ad5;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.bg3;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.bsv;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.bus;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.by0;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.bye;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.c01;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // c2d is the same id that other dialogs use for their title, but the search is limited to
      // this rootView's subtree.
      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, after all children are confirmed, so a wrong root
      // type raises ClassCastException only when every id is present.
      return new DialogSelectorLoginBinding((ConstraintLayout) rootView, bottomView, checkBox,
          flEmailLogin, flIdLogin, flPhoneLogin, ivCloseBtn, tvAnd, tvEmail, tvId, tvPhone,
          tvPrivacy, tvService, tvTitle);
    }
    // The message carries the resource's full name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
