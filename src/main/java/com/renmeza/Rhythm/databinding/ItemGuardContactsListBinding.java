/*
 * Binds the item_guard_contacts_list layout, whose root is a RelativeLayout. inflate creates the
 * view tree and passes the root to bind. bind resolves ten child views plus one included
 * sub-layout below that root. The sub-layout is wrapped in its own ViewNiceNumberBinding, not kept
 * as a plain View. Every view must be present: the first one missing stops bind with a
 * NullPointerException, so a returned binding has no null fields.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.belviria.common.widget.GenderAgeView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;

public final class ItemGuardContactsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final TextView ivAddFav;

  @NonNull
  public final ImageView ivLiveLevel;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvUserId;

  /**
   * This is a nested binding, not a view; callers reach the included layout's children through it.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  private ItemGuardContactsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull GenderAgeView genderAgeView,
      @NonNull TextView ivAddFav, @NonNull ImageView ivLiveLevel, @NonNull AppCompatImageView ivSelect,
      @NonNull ImageView ivWealthLevel, @NonNull TextView nickname,
      @NonNull ListUserStateView stateView, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvUserId, @NonNull ViewNiceNumberBinding viewNiceNumber) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderAgeView = genderAgeView;
    this.ivAddFav = ivAddFav;
    this.ivLiveLevel = ivLiveLevel;
    this.ivSelect = ivSelect;
    this.ivWealthLevel = ivWealthLevel;
    this.nickname = nickname;
    this.stateView = stateView;
    this.tvCountryFlag = tvCountryFlag;
    this.tvUserId = tvUserId;
    this.viewNiceNumber = viewNiceNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that match parent.
    // The addView below attaches it only when asked, so parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_guard_contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardContactsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The eleven lookups run in field order. Any null breaks to the throw at the bottom with id
    // still set to the lookup that failed, and no lookup after it is tried.
    missingId: {
      id = R.id.ej;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.a0e;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a64;
      TextView ivAddFav = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFav == null) {
        break missingId;
      }

      id = R.id.a94;
      ImageView ivLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = R.id.a_x;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ab8;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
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

      id = R.id.view_nice_number;
      // The include's root is found as a plain View because only the presence of this view is
      // checked here. Its own binding class then resolves the children inside it.
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // Building the nested binding before the outer constructor means the outer binding is only
      // created once the included layout has bound too.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemGuardContactsListBinding((RelativeLayout) rootView, avatar, genderAgeView,
          ivAddFav, ivLiveLevel, ivSelect, ivWealthLevel, nickname, stateView, tvCountryFlag,
          tvUserId, binding_viewNiceNumber);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
