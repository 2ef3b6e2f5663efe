/*
 * Gives typed access to the nine child views of the item_hour_rank layout, so callers reach them
 * without looking ids up again. Either inflate overload builds the view tree and passes its root
 * to bind, or a caller hands bind a root that is already inflated. bind resolves every child by id
 * before it builds anything and stops at the first id it cannot find. A binding that is returned
 * therefore holds only non-null view references, each set once in the private constructor.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class ItemHourRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView onlineStatus;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvNum;

  private ItemHourRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivIncome, @NonNull ImageView ivNum, @NonNull ImageView living,
      @NonNull TextView nickname, @NonNull ImageView onlineStatus, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvIncome, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIncome = ivIncome;
    this.ivNum = ivNum;
    this.living = living;
    this.nickname = nickname;
    this.onlineStatus = onlineStatus;
    this.tvCountryFlag = tvCountryFlag;
    this.tvIncome = tvIncome;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHourRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent is used only to build layout params and attaching
    // is left to the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.item_hour_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHourRankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // id is set before each search, so a break leaves it on the first view missing in this order.
    // For example, if iv_avatar is found and iv_income is not, the second check breaks with id set
    // to iv_income, and the seven later ids are never searched.
    missingId: {
      id = ViewIds.iv_avatar;
      // Returns null when no child under rootView has this id, and the check below handles that
      // case.
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = ViewIds.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = ViewIds.living;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.onlineStatus;
      ImageView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHourRankBinding((ConstraintLayout) rootView, ivAvatar, ivIncome, ivNum,
          living, nickname, onlineStatus, tvCountryFlag, tvIncome, tvNum);
    }
    // Turns the numeric id into its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
