/*
 * Binds the create-account row layout: an avatar image and a create-account TextView, plus the
 * root ConstraintLayout. The root is held both privately for getRoot and as the public rootView
 * field. inflate hands its result to bind, which checks the two children in order and reports the
 * first missing one.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemAccountSwitcherCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * Refers to the same ConstraintLayout as rootView_, since bind passes one cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreateAccount;

  private ItemAccountSwitcherCreateBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageFilterView ivAvatar, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreateAccount) {
    this.rootView_ = rootView_;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.tvCreateAccount = tvCreateAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAccountSwitcherCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitcherCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_switcher_create, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitcherCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abu;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after ivAvatar is found but before
      // tvCreateAccount is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bs8;
      TextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      return new ItemAccountSwitcherCreateBinding((ConstraintLayout) rootView, ivAvatar, rootLayout,
          tvCreateAccount);
    }
    // Here id is R.id.abu or R.id.bs8, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
