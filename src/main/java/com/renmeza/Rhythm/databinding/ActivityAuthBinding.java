/*
 * Wraps the view tree of the activity_auth layout so callers reach each of its twenty child views
 * through a typed final field instead of repeated id lookups. Both inflate methods end in bind,
 * and bind can also be called on a tree the caller already holds. bind looks the children up in a
 * fixed order and builds the object only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. Once built, the object holds nothing but final references.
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

import com.renmeza.Rhythm.R;

/**
 * The constructor is private, so every instance comes from bind, which has already checked that
 * each field is non-null.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout faceLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout realNameLayout;

  @NonNull
  public final TextView tvBindPhoneMsg;

  @NonNull
  public final TextView tvBindPhoneTitle;

  @NonNull
  public final TextView tvBtnBindPhone;

  @NonNull
  public final TextView tvBtnRealName;

  @NonNull
  public final TextView tvBtnRealPerson;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMyAuth;

  @NonNull
  public final TextView tvRealNameMsg;

  @NonNull
  public final TextView tvRealNameTitle;

  @NonNull
  public final TextView tvRealPersonMsg;

  @NonNull
  public final TextView tvRealPersonTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references, because all checking happens in bind. Many parameters share a type, so
   * a swapped argument in the call from bind would compile but bind the wrong view.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout faceLayout, @NonNull ImageView ivBg, @NonNull ImageView ivName,
      @NonNull ImageView ivPerson, @NonNull ImageView ivPhone, @NonNull LinearLayout llBack,
      @NonNull ConstraintLayout phoneLayout, @NonNull ConstraintLayout realNameLayout,
      @NonNull TextView tvBindPhoneMsg, @NonNull TextView tvBindPhoneTitle,
      @NonNull TextView tvBtnBindPhone, @NonNull TextView tvBtnRealName,
      @NonNull TextView tvBtnRealPerson, @NonNull TextView tvDesc, @NonNull TextView tvMyAuth,
      @NonNull TextView tvRealNameMsg, @NonNull TextView tvRealNameTitle,
      @NonNull TextView tvRealPersonMsg, @NonNull TextView tvRealPersonTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.faceLayout = faceLayout;
    this.ivBg = ivBg;
    this.ivName = ivName;
    this.ivPerson = ivPerson;
    this.ivPhone = ivPhone;
    this.llBack = llBack;
    this.phoneLayout = phoneLayout;
    this.realNameLayout = realNameLayout;
    this.tvBindPhoneMsg = tvBindPhoneMsg;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
    this.tvBtnBindPhone = tvBtnBindPhone;
    this.tvBtnRealName = tvBtnRealName;
    this.tvBtnRealPerson = tvBtnRealPerson;
    this.tvDesc = tvDesc;
    this.tvMyAuth = tvMyAuth;
    this.tvRealNameMsg = tvRealNameMsg;
    this.tvRealNameTitle = tvRealNameTitle;
    this.tvRealPersonMsg = tvRealPersonMsg;
    this.tvRealPersonTitle = tvRealPersonTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view gets no layout params from a container and is not attached, so the
   * caller must place getRoot somewhere itself.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build layout params from
    // parent without adding the view. root is then the layout's own root rather than parent, and
    // the add happens separately below.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a view is already inside parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call, and id still
    // holds the failing id. For example, if faceLayout and ivBg are found but ivName is null,
    // control leaves the block with id equal to R.id.a9u.
    missingId: {
      id = R.id.wc;
      // The result type comes from the assigned variable. A view of another class under this id
      // therefore throws ClassCastException here instead of yielding null.
      ConstraintLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.a6n;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.a9u;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.a_4;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.a_5;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ano;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ay5;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.b1u;
      ConstraintLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.bgj;
      TextView tvBindPhoneMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneMsg == null) {
        break missingId;
      }

      id = R.id.bgk;
      TextView tvBindPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneTitle == null) {
        break missingId;
      }

      id = R.id.bgr;
      TextView tvBtnBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBindPhone == null) {
        break missingId;
      }

      id = R.id.bgw;
      TextView tvBtnRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRealName == null) {
        break missingId;
      }

      id = R.id.bgx;
      TextView tvBtnRealPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRealPerson == null) {
        break missingId;
      }

      id = R.id.bih;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.bl6;
      TextView tvMyAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAuth == null) {
        break missingId;
      }

      id = R.id.bmc;
      TextView tvRealNameMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameMsg == null) {
        break missingId;
      }

      id = R.id.bmd;
      TextView tvRealNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      id = R.id.bme;
      TextView tvRealPersonMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPersonMsg == null) {
        break missingId;
      }

      id = R.id.bmf;
      TextView tvRealPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPersonTitle == null) {
        break missingId;
      }

      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException, and only after all twenty child lookups have passed.
      return new ActivityAuthBinding((ConstraintLayout) rootView, faceLayout, ivBg, ivName,
          ivPerson, ivPhone, llBack, phoneLayout, realNameLayout, tvBindPhoneMsg, tvBindPhoneTitle,
          tvBtnBindPhone, tvBtnRealName, tvBtnRealPerson, tvDesc, tvMyAuth, tvRealNameMsg,
          tvRealNameTitle, tvRealPersonMsg, tvRealPersonTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
