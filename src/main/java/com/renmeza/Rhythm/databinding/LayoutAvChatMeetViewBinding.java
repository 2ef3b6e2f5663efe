/*
 * Holds typed references to the twenty-six views of layout_av_chat_meet_view, each found by id
 * under a root view. Callers either pass an existing root to bind, or call inflate, which adds the
 * layout's views directly into the given parent and then binds that parent, so the parent itself
 * becomes the root. bind looks up the ids in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when every lookup succeeds is the private
 * constructor called and every field set.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;
import com.belviria.common.widget.flowlayout.TagFlowLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;
import com.renmeza.Rhythm.ui.avchat.widget.AvChatFindUserStateView;
import com.renmeza.Rhythm.ui.avchat.widget.WaterRippleView;

public final class LayoutAvChatMeetViewBinding implements ViewBinding {
  /**
   * The view the lookups ran under; when the binding comes from inflate this is the caller's
   * parent, not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field is final and set once by the constructor, so a binding cannot be
   * re-pointed at other views; calling bind again is the way to get fresh references.
   */
  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FlexboxLayout flexboxUserInterestTagContent;

  @NonNull
  public final PRhGenderAgeView genderAgeView;

  @NonNull
  public final AppCompatImageView ivCallPhone;

  @NonNull
  public final AppCompatImageView ivCoverTag;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final AppCompatImageView ivLiveLevel;

  @NonNull
  public final ImageView ivLivingStatusIcon;

  @NonNull
  public final AppCompatImageView ivPreViewLoading;

  @NonNull
  public final LinearLayout llLivingStatus;

  @NonNull
  public final AppCompatImageView mcscView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final AvChatFindUserStateView onlineStateView;

  @NonNull
  public final ProgressBar pbCountDown;

  @NonNull
  public final RoundAngleFrameLayout roundAngleFrameLayout;

  @NonNull
  public final WaterRippleView roundView;

  /**
   * tagHonor and tagLayout share the TagFlowLayout type but come from separate ids, so they are
   * two distinct views.
   */
  @NonNull
  public final TagFlowLayout tagHonor;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvAvChatPrice;

  @NonNull
  public final TextView tvAvChatPriceUnit;

  @NonNull
  public final TextView tvCellCount;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvLivingStatusText;

  /**
   * Declared as plain View, so its lookup only needs the id to exist and can never fail on a type
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewPriceBg;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; that
   * is what keeps the non-null annotations true for every field.
   */
  private LayoutAvChatMeetViewBinding(@NonNull View rootView, @NonNull TextView countryFlag,
      @NonNull AppCompatImageView cover, @NonNull FlexboxLayout flexboxUserInterestTagContent,
      @NonNull PRhGenderAgeView genderAgeView, @NonNull AppCompatImageView ivCallPhone,
      @NonNull AppCompatImageView ivCoverTag, @NonNull AppCompatImageView ivFav,
      @NonNull AppCompatImageView ivLiveLevel, @NonNull ImageView ivLivingStatusIcon,
      @NonNull AppCompatImageView ivPreViewLoading, @NonNull LinearLayout llLivingStatus,
      @NonNull AppCompatImageView mcscView, @NonNull TextView nickname,
      @NonNull AvChatFindUserStateView onlineStateView, @NonNull ProgressBar pbCountDown,
      @NonNull RoundAngleFrameLayout roundAngleFrameLayout, @NonNull WaterRippleView roundView,
      @NonNull TagFlowLayout tagHonor, @NonNull TagFlowLayout tagLayout,
      @NonNull TextView tvAvChatPrice, @NonNull TextView tvAvChatPriceUnit,
      @NonNull TextView tvCellCount, @NonNull TextView tvChannel, @NonNull TextView tvLivingStatusText,
      @NonNull View view, @NonNull LinearLayout viewPriceBg) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.cover = cover;
    this.flexboxUserInterestTagContent = flexboxUserInterestTagContent;
    this.genderAgeView = genderAgeView;
    this.ivCallPhone = ivCallPhone;
    this.ivCoverTag = ivCoverTag;
    this.ivFav = ivFav;
    this.ivLiveLevel = ivLiveLevel;
    this.ivLivingStatusIcon = ivLivingStatusIcon;
    this.ivPreViewLoading = ivPreViewLoading;
    this.llLivingStatus = llLivingStatus;
    this.mcscView = mcscView;
    this.nickname = nickname;
    this.onlineStateView = onlineStateView;
    this.pbCountDown = pbCountDown;
    this.roundAngleFrameLayout = roundAngleFrameLayout;
    this.roundView = roundView;
    this.tagHonor = tagHonor;
    this.tagLayout = tagLayout;
    this.tvAvChatPrice = tvAvChatPrice;
    this.tvAvChatPriceUnit = tvAvChatPriceUnit;
    this.tvCellCount = tvCellCount;
    this.tvChannel = tvChannel;
    this.tvLivingStatusText = tvLivingStatusText;
    this.view = view;
    this.viewPriceBg = viewPriceBg;
  }

  /**
   * Returns whatever root bind was given; after inflate that is the caller's parent, which may
   * also hold children that did not come from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout's views have to end up inside it for bind(parent)
   * to find them; a null parent fails fast with a NullPointerException whose message is parent.
   */
  @NonNull
  public static LayoutAvChatMeetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent at once; the returned view is not kept because parent is bound instead.
    inflater.inflate(R.layout.layout_av_chat_meet_view, parent);
    return bind(parent);
  }

  /**
   * Each step assigns id before searching, so when a lookup returns null and breaks out of the
   * labelled block, id still holds the one that failed. For example, if countryFlag and cover are
   * found but the FlexboxLayout id is absent, the break happens at that third step, the message
   * names that id, and the later ids are never searched.
   */
  @NonNull
  public static LayoutAvChatMeetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the children of rootView and their descendants, not rootView itself.
      id = R.id.qf;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with the right id but an incompatible class throws ClassCastException here rather than
      // producing null.
      TextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.qi;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.zh;
      FlexboxLayout flexboxUserInterestTagContent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxUserInterestTagContent == null) {
        break missingId;
      }

      id = R.id.a0e;
      PRhGenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a74;
      AppCompatImageView ivCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.a7p;
      AppCompatImageView ivCoverTag = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverTag == null) {
        break missingId;
      }

      id = R.id.a83;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.a94;
      AppCompatImageView ivLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLevel == null) {
        break missingId;
      }

      id = R.id.agm;
      ImageView ivLivingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingStatusIcon == null) {
        break missingId;
      }

      id = R.id.a_c;
      AppCompatImageView ivPreViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivPreViewLoading == null) {
        break missingId;
      }

      id = R.id.apc;
      LinearLayout llLivingStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLivingStatus == null) {
        break missingId;
      }

      id = R.id.asx;
      AppCompatImageView mcscView = ViewBindings.findChildViewById(rootView, id);
      if (mcscView == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.awx;
      AvChatFindUserStateView onlineStateView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStateView == null) {
        break missingId;
      }

      id = R.id.axx;
      ProgressBar pbCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pbCountDown == null) {
        break missingId;
      }

      id = R.id.b5l;
      RoundAngleFrameLayout roundAngleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundAngleFrameLayout == null) {
        break missingId;
      }

      id = R.id.b5m;
      WaterRippleView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.bb6;
      TagFlowLayout tagHonor = ViewBindings.findChildViewById(rootView, id);
      if (tagHonor == null) {
        break missingId;
      }

      id = R.id.bb9;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.bga;
      TextView tvAvChatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvChatPrice == null) {
        break missingId;
      }

      id = R.id.bgb;
      TextView tvAvChatPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvChatPriceUnit == null) {
        break missingId;
      }

      id = R.id.bh5;
      TextView tvCellCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCellCount == null) {
        break missingId;
      }

      id = R.id.bh8;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.bvu;
      TextView tvLivingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingStatusText == null) {
        break missingId;
      }

      id = R.id.c7l;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.c7z;
      LinearLayout viewPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The argument order must match
      // the constructor's parameter list, because several neighbouring parameters share a type,
      // such as the AppCompatImageView and TextView runs, and a swap would still compile.
      return new LayoutAvChatMeetViewBinding(rootView, countryFlag, cover,
          flexboxUserInterestTagContent, genderAgeView, ivCallPhone, ivCoverTag, ivFav, ivLiveLevel,
          ivLivingStatusIcon, ivPreViewLoading, llLivingStatus, mcscView, nickname, onlineStateView,
          pbCountDown, roundAngleFrameLayout, roundView, tagHonor, tagLayout, tvAvChatPrice,
          tvAvChatPriceUnit, tvCellCount, tvChannel, tvLivingStatusText, view, viewPriceBg);
    }
    // Outside the block, id holds the first missing id; getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every bind method in this document throws this same exception type with this message prefix,
    // so a caller can handle a missing view the same way for each layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
