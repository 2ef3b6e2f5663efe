/*
 * Gives typed access to the eight child views of the item_need_remind_people layout, whose root is
 * a RelativeLayout. Callers inflate through either inflate overload, both of which end in bind, or
 * call bind on a root they inflated themselves. bind resolves the ids in alphabetical order of
 * their names and stops at the first that is absent, so each failure reports only one missing
 * view. The constructor is private, so instances come only from bind.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;

public final class ItemNeedRemindPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLiveLevel;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvCountryFlag;

  private ItemNeedRemindPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull GenderAgeView genderAgeView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivLiveLevel,
      @NonNull ImageView ivWealthLevel, @NonNull TextView nickname,
      @NonNull ListUserStateView stateView, @NonNull TextView tvCountryFlag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderAgeView = genderAgeView;
    this.ivCheck = ivCheck;
    this.ivLiveLevel = ivLiveLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.nickname = nickname;
    this.stateView = stateView;
    this.tvCountryFlag = tvCountryFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNeedRemindPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: the view is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNeedRemindPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachRoot false lets the inflater resolve the root's
    // layout parameters without adding it. The caller's flag is applied afterwards, and true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_need_remind_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNeedRemindPeopleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the view that was not
    // found; with avatar and gender_age_view present but iv_check absent, the error names
    // iv_check.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_age_view;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_live_level;
      ImageView ivLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = R.id.iv_wealth_level;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.state_view;
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_country_flag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // All eight lookups returned non-null; the root is cast to RelativeLayout, which throws if
      // the layout root is of another type.
      return new ItemNeedRemindPeopleBinding((RelativeLayout) rootView, avatar, genderAgeView,
          ivCheck, ivLiveLevel, ivWealthLevel, nickname, stateView, tvCountryFlag);
    }
    // The numeric id is turned into its resource name for the message, and the failure is raised
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
