/*
 * Binds an inflated item whose LinearLayout root holds an image child and a text child. bind finds
 * those two by id and uses the root itself for the third field, then the private constructor
 * stores them. Both inflate overloads build the tree from the layout resource and end in bind, so
 * any instance has all fields non-null.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemPropertyTransactionInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeduction;

  @NonNull
  public final LinearLayout llFatherDeduction;

  @NonNull
  public final TextView tvDeduction;

  private ItemPropertyTransactionInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeduction, @NonNull LinearLayout llFatherDeduction,
      @NonNull TextView tvDeduction) {
    this.rootView = rootView;
    this.ivDeduction = ivDeduction;
    this.llFatherDeduction = llFatherDeduction;
    this.tvDeduction = tvDeduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyTransactionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyTransactionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching, when asked,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_property_transaction_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyTransactionInformationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = ViewIds.ivDeduction;
      ImageView ivDeduction = ViewBindings.findChildViewById(rootView, id);
      if (ivDeduction == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById searches only below the root. This field
      // and the binding root are the same object, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout llFatherDeduction = (LinearLayout) rootView;

      id = ViewIds.tvDeduction;
      TextView tvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeduction == null) {
        break missingId;
      }

      return new ItemPropertyTransactionInformationBinding((LinearLayout) rootView, ivDeduction,
          llFatherDeduction, tvDeduction);
    }
    // Reached only after a break. If ivDeduction is absent, the message names it and tvDeduction
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
