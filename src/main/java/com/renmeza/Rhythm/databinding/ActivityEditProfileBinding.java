/*
 * Wraps the view tree of the activity_edit_profile layout: it either inflates that layout or takes
 * a root that was already inflated, then looks up each required child by id and keeps the results
 * in final fields, so callers reach views without their own findViewById calls. Every path ends in
 * bind, which runs the lookups in a fixed order and hands all the results to the private
 * constructor in one call. Binding is all or nothing: the first absent id aborts with an exception
 * naming that id, so a binding object never holds a null view. Instances share no state; each call
 * builds a new object.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.dragsquareimage.PRhDraggableSquareView;

/**
 * Implements ViewBinding, whose contract is getRoot; every other view is exposed directly as a
 * public final field set once by the constructor and never reassigned.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its ConstraintLayout type relies on the cast in bind, so
   * a layout whose top element is some other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView avatarSubTitle;

  @NonNull
  public final TextView avatarTitle;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout birthday;

  @NonNull
  public final FrameLayout detailHeight;

  @NonNull
  public final RelativeLayout detailLove;

  @NonNull
  public final TextView detailLoveLabel;

  @NonNull
  public final FrameLayout detailMate;

  @NonNull
  public final RelativeLayout detailMateRequire;

  @NonNull
  public final TextView detailMateRequireLabel;

  @NonNull
  public final FrameLayout detailWeight;

  /**
   * Declared as PRhDraggableSquareView, so the view found under its id in bind must be that class
   * or a subclass; the generic lookup casts at the assignment, and a mismatch fails there.
   */
  @NonNull
  public final PRhDraggableSquareView draggableSquareView;

  /**
   * Comes from the Google flexbox library; like the other views it is only looked up here, and
   * nothing in this class configures it.
   */
  @NonNull
  public final FlexboxLayout flexboxUserInterestTagContent;

  @NonNull
  public final FrameLayout game;

  @NonNull
  public final TextView gender;

  @NonNull
  public final RelativeLayout introduction;

  @NonNull
  public final TextView introductionLabel;

  @NonNull
  public final LinearLayout llInterestTagNoData;

  @NonNull
  public final FrameLayout nickname;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final RelativeLayout rlInterestTag;

  /**
   * Held as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final RelativeLayout sign;

  @NonNull
  public final TextView signLabel;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries this id, and no cast
   * can fail for it; callers that need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View tag;

  @NonNull
  public final TextView tagLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayName;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTip;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTip;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvDetailHeight;

  @NonNull
  public final TextView tvDetailLove;

  @NonNull
  public final TextView tvDetailMate;

  @NonNull
  public final TextView tvDetailMateRequire;

  @NonNull
  public final TextView tvDetailWeight;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderHint;

  @NonNull
  public final TextView tvInterestTagLabel;

  @NonNull
  public final TextView tvInterestTagNew;

  @NonNull
  public final TextView tvInterestTagNoData;

  @NonNull
  public final TextView tvInterestTagNoDataHint;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so objects are made only through bind; the parameter list must stay in the same order
   * as the argument list in bind, and because most parameters share the TextView type, swapping
   * two of them would still compile and silently bind the wrong views.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView avatarSubTitle, @NonNull TextView avatarTitle, @NonNull ImageView backBtn,
      @NonNull FrameLayout birthday, @NonNull FrameLayout detailHeight,
      @NonNull RelativeLayout detailLove, @NonNull TextView detailLoveLabel,
      @NonNull FrameLayout detailMate, @NonNull RelativeLayout detailMateRequire,
      @NonNull TextView detailMateRequireLabel, @NonNull FrameLayout detailWeight,
      @NonNull PRhDraggableSquareView draggableSquareView,
      @NonNull FlexboxLayout flexboxUserInterestTagContent, @NonNull FrameLayout game,
      @NonNull TextView gender, @NonNull RelativeLayout introduction,
      @NonNull TextView introductionLabel, @NonNull LinearLayout llInterestTagNoData,
      @NonNull FrameLayout nickname, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlCountry, @NonNull RelativeLayout rlInterestTag,
      @NonNull RecyclerView rvTagList, @NonNull RelativeLayout sign, @NonNull TextView signLabel,
      @NonNull View tag, @NonNull TextView tagLabel, @NonNull TextView title,
      @NonNull TextView tvAvatar, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayName,
      @NonNull TextView tvCity, @NonNull TextView tvCityTip, @NonNull TextView tvCityTitle,
      @NonNull TextView tvCountry, @NonNull TextView tvCountryTip,
      @NonNull TextView tvCountryTitle, @NonNull TextView tvDetailHeight,
      @NonNull TextView tvDetailLove, @NonNull TextView tvDetailMate,
      @NonNull TextView tvDetailMateRequire, @NonNull TextView tvDetailWeight,
      @NonNull TextView tvGender, @NonNull TextView tvGenderHint,
      @NonNull TextView tvInterestTagLabel, @NonNull TextView tvInterestTagNew,
      @NonNull TextView tvInterestTagNoData, @NonNull TextView tvInterestTagNoDataHint,
      @NonNull TextView tvIntroduction, @NonNull TextView tvMyProfile,
      @NonNull TextView tvNickname, @NonNull TextView tvNicknameName, @NonNull TextView tvSign,
      @NonNull TextView tvTag) {
    // Plain field stores with no checks; the constructor does not enforce non-null values itself,
    // because bind guarantees them.
    this.rootView = rootView;
    this.avatarSubTitle = avatarSubTitle;
    this.avatarTitle = avatarTitle;
    this.backBtn = backBtn;
    this.birthday = birthday;
    this.detailHeight = detailHeight;
    this.detailLove = detailLove;
    this.detailLoveLabel = detailLoveLabel;
    this.detailMate = detailMate;
    this.detailMateRequire = detailMateRequire;
    this.detailMateRequireLabel = detailMateRequireLabel;
    this.detailWeight = detailWeight;
    this.draggableSquareView = draggableSquareView;
    this.flexboxUserInterestTagContent = flexboxUserInterestTagContent;
    this.game = game;
    this.gender = gender;
    this.introduction = introduction;
    this.introductionLabel = introductionLabel;
    this.llInterestTagNoData = llInterestTagNoData;
    this.nickname = nickname;
    this.rlCity = rlCity;
    this.rlCountry = rlCountry;
    this.rlInterestTag = rlInterestTag;
    this.rvTagList = rvTagList;
    this.sign = sign;
    this.signLabel = signLabel;
    this.tag = tag;
    this.tagLabel = tagLabel;
    this.title = title;
    this.tvAvatar = tvAvatar;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayName = tvBirthdayName;
    this.tvCity = tvCity;
    this.tvCityTip = tvCityTip;
    this.tvCityTitle = tvCityTitle;
    this.tvCountry = tvCountry;
    this.tvCountryTip = tvCountryTip;
    this.tvCountryTitle = tvCountryTitle;
    this.tvDetailHeight = tvDetailHeight;
    this.tvDetailLove = tvDetailLove;
    this.tvDetailMate = tvDetailMate;
    this.tvDetailMateRequire = tvDetailMateRequire;
    this.tvDetailWeight = tvDetailWeight;
    this.tvGender = tvGender;
    this.tvGenderHint = tvGenderHint;
    this.tvInterestTagLabel = tvInterestTagLabel;
    this.tvInterestTagNew = tvInterestTagNew;
    this.tvInterestTagNoData = tvInterestTagNoData;
    this.tvInterestTagNoDataHint = tvInterestTagNoDataHint;
    this.tvIntroduction = tvIntroduction;
    this.tvMyProfile = tvMyProfile;
    this.tvNickname = tvNickname;
    this.tvNicknameName = tvNicknameName;
    this.tvSign = tvSign;
    this.tvTag = tvTag;
  }

  /**
   * Satisfies ViewBinding by returning the top view of the bound tree, the same object that was
   * passed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; with a null parent LayoutInflater has
   * nothing to build LayoutParams from, so the root's layout_ attributes are not applied until
   * some later parent supplies params.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed to false even when attaching is requested: passing parent
    // still lets LayoutInflater build matching LayoutParams from the root's layout_ attributes,
    // and the false flag makes inflate return the layout's own root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards reaches the same end state as inflating with attachToRoot
      // true, but keeps root pointing at the inflated view.
      parent.addView(root);
    }
    // bind runs after attaching, so when a required view is absent the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Public entry for a view tree inflated elsewhere; rootView must be the top of the
   * activity_edit_profile hierarchy, because the lookups search beneath it and bind casts it to
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by resource name.
    int id;
    // A break missingId jumps past the rest of this block to the lines after it; the block ends in
    // a return, so control falls out of it only through a break. The label and the String near the
    // end share a name without clashing, since Java keeps labels and variables in separate
    // namespaces.
    missingId: {
      // id is written before each lookup so that, after any break, it still holds the id that was
      // just tried; the error path reads it from there.
      id = R.id.eq;
      // findChildViewById is generic and returns null when no view with the id is found under
      // rootView; the cast to the declared type happens at this assignment, so a view of the wrong
      // class throws ClassCastException instead of breaking out.
      TextView avatarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarSubTitle == null) {
        break missingId;
      }

      id = R.id.er;
      TextView avatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (avatarTitle == null) {
        break missingId;
      }

      id = R.id.ev;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.ft;
      FrameLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.rm;
      FrameLayout detailHeight = ViewBindings.findChildViewById(rootView, id);
      if (detailHeight == null) {
        break missingId;
      }

      id = R.id.rn;
      RelativeLayout detailLove = ViewBindings.findChildViewById(rootView, id);
      if (detailLove == null) {
        break missingId;
      }

      id = R.id.ro;
      TextView detailLoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLoveLabel == null) {
        break missingId;
      }

      id = R.id.rp;
      FrameLayout detailMate = ViewBindings.findChildViewById(rootView, id);
      if (detailMate == null) {
        break missingId;
      }

      id = R.id.rq;
      RelativeLayout detailMateRequire = ViewBindings.findChildViewById(rootView, id);
      if (detailMateRequire == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView detailMateRequireLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailMateRequireLabel == null) {
        break missingId;
      }

      id = R.id.rs;
      FrameLayout detailWeight = ViewBindings.findChildViewById(rootView, id);
      if (detailWeight == null) {
        break missingId;
      }

      id = R.id.sq;
      PRhDraggableSquareView draggableSquareView = ViewBindings.findChildViewById(rootView, id);
      if (draggableSquareView == null) {
        break missingId;
      }

      id = R.id.zh;
      FlexboxLayout flexboxUserInterestTagContent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxUserInterestTagContent == null) {
        break missingId;
      }

      id = R.id.a0b;
      FrameLayout game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.a0d;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.a56;
      RelativeLayout introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.a57;
      TextView introductionLabel = ViewBindings.findChildViewById(rootView, id);
      if (introductionLabel == null) {
        break missingId;
      }

      id = R.id.ap9;
      LinearLayout llInterestTagNoData = ViewBindings.findChildViewById(rootView, id);
      if (llInterestTagNoData == null) {
        break missingId;
      }

      id = R.id.avq;
      FrameLayout nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Lookups run in the fixed order written here, so when several ids are absent only the
      // earliest one in this sequence is reported; for example, if both this view and tvTag are
      // absent, the message names the id looked up here, not the one for tvTag.
      id = R.id.b4_;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.b4b;
      RelativeLayout rlCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlCountry == null) {
        break missingId;
      }

      id = R.id.b4e;
      RelativeLayout rlInterestTag = ViewBindings.findChildViewById(rootView, id);
      if (rlInterestTag == null) {
        break missingId;
      }

      id = R.id.b6n;
      RecyclerView rvTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.b97;
      RelativeLayout sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.b98;
      TextView signLabel = ViewBindings.findChildViewById(rootView, id);
      if (signLabel == null) {
        break missingId;
      }

      // Assigned to a plain View, so this check catches only an absent id; any view class under it
      // is accepted.
      id = R.id.bax;
      View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.bbh;
      TextView tagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagLabel == null) {
        break missingId;
      }

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.bqc;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.bqh;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.bqi;
      TextView tvBirthdayName = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayName == null) {
        break missingId;
      }

      id = R.id.bqy;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.br0;
      TextView tvCityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
        break missingId;
      }

      id = R.id.br1;
      TextView tvCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.bs2;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.bs6;
      TextView tvCountryTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTip == null) {
        break missingId;
      }

      id = R.id.bs7;
      TextView tvCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryTitle == null) {
        break missingId;
      }

      id = R.id.bsf;
      TextView tvDetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailHeight == null) {
        break missingId;
      }

      id = R.id.bsg;
      TextView tvDetailLove = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLove == null) {
        break missingId;
      }

      id = R.id.bsh;
      TextView tvDetailMate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMate == null) {
        break missingId;
      }

      id = R.id.bsi;
      TextView tvDetailMateRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMateRequire == null) {
        break missingId;
      }

      id = R.id.bsj;
      TextView tvDetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWeight == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.bto;
      TextView tvGenderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderHint == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView tvInterestTagLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTagLabel == null) {
        break missingId;
      }

      id = R.id.buz;
      TextView tvInterestTagNew = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTagNew == null) {
        break missingId;
      }

      id = R.id.bv0;
      TextView tvInterestTagNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTagNoData == null) {
        break missingId;
      }

      id = R.id.bv1;
      TextView tvInterestTagNoDataHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTagNoDataHint == null) {
        break missingId;
      }

      id = R.id.bv5;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.bwh;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.bwv;
      TextView tvNicknameName = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameName == null) {
        break missingId;
      }

      id = R.id.c06;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.c0v;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView is the last check, and it
      // throws ClassCastException when the root is not a ConstraintLayout, after all the child
      // lookups have already run.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, avatarSubTitle,
          avatarTitle, backBtn, birthday, detailHeight, detailLove, detailLoveLabel, detailMate,
          detailMateRequire, detailMateRequireLabel, detailWeight, draggableSquareView,
          flexboxUserInterestTagContent, game, gender, introduction, introductionLabel,
          llInterestTagNoData, nickname, rlCity, rlCountry, rlInterestTag, rvTagList, sign,
          signLabel, tag, tagLabel, title, tvAvatar, tvBirthday, tvBirthdayName, tvCity,
          tvCityTip, tvCityTitle, tvCountry, tvCountryTip, tvCountryTitle, tvDetailHeight,
          tvDetailLove, tvDetailMate, tvDetailMateRequire, tvDetailWeight, tvGender, tvGenderHint,
          tvInterestTagLabel, tvInterestTagNew, tvInterestTagNoData, tvInterestTagNoDataHint,
          tvIntroduction, tvMyProfile, tvNickname, tvNicknameName, tvSign, tvTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into the
    // package:type/entry form, so the message names the resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; views found before the
    // failure are dropped, and no binding object escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
