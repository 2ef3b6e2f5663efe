package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Binding for layout_verify_code_reacquire (a merge layout: its views are added to the parent passed to inflate).
 */
public final class LayoutVerifyCodeReacquireBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  private LayoutVerifyCodeReacquireBinding(@NonNull View rootView, @NonNull TextView tvPrimary, @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeReacquireBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_verify_code_reacquire, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutVerifyCodeReacquireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      return new LayoutVerifyCodeReacquireBinding(rootView, tvPrimary, tvSecondary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
