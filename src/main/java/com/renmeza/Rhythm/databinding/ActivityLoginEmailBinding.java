/*
 * Binds the activity_login_email layout to typed references to six child views. An inflate
 * overload builds the tree and calls bind, bind finds each view by id in order, and the private
 * constructor stores the views in final fields. Any missing view makes bind throw, so a returned
 * binding always holds all six.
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

import com.noober.background.view.BLLinearLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhClearEditText;

public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final PRhClearEditText phoneEdit;

  @NonNull
  public final BLLinearLayout phoneLayout;

  @NonNull
  public final TextView tvHello;

  /**
   * Only bind calls this, and only after every lookup has passed.
   */
  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull TextView nextButton, @NonNull PRhClearEditText phoneEdit,
      @NonNull BLLinearLayout phoneLayout, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.nextButton = nextButton;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build LayoutParams for the root while the add
    // below stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, so the exception below can name it.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: ivBack is checked
      // first and tvHello last.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.acm;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.avo;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ay4;
      // phoneEdit is typed as PRhClearEditText, so the view under R.id.ay4 must be that class or a
      // subclass, or the assignment throws a ClassCastException.
      PRhClearEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.ay5;
      BLLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.bud;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all six lookups have succeeded.
      return new ActivityLoginEmailBinding((ConstraintLayout) rootView, ivBack, ivBg, nextButton,
          phoneEdit, phoneLayout, tvHello);
    }
    // id holds the first id whose lookup returned null, named through getResourceName in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
