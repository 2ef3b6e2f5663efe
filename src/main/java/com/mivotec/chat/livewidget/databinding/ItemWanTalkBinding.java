/*
 * Collects eight child views of a ConstraintLayout-rooted item into final fields so callers can
 * fill them without repeated lookups: a GenderAgeView, an ImageFilterView, two ImageViews, three
 * TextViews and a BLTextView. inflate builds the view from item_wan_talk and passes it to bind.
 * bind checks each child in a fixed sequence and constructs the binding only after all eight are
 * found. The first absent child stops the search and its resource name goes into a
 * NullPointerException, so a layout that drops or renames any of these IDs fails at bind time
 * rather than at first use.
 */
package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLTextView;

public final class ItemWanTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final BLTextView tvRefuse;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Takes the views in the same order as the fields. Because several share the TextView or
   * ImageView type, swapping two arguments would still compile but bind the wrong views.
   */
  private ItemWanTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivNum, @NonNull TextView nickname, @NonNull TextView tvAccept,
      @NonNull TextView tvCountryFlag, @NonNull BLTextView tvRefuse,
      @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.ivAvatar = ivAvatar;
    this.ivNum = ivNum;
    this.nickname = nickname;
    this.tvAccept = tvAccept;
    this.tvCountryFlag = tvCountryFlag;
    this.tvRefuse = tvRefuse;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWanTalkBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view ID that is missing.
    int id;
    // Lookup order matches the constructor's argument order. If iv_num and tv_refuse were both
    // missing, the third check breaks first with id equal to iv_num, so only that name appears in
    // the message.
    missingId: {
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

      id = ViewIds.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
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

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_refuse;
      // Declared as BLTextView rather than TextView, so the element with this ID must be that type
      // or a subclass. Otherwise the assignment from the generic lookup throws ClassCastException.
      BLTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = ViewIds.wealthLevel;
      ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      return new ItemWanTalkBinding((ConstraintLayout) rootView, genderAndAge, ivAvatar, ivNum,
          nickname, tvAccept, tvCountryFlag, tvRefuse, wealthLevel);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWanTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWanTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_wan_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
