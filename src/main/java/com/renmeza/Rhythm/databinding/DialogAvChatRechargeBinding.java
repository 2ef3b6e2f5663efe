/*
 * Binds the children of the dialog_av_chat_recharge layout to typed final fields. Both inflate
 * overloads inflate the layout and hand the root to bind, and a caller may also call bind directly
 * on an existing root. bind checks the required children one after another and builds the binding
 * only if none is absent. Otherwise it throws a NullPointerException that names the first absent
 * child's id. getRoot returns the root that bind received, cast to ConstraintLayout.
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

public final class DialogAvChatRechargeBinding implements ViewBinding {
  /**
   * Set only by the constructor; getRoot returns it unchanged for the life of the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRandomMatchingFree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRandomMatching;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Called only from bind, after all lookups have succeeded, so none of the view fields is ever
   * null.
   */
  private DialogAvChatRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRandomMatchingFree,
      @NonNull TextView tvHint, @NonNull TextView tvPrice, @NonNull TextView tvRandomMatching,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivRandomMatchingFree = ivRandomMatchingFree;
    this.tvHint = tvHint;
    this.tvPrice = tvPrice;
    this.tvRandomMatching = tvRandomMatching;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAvChatRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvChatRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so any attaching happens only in the step below.
    View root = inflater.inflate(R.layout.dialog_av_chat_recharge, parent, false);
    // A true flag needs a non-null parent, which receives the root through addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvChatRechargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can tell which view was missing.
    int id;
    missingId: {
      // Lookups run in field order. If several children are missing, only the first one met,
      // starting from clContent, is reported.
      id = R.id.l5;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.l5);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.a7a;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.a7a);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a8p;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.a8p);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.a_h;
      AppCompatImageView ivRandomMatchingFree = ViewBindings.findChildViewById(rootView, R.id.a_h);
      if (ivRandomMatchingFree == null) {
        break missingId;
      }

      id = R.id.bjs;
      TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.bjs);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.bm7;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.bm7);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.bmb;
      TextView tvRandomMatching = ViewBindings.findChildViewById(rootView, R.id.bmb);
      if (tvRandomMatching == null) {
        break missingId;
      }

      id = R.id.bmg;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, R.id.bmg);
      if (tvRecharge == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout. Any other root type fails the cast with
      // ClassCastException after all lookups have passed.
      return new DialogAvChatRechargeBinding((ConstraintLayout) rootView, clContent, ivClose,
          ivIcon, ivRandomMatchingFree, tvHint, tvPrice, tvRandomMatching, tvRecharge);
    }
    // Builds the error text from the resource name of the id that failed, not from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
