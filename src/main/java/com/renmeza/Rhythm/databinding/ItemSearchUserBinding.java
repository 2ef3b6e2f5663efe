/*
 * Binds the item_search_user layout: six plain child views plus an included block wrapped in its
 * own ViewNiceNumberBinding. inflate builds the tree and calls bind, which looks up children in
 * field order, stops at the first missing one and throws NullPointerException naming its id. The
 * nested block is checked for presence here before ViewNiceNumberBinding.bind is called on it. The
 * resulting binding, not the raw view, is what viewNiceNumber holds.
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

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.PRhGenderAndAgeView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PRhGenderAndAgeView genderAgeView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvUserId;

  /**
   * Holds the binding built from the R.id.view_nice_number child, not the child view itself.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull PRhGenderAndAgeView genderAgeView, @NonNull ImageFilterView ivAvatar,
      @NonNull TextView nickname, @NonNull ListUserStateView stateView,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvUserId,
      @NonNull ViewNiceNumberBinding viewNiceNumber) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.nickname = nickname;
    this.stateView = stateView;
    this.tvCountryFlag = tvCountryFlag;
    this.tvUserId = tvUserId;
    this.viewNiceNumber = viewNiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new layout root, which is what bind needs;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.a0e;
      // The ids for genderAgeView, ivAvatar, nickname and stateView also appear in other bindings
      // here (R.id.a0e in ItemSeenMeBinding, with a GenderAgeView type); the implicit cast on
      // assignment throws ClassCastException if the view under an id is not of the declared type.
      PRhGenderAndAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a6h;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.bov;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // Found first as a plain View so that a missing include goes through the same missing-id
      // path; for example, if only this lookup fails, id is R.id.view_nice_number when the error
      // is built.
      id = R.id.view_nice_number;
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      return new ItemSearchUserBinding((ConstraintLayout) rootView, genderAgeView, ivAvatar,
          nickname, stateView, tvCountryFlag, tvUserId, binding_viewNiceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
