/*
 * Binds the layout_user_income_window layout to typed fields. inflate builds the view tree, then
 * bind finds two image views and two text views beneath its root and passes them, with the root
 * cast to ConstraintLayout, to the private constructor. A binding exists only when every lookup
 * succeeds, so callers can use each field without null checks.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class LayoutUserIncomeWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView tvIncomeCoin;

  @NonNull
  public final TextView tvIncomeDollar;

  private LayoutUserIncomeWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView ivCoin,
      @NonNull TextView tvIncomeCoin, @NonNull TextView tvIncomeDollar) {
    this.rootView = rootView;
    this.appCompatImageView2 = appCompatImageView2;
    this.ivCoin = ivCoin;
    this.tvIncomeCoin = tvIncomeCoin;
    this.tvIncomeDollar = tvIncomeDollar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserIncomeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserIncomeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the view stays
    // detached; attaching happens by hand below, so a true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_user_income_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserIncomeWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dl;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.a7g;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.bjv;
      TextView tvIncomeCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeCoin == null) {
        break missingId;
      }

      id = R.id.bjw;
      TextView tvIncomeDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDollar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutUserIncomeWindowBinding((ConstraintLayout) rootView, appCompatImageView2,
          ivCoin, tvIncomeCoin, tvIncomeDollar);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
