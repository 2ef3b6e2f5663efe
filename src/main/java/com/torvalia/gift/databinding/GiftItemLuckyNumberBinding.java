/*
 * Wraps a layout whose root view is itself the number TextView, so tvNumber and getRoot both refer
 * to one object, and bind only checks for null and casts without any child lookup.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvalia.gift.R;

public final class GiftItemLuckyNumberBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvNumber;

  private GiftItemLuckyNumberBinding(@NonNull TextView rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemLuckyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemLuckyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gift_item_lucky_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemLuckyNumberBinding bind(@NonNull View rootView) {
    // A null passed despite the annotation is reported here with the parameter name, instead of
    // failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it doubles as tvNumber; a root of any other type makes this
    // cast throw ClassCastException.
    TextView tvNumber = (TextView) rootView;

    return new GiftItemLuckyNumberBinding((TextView) rootView, tvNumber);
  }
}
