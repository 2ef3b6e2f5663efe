/*
 * Binds the content-style square item, inflating its layout when needed, and resolves twenty-two
 * required child views into final public fields. These are one PRhGenderAndAgeView, one
 * GridLayout, two ImageFilterViews, three ImageViews, one ListUserStateView, one TagFlowLayout,
 * eleven TextViews, one plain View and one nested ConstraintLayout. bind checks them one at a time
 * in field order and builds the binding only when all are present. The first absent view ends the
 * search and is reported by resource name. getRoot returns the ConstraintLayout that holds them
 * all.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.PRhGenderAndAgeView;

public final class ItemDynamicSquareTypeByContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PRhGenderAndAgeView genderAgeView;

  @NonNull
  public final GridLayout gridLayoutPhoto;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageFilterView ivVideoPlayerCover;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TagFlowLayout tagFlowLayoutNoticeUsername;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvTranslateResult;

  /**
   * This is typed as plain View, so the lookup accepts a view of any class with this id, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * This is a nested ConstraintLayout found by id under the root, so unlike the root-as-field
   * pattern in the empty-topic and banner bindings, it is a separate object from getRoot.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView vipLevel;

  /**
   * The constructor is private, so instances come only from bind, directly or through inflate, and
   * every argument has already been checked non-null there.
   */
  private ItemDynamicSquareTypeByContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PRhGenderAndAgeView genderAgeView, @NonNull GridLayout gridLayoutPhoto,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivMenu,
      @NonNull ImageFilterView ivVideoPlayerCover, @NonNull ImageView ivVideoState,
      @NonNull ListUserStateView stateView, @NonNull TagFlowLayout tagFlowLayoutNoticeUsername,
      @NonNull TextView tvAccost, @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvLikeCount, @NonNull TextView tvNickname,
      @NonNull TextView tvShareCount, @NonNull TextView tvTags, @NonNull TextView tvTime,
      @NonNull TextView tvTranslate, @NonNull TextView tvTranslateResult, @NonNull View vLine,
      @NonNull ConstraintLayout videoLayout, @NonNull ImageView vipLevel) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.gridLayoutPhoto = gridLayoutPhoto;
    this.ivAvatar = ivAvatar;
    this.ivMenu = ivMenu;
    this.ivVideoPlayerCover = ivVideoPlayerCover;
    this.ivVideoState = ivVideoState;
    this.stateView = stateView;
    this.tagFlowLayoutNoticeUsername = tagFlowLayoutNoticeUsername;
    this.tvAccost = tvAccost;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvCountryFlag = tvCountryFlag;
    this.tvLikeCount = tvLikeCount;
    this.tvNickname = tvNickname;
    this.tvShareCount = tvShareCount;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
    this.tvTranslateResult = tvTranslateResult;
    this.vLine = vLine;
    this.videoLayout = videoLayout;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSquareTypeByContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSquareTypeByContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating straight into the parent would return the parent, so the item is inflated detached
    // and added by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_square_type_by_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSquareTypeByContentBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id left at the constant just tried, skipping
    // the constructor. For instance, if only the c8p view were missing, all twenty-one earlier
    // lookups succeed and the exception names c8p.
    missingId: {
      id = R.id.a0e;
      // findChildViewById is generic, so its result is cast at each assignment. A view with the
      // right id but the wrong class throws ClassCastException here instead of being reported as
      // missing.
      PRhGenderAndAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a1j;
      GridLayout gridLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.a6h;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a9a;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.aaz;
      ImageFilterView ivVideoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayerCover == null) {
        break missingId;
      }

      id = R.id.ab0;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.b_o;
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bb5;
      TagFlowLayout tagFlowLayoutNoticeUsername = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayoutNoticeUsername == null) {
        break missingId;
      }

      id = R.id.bfs;
      TextView tvAccost = ViewBindings.findChildViewById(rootView, id);
      if (tvAccost == null) {
        break missingId;
      }

      id = R.id.bhl;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.bhs;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      // bkc, bom and boo also appear in ItemDynamicCommentBinding. The lookups are confined to
      // this root, so using the same id in both layouts does not confuse them.
      id = R.id.bkc;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.ble;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.bnb;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.bnu;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // The order here follows the field list, not the id names. It matters only for which id the
      // exception names when several views are missing.
      id = R.id.c27;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.bom;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.boo;
      TextView tvTranslateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateResult == null) {
        break missingId;
      }

      id = R.id.c4x;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.c73;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.c8p;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      // The lookups above work on any ViewGroup root, so a root that is not a ConstraintLayout
      // fails only at this cast, with ClassCastException.
      return new ItemDynamicSquareTypeByContentBinding((ConstraintLayout) rootView, genderAgeView,
          gridLayoutPhoto, ivAvatar, ivMenu, ivVideoPlayerCover, ivVideoState, stateView,
          tagFlowLayoutNoticeUsername, tvAccost, tvCommentCount, tvContent, tvCountryFlag,
          tvLikeCount, tvNickname, tvShareCount, tvTags, tvTime, tvTranslate, tvTranslateResult,
          vLine, videoLayout, vipLevel);
    }
    // getResourceName expands the integer id into its package:type/entry form for the message; an
    // id these resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
