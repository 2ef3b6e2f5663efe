/*
 * Holds typed references to the views of one friend list row: avatar, gender and age, level,
 * nickname, country flag, a connecting label and an invitation button. The inflate overloads build
 * the row and pass it to bind. bind fetches seven children by id in a fixed order and constructs
 * the binding only when all are present. The first missing id is reported by name in a
 * NullPointerException, and the root is cast to ConstraintLayout only after every lookup has
 * succeeded.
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

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLTextView;

public final class PkDialogFriendListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView headPic;

  @NonNull
  public final BLTextView invitationButton;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvConnecting;

  /**
   * A TextView rather than an ImageView, so whatever the flag shows is set as text on this view.
   */
  @NonNull
  public final TextView tvCountryFlag;

  private PkDialogFriendListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView headPic,
      @NonNull BLTextView invitationButton, @NonNull ImageView level, @NonNull TextView nickname,
      @NonNull TextView tvConnecting, @NonNull TextView tvCountryFlag) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.headPic = headPic;
    this.invitationButton = invitationButton;
    this.level = level;
    this.nickname = nickname;
    this.tvConnecting = tvConnecting;
    this.tvCountryFlag = tvCountryFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkDialogFriendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root gets no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkDialogFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only shapes the layout params, and addView
    // runs only when the caller asks for it. addView throws NullPointerException if parent is null
    // at that point.
    View root = inflater.inflate(LayoutIds.pk_dialog_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkDialogFriendListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start at genderAndAge and end at tvCountryFlag; if several ids are missing, only
      // the first in this order appears in the exception.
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

      id = ViewIds.tv_connecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a root that is not a
      // ConstraintLayout but holds every id fails with ClassCastException at this point.
      return new PkDialogFriendListItemBinding((ConstraintLayout) rootView, genderAndAge, headPic,
          invitationButton, level, nickname, tvConnecting, tvCountryFlag);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource, so the message below is never built in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
