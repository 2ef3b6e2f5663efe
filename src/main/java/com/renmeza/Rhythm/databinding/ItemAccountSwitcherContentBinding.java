/*
 * Binds one account-switcher row layout and exposes an avatar, a delete icon, a switch icon and
 * two text views as typed fields. bind looks them up by id in declaration order and throws a
 * NullPointerException naming the first absent view. The layout root is held twice, privately as
 * rootView_ for getRoot and publicly as rootView. Both are set from the same cast of the bound
 * view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemAccountSwitcherContentBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivDeleteIcon;

  @NonNull
  public final ImageView ivSwitchAccount;

  /**
   * The same object that getRoot() returns, because bind passes one cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  private ItemAccountSwitcherContentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivDeleteIcon,
      @NonNull ImageView ivSwitchAccount, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvNickname, @NonNull TextView tvUserId) {
    this.rootView_ = rootView_;
    this.ivAvatar = ivAvatar;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivSwitchAccount = ivSwitchAccount;
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemAccountSwitcherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitcherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that inflation can build fitting layout params; adding is left to
    // the explicit addView call.
    View root = inflater.inflate(R.layout.item_account_switcher_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitcherContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abu;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.adt;
      ImageFilterView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.ajs;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      // This cast sits between lookups to follow field order, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before tvNickname and tvUserId are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.c2o;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Casts rootView again for rootView_, so both root fields end up as the same
      // ConstraintLayout.
      return new ItemAccountSwitcherContentBinding((ConstraintLayout) rootView, ivAvatar,
          ivDeleteIcon, ivSwitchAccount, rootLayout, tvNickname, tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
