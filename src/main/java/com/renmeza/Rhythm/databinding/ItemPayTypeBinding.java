/*
 * Gives typed access to the views of the item_pay_type layout. inflate builds the view tree and
 * hands its root to bind, which looks up each child by id and keeps it in a final field. The root
 * itself serves as clPayType, so only ivPay and tvPay are searched for, and a missing one makes
 * bind throw instead of returning.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPayType;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final TextView tvPay;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPayType, @NonNull ImageView ivPay, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.clPayType = clPayType;
    this.ivPay = ivPay;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, not parent, so bind gets
    // the right view; parent only supplies layout params here, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout clPayType = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.a_3;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.blx;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ItemPayTypeBinding((ConstraintLayout) rootView, clPayType, ivPay, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
