/*
 * Wraps one row of the withdrawal list layout, a tvText and tvValue text pair, as typed fields.
 * inflate creates the row and calls bind, which requires both text views to be present before it
 * returns a binding.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemWithdrawalListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvValue;

  private NimMessageItemWithdrawalListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvText, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemWithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemWithdrawalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the new row comes back unattached unless the flag below
    // adds it.
    View root = inflater.inflate(LayoutIds.nim_message_item_withdrawal_list_item, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemWithdrawalListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // If tvText is missing, the break fires before tvValue is looked up, so only tvText is named
    // in the error.
    missingId: {
      id = ViewIds.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ViewIds.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw a ClassCastException.
      return new NimMessageItemWithdrawalListItemBinding((ConstraintLayout) rootView, tvText,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
