/*
 * Gives typed references to the views of the item_contact_list layout, including one child view
 * wrapped in its own ViewNiceNumberBinding. Either inflate overload builds the tree and hands its
 * root to bind, which finds each child by id in field order and builds the nested binding from
 * that child. The first child not found ends binding with a NullPointerException naming its id;
 * only when all are present does the private constructor run.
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
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;

public final class ItemContactListBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is cast from the inflated view only at the end of bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final PRhGenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivAddFav;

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
   * A binding object rather than a view; the child's own views are reached through it.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  /**
   * Private, so bind is the only way to build an instance, after every view has been checked.
   */
  private ItemContactListBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull PRhGenderAgeView genderAgeView, @NonNull ImageView ivAddFav,
      @NonNull ImageView ivLiveLevel, @NonNull AppCompatImageView ivSelect,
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
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the layout root itself; when
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before looking up, so a break from this labeled block leaves id at the
    // missing view.
    missingId: {
      id = R.id.ej;
      ImageFilterView avatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.a0e;
      PRhGenderAgeView genderAgeView = (PRhGenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a64;
      ImageView ivAddFav = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddFav == null) {
        break missingId;
      }

      // Shares its id constant with ivLiveLevel in ItemAvchatChildBinding, as stateView does with
      // ItemAvchatChildMaleBinding; lookups are confined to this root, so they do not collide.
      id = R.id.a94;
      ImageView ivLiveLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = R.id.a_x;
      AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ab8;
      ImageView ivWealthLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = (ListUserStateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.bov;
      TextView tvUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_nice_number;
      // Looked up as a plain View because the nested binding, not this class, holds the inner
      // views.
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // Binding of the child's inner views is left to ViewNiceNumberBinding.bind and happens only
      // after the child itself was found.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      // The RelativeLayout cast runs only here, after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ItemContactListBinding((RelativeLayout) rootView, avatar, genderAgeView, ivAddFav,
          ivLiveLevel, ivSelect, ivWealthLevel, nickname, stateView, tvCountryFlag, tvUserId,
          binding_viewNiceNumber);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
