/*
 * Wraps the view tree of the activity_auth_real_name layout in one object whose final fields give
 * typed access to its twenty-two child views. Callers obtain it either from an inflate method,
 * which inflates the layout and hands the root to bind, or from bind directly on an existing tree.
 * bind resolves the children one after another in a fixed order. The first one missing stops the
 * process with a NullPointerException naming that id, so a returned object is always complete. Two
 * of the children must be PRhMyEditView instances rather than plain framework widgets.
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
import com.renmeza.Rhythm.tools.myview.PRhMyEditView;

/**
 * Instances exist only through bind, because the constructor is private, so no field can be left
 * null by a caller.
 */
public final class ActivityAuthRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRealName;

  @NonNull
  public final ConstraintLayout clRealNameAlready;

  @NonNull
  public final ConstraintLayout clRealNameState;

  @NonNull
  public final ImageView ivAlready;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCustomerService;

  /**
   * The field type makes bind demand that the view under this id is a PRhMyEditView; a plain
   * EditText or TextView there would fail the lookup with ClassCastException.
   */
  @NonNull
  public final PRhMyEditView metIdcard;

  @NonNull
  public final PRhMyEditView metName;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIdcardText;

  @NonNull
  public final TextView tvIdcardValue;

  @NonNull
  public final TextView tvLookOutRealName;

  @NonNull
  public final TextView tvRealNameText;

  @NonNull
  public final TextView tvRealNameValue;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDec;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references without checking them; bind has already done that. The order of this
   * long list must match the call in bind, since most parameters are TextViews and a swap would go
   * unnoticed by the compiler.
   */
  private ActivityAuthRealNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRealName, @NonNull ConstraintLayout clRealNameAlready,
      @NonNull ConstraintLayout clRealNameState, @NonNull ImageView ivAlready,
      @NonNull ImageView ivState, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llCustomerService, @NonNull PRhMyEditView metIdcard,
      @NonNull PRhMyEditView metName, @NonNull TextView tvAgreement, @NonNull TextView tvAlready,
      @NonNull TextView tvBtnSubmit, @NonNull TextView tvConfirm, @NonNull TextView tvIdcardText,
      @NonNull TextView tvIdcardValue, @NonNull TextView tvLookOutRealName,
      @NonNull TextView tvRealNameText, @NonNull TextView tvRealNameValue,
      @NonNull TextView tvState, @NonNull TextView tvStateDec, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRealName = clRealName;
    this.clRealNameAlready = clRealNameAlready;
    this.clRealNameState = clRealNameState;
    this.ivAlready = ivAlready;
    this.ivState = ivState;
    this.llBack = llBack;
    this.llCustomerService = llCustomerService;
    this.metIdcard = metIdcard;
    this.metName = metName;
    this.tvAgreement = tvAgreement;
    this.tvAlready = tvAlready;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvConfirm = tvConfirm;
    this.tvIdcardText = tvIdcardText;
    this.tvIdcardValue = tvIdcardValue;
    this.tvLookOutRealName = tvLookOutRealName;
    this.tvRealNameText = tvRealNameText;
    this.tvRealNameValue = tvRealNameValue;
    this.tvState = tvState;
    this.tvStateDec = tvStateDec;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without layout params from a container, so the caller is responsible for
   * adding getRoot to a window or parent.
   */
  @NonNull
  public static ActivityAuthRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, while parent, when given, still supplies layout params. Attaching is done by hand
    // just below so that bind receives the right view either way.
    View root = inflater.inflate(R.layout.activity_auth_real_name, parent, false);
    // Only this branch touches parent, so a null parent is fine when attachToParent is false. It
    // fails with NullPointerException when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthRealNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block past the return, leaving id set to the failing
    // lookup's id. For example, if the first three layouts are found but the ivAlready lookup
    // returns null, the block exits with id equal to R.id.abm, and no later lookup runs.
    missingId: {
      id = R.id.nk;
      // Lookups start from rootView's children, and the assigned variable fixes the expected
      // class. A matching id on a view of the wrong class throws ClassCastException rather than
      // breaking out.
      ConstraintLayout clRealName = ViewBindings.findChildViewById(rootView, id);
      if (clRealName == null) {
        break missingId;
      }

      id = R.id.nl;
      ConstraintLayout clRealNameAlready = ViewBindings.findChildViewById(rootView, id);
      if (clRealNameAlready == null) {
        break missingId;
      }

      id = R.id.nm;
      ConstraintLayout clRealNameState = ViewBindings.findChildViewById(rootView, id);
      if (clRealNameState == null) {
        break missingId;
      }

      id = R.id.abm;
      ImageView ivAlready = ViewBindings.findChildViewById(rootView, id);
      if (ivAlready == null) {
        break missingId;
      }

      id = R.id.ajf;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.aok;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.aou;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.atg;
      PRhMyEditView metIdcard = ViewBindings.findChildViewById(rootView, id);
      if (metIdcard == null) {
        break missingId;
      }

      id = R.id.ath;
      PRhMyEditView metName = ViewBindings.findChildViewById(rootView, id);
      if (metName == null) {
        break missingId;
      }

      id = R.id.bq7;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.bq_;
      TextView tvAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.bql;
      TextView tvBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSubmit == null) {
        break missingId;
      }

      id = R.id.brk;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.buu;
      TextView tvIdcardText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardText == null) {
        break missingId;
      }

      id = R.id.buv;
      TextView tvIdcardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdcardValue == null) {
        break missingId;
      }

      id = R.id.bvx;
      TextView tvLookOutRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOutRealName == null) {
        break missingId;
      }

      id = R.id.bz0;
      TextView tvRealNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameText == null) {
        break missingId;
      }

      id = R.id.bz1;
      TextView tvRealNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNameValue == null) {
        break missingId;
      }

      id = R.id.c0_;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.c0a;
      TextView tvStateDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDec == null) {
        break missingId;
      }

      id = R.id.c2a;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // tvTitle is found under R.id.c2d, the same id ActivityAuthBinding uses for its own tvTitle.
      // Each bind searches only its own rootView, so the two layouts do not clash.
      id = R.id.c2d;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout; otherwise ClassCastException is
      // thrown, after all twenty-two child lookups have already passed.
      return new ActivityAuthRealNameBinding((ConstraintLayout) rootView, clRealName,
          clRealNameAlready, clRealNameState, ivAlready, ivState, llBack, llCustomerService,
          metIdcard, metName, tvAgreement, tvAlready, tvBtnSubmit, tvConfirm, tvIdcardText,
          tvIdcardValue, tvLookOutRealName, tvRealNameText, tvRealNameValue, tvState, tvStateDec,
          tvTip, tvTitle);
    }
    // id here is always the last one assigned before the break. The resource lookup turns it into
    // a readable name so the message points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
