/*
 * Wraps the fragment_safety_email_input_common layout: a root ConstraintLayout holding a
 * ClearEditText input, a LinearLayout, two text views and a plain View. inflate always delegates
 * to bind, and bind either fills all five fields or throws, naming the first child ID it could not
 * find. The input, the tvNext text and the viewBg view use the same IDs as in
 * FragmentSafetyPhoneInputCommonBinding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.ClearEditText;
import com.renmeza.Rhythm.R;

public final class FragmentSafetyEmailInputCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final LinearLayout getLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View viewBg;

  private FragmentSafetyEmailInputCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etInput, @NonNull LinearLayout getLayout, @NonNull TextView tvNext,
      @NonNull TextView tvSend, @NonNull View viewBg) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.getLayout = getLayout;
    this.tvNext = tvNext;
    this.tvSend = tvSend;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyEmailInputCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetyEmailInputCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_safety_email_input_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetyEmailInputCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so if several children are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.ub;
      // The result is cast to ClearEditText by assignment, so the view under R.id.ub must be that
      // class or a subclass of it.
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.a0l;
      LinearLayout getLayout = ViewBindings.findChildViewById(rootView, id);
      if (getLayout == null) {
        break missingId;
      }

      id = R.id.bl0;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.bmu;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.c79;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root cast assumes the layout's outermost element is a ConstraintLayout, matching the
      // type getRoot returns.
      return new FragmentSafetyEmailInputCommonBinding((ConstraintLayout) rootView, etInput,
          getLayout, tvNext, tvSend, viewBg);
    }
    // Only one missing ID is ever reported per call, because the first failed lookup ends the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
