/*
 * Wraps the fragment_safety_phone_input_common layout, exposing a country LinearLayout, a
 * ClearEditText input, a VerifyCodeReacquireView, three text views and a plain View under a
 * ConstraintLayout root. The inflate overloads build the view hierarchy and hand it to bind. bind
 * checks seven children in order and constructs the holder only when all are present. The input,
 * tvNext and viewBg share their IDs with FragmentSafetyEmailInputCommonBinding, so code written
 * against those fields sees the same IDs in both layouts.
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
import com.renmeza.Rhythm.ui.safety.view.VerifyCodeReacquireView;

public final class FragmentSafetyPhoneInputCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final ClearEditText etInput;

  /**
   * Holds the project's own VerifyCodeReacquireView, looked up like any platform view; it must be
   * that class or a subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final VerifyCodeReacquireView reacquireView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewBg;

  private FragmentSafetyPhoneInputCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countryLayout, @NonNull ClearEditText etInput,
      @NonNull VerifyCodeReacquireView reacquireView, @NonNull TextView tvCode,
      @NonNull TextView tvCountry, @NonNull TextView tvNext, @NonNull View viewBg) {
    this.rootView = rootView;
    this.countryLayout = countryLayout;
    this.etInput = etInput;
    this.reacquireView = reacquireView;
    this.tvCode = tvCode;
    this.tvCountry = tvCountry;
    this.tvNext = tvNext;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafetyPhoneInputCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetyPhoneInputCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params because attachToRoot is false; when attachToParent
    // is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safety_phone_input_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetyPhoneInputCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // With seven lookups, a layout missing both tvCode and viewBg reports R.id.bh0, since tvCode
    // is checked first.
    missingId: {
      id = R.id.qc;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.ub;
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.b1j;
      // The generic return type is inferred from this declaration, so the lookup itself does no
      // type check beyond the cast on assignment.
      VerifyCodeReacquireView reacquireView = ViewBindings.findChildViewById(rootView, id);
      if (reacquireView == null) {
        break missingId;
      }

      id = R.id.bh0;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.bhn;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bl0;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.c79;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Every argument is non-null here, because each failed lookup leaves the block before this
      // line.
      return new FragmentSafetyPhoneInputCommonBinding((ConstraintLayout) rootView, countryLayout,
          etInput, reacquireView, tvCode, tvCountry, tvNext, viewBg);
    }
    // The message carries the full resource name of the missing ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
