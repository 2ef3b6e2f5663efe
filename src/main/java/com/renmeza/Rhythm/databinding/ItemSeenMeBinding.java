/*
 * Binds the item_seen_me layout into twelve typed child views plus a nested ViewNiceNumberBinding,
 * all held in final fields alongside the ConstraintLayout root. inflate builds the tree and calls
 * bind, which runs thirteen lookups in a fixed order. It stops at the first child that is absent
 * and throws NullPointerException with that id's resource name. The nested block is checked for
 * presence before ViewNiceNumberBinding.bind is called on it, and the field keeps the resulting
 * binding rather than the view. The private constructor is reached only after every lookup has
 * succeeded.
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

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.belviria.common.widget.GenderAgeView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;

public final class ItemSeenMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView civAvatar;

  @NonNull
  public final ImageView civAvatarBlur;

  @NonNull
  public final GenderAgeView genderAgeView;

  /**
   * Typed only as View, so bind accepts any view class under R.id.a27 for it.
   */
  @NonNull
  public final View guideView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView sdvLiveLevel;

  @NonNull
  public final ImageView sdvWealthLevel;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  /**
   * Holds the binding built over the R.id.view_nice_number child, not that child view.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  private ItemSeenMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView civAvatar, @NonNull ImageView civAvatarBlur,
      @NonNull GenderAgeView genderAgeView, @NonNull View guideView, @NonNull ImageView ivChat,
      @NonNull ImageView sdvLiveLevel, @NonNull ImageView sdvWealthLevel,
      @NonNull ListUserStateView stateView, @NonNull TextView tvName,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvTime, @NonNull TextView tvUserId,
      @NonNull ViewNiceNumberBinding viewNiceNumber) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.civAvatarBlur = civAvatarBlur;
    this.genderAgeView = genderAgeView;
    this.guideView = guideView;
    this.ivChat = ivChat;
    this.sdvLiveLevel = sdvLiveLevel;
    this.sdvWealthLevel = sdvWealthLevel;
    this.stateView = stateView;
    this.tvName = tvName;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
    this.viewNiceNumber = viewNiceNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeenMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeenMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not parent, comes back and goes to
    // bind; passing attachToParent true also needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_seen_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeenMeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so the reported id is the earliest missing one: if civAvatar,
    // civAvatarBlur and genderAgeView are found but guideView is not, id is R.id.a27 and the
    // remaining nine children are never searched.
    missingId: {
      id = R.id.kr;
      ImageFilterView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ks;
      ImageView civAvatarBlur = ViewBindings.findChildViewById(rootView, id);
      if (civAvatarBlur == null) {
        break missingId;
      }

      id = R.id.a0e;
      // R.id.a0e is the id ItemSearchUserBinding reads as a PRhGenderAndAgeView; here the
      // assignment casts it to GenderAgeView, so a view of another type under this id throws
      // ClassCastException instead of a missing-id error.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a27;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.acz;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.b7g;
      ImageView sdvLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (sdvLiveLevel == null) {
        break missingId;
      }

      id = R.id.b7l;
      ImageView sdvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (sdvWealthLevel == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bwi;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bzt;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.c27;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.c2r;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.view_nice_number;
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent nested block is reported here by id rather
      // than inside the nested bind.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      return new ItemSeenMeBinding((ConstraintLayout) rootView, civAvatar, civAvatarBlur,
          genderAgeView, guideView, ivChat, sdvLiveLevel, sdvWealthLevel, stateView, tvName,
          tvSeeDetail, tvTime, tvUserId, binding_viewNiceNumber);
    }
    // getResourceName maps the int id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
