/*
 * Wraps the item_pk_record layout so callers get typed, non-null references to its seven child
 * views and its ConstraintLayout root. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The fields are final, and getRoot returns the
 * view that bind received.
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

public final class ItemPkRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView headPic;

  @NonNull
  public final BLTextView invitationButton;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCountryFlag;

  private ItemPkRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView headPic,
      @NonNull BLTextView invitationButton, @NonNull ImageView ivResult, @NonNull ImageView level,
      @NonNull TextView nickname, @NonNull TextView tvCountryFlag) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.headPic = headPic;
    this.invitationButton = invitationButton;
    this.ivResult = ivResult;
    this.level = level;
    this.nickname = nickname;
    this.tvCountryFlag = tvCountryFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always false here and done by hand below, so bind receives the item's own root and not the
    // parent.
    View root = inflater.inflate(LayoutIds.item_pk_record, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // absent view. For example, if genderAndAge is found but headPic is not, the message names the
    // headPic resource.
    missingId: {
      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.headPic;
      ImageFilterView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = ViewIds.invitationButton;
      BLTextView invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = ViewIds.iv_Result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIds.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ItemPkRecordBinding((ConstraintLayout) rootView, genderAndAge, headPic,
          invitationButton, ivResult, level, nickname, tvCountryFlag);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
