/*
 * Wraps one inflated list item layout and exposes twelve of its child views as final fields, so
 * callers can reach them without repeated lookups. Callers either call inflate, which inflates the
 * layout resource and hands its root to bind, or call bind directly on a root view they already
 * hold. bind resolves every child by id in a fixed order and builds the object only when all of
 * them are found. Otherwise it throws, naming the resource of the first id that was not found.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.GenderAgeView;

public final class ItemConnectMicListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to this type, so a root of any other
   * class throws ClassCastException instead of producing an object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fansGroupLevel;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView liveLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Private, so instances come only from bind, after every argument has been looked up and checked
   * for null.
   */
  private ItemConnectMicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fansGroupLevel, @NonNull TextView fansGroupName, @NonNull FrameLayout flAvatar,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView liveLevel, @NonNull TextView nickname, @NonNull TextView tvAccept,
      @NonNull TextView tvRefuse, @NonNull TextView tvSign, @NonNull ImageView vipLevel,
      @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.fansGroupLevel = fansGroupLevel;
    this.fansGroupName = fansGroupName;
    this.flAvatar = flAvatar;
    this.genderAndAge = genderAndAge;
    this.ivAvatar = ivAvatar;
    this.liveLevel = liveLevel;
    this.nickname = nickname;
    this.tvAccept = tvAccept;
    this.tvRefuse = tvRefuse;
    this.tvSign = tvSign;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectMicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectMicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attach stays false so the
    // returned view is the layout root rather than parent. Attaching happens separately below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_connect_mic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectMicListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that was not found. If tv_accept and vipLevel are both absent, the message names tv_accept
    // because it is checked first.
    missingId: {
      id = ViewIds.fansGroupLevel;
      ImageView fansGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupLevel == null) {
        break missingId;
      }

      id = ViewIds.fansGroupName;
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.liveLevel;
      ImageView liveLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveLevel == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = ViewIds.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = ViewIds.vipLevel;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = ViewIds.wealthLevel;
      ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ItemConnectMicListBinding((ConstraintLayout) rootView, fansGroupLevel,
          fansGroupName, flAvatar, genderAndAge, ivAvatar, liveLevel, nickname, tvAccept, tvRefuse,
          tvSign, vipLevel, wealthLevel);
    }
    // Converts the numeric id into its full resource name so the exception text shows a readable
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
