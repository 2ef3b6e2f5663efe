/*
 * Looks up the views of the R.layout.fragment_me layout and keeps a typed, final reference to
 * each, so callers read fields instead of repeating findViewById. Control runs from either inflate
 * overload into bind. Bind resolves every required id under the root in a fixed order and only
 * then calls the private constructor with all the results. If any lookup returns null, bind stops
 * at that id and throws a NullPointerException naming it, so a returned instance has every field
 * filled. The one nested piece, viewNiceNumber, is wrapped in its own binding inside bind.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.belviria.common.widget.GenderAgeView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

import org.libpag.PAGView;

/**
 * Implements ViewBinding only through getRoot; everything else is a field read or one of the
 * static factories, and the private constructor leaves bind as the only way to build an instance.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound layout, cast to ConstraintLayout in bind; kept private and exposed through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final ConstraintLayout clFan;

  @NonNull
  public final ConstraintLayout clPerson;

  /**
   * Typed LinearLayout, unlike the ConstraintLayout fields around it; the type follows the view
   * bound to R.id.lm, so code using this field gets LinearLayout methods only.
   */
  @NonNull
  public final LinearLayout clPropertyNew;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVipExpire;

  @NonNull
  public final ConstraintLayout closeFriendLayout;

  @NonNull
  public final ConstraintLayout coinLayout;

  @NonNull
  public final ConstraintLayout downLineLayout;

  @NonNull
  public final ConstraintLayout favLayout;

  @NonNull
  public final ConstraintLayout followLayout;

  /**
   * Declared as the widget class itself, so callers reach its own methods without casting; if the
   * view under R.id.a0e is of another class, bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageView iconCoin;

  @NonNull
  public final ImageView iconMoney;

  @NonNull
  public final ConvenientBanner invitationsRegisterBanner;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCloseFriendRed;

  @NonNull
  public final ImageView ivCoinSeller;

  @NonNull
  public final ImageView ivDownLineRed;

  @NonNull
  public final ImageView ivFavRed;

  @NonNull
  public final ImageView ivFollowRed;

  @NonNull
  public final ImageView ivPolice;

  @NonNull
  public final ImageView ivVipBgNew;

  @NonNull
  public final ImageView ivVipClose;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVisitorRed;

  @NonNull
  public final ImageView ivWealthLevelStar;

  @NonNull
  public final LinearLayout llIconCoin;

  @NonNull
  public final LinearLayout llIconMoneyNew;

  @NonNull
  public final LinearLayout llVisitorCount;

  /**
   * One of three RecyclerView fields, with bottomRecycler and rvH5List; each is a separate view
   * under its own id, so an adapter or layout manager set on one does not reach the others.
   */
  @NonNull
  public final RecyclerView meFragmentList5;

  /**
   * Declared NestedScrollView, so the view under R.id.asz must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final NestedScrollView meScroll;

  @NonNull
  public final ConstraintLayout moneyLayout;

  /**
   * One of two ImageFilterView fields; myAvatar and myAvatarBan come from distinct ids, R.id.auy
   * and R.id.auz, and both must exist for bind to succeed.
   */
  @NonNull
  public final ImageFilterView myAvatar;

  @NonNull
  public final ImageFilterView myAvatarBan;

  /**
   * A PAGView, separate from the ImageView held in ivAvatarFrame; the two come from different ids,
   * so changes to one leave the other untouched.
   */
  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final RecyclerView rvH5List;

  @NonNull
  public final ImageView sdvLiveLevel;

  @NonNull
  public final ImageView sdvWealthLevel;

  /**
   * Typed as plain View, as are vAvatarStroke, vNavBg and vTopFloatBg, so bind accepts any view
   * class under its id and callers get only View methods.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCloseFriend;

  @NonNull
  public final TextView tvCloseFriendCount;

  @NonNull
  public final TextView tvCoinsNew;

  @NonNull
  public final TextView tvDownLine;

  @NonNull
  public final TextView tvDownLineCount;

  @NonNull
  public final TextView tvExchangeNew;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvIconCoinTitle;

  @NonNull
  public final TextView tvIconMoneyTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvMoneyNew;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTop;

  @NonNull
  public final TextView tvRechargeNew;

  /**
   * Declared BLTextView rather than TextView, so callers can use that class's own API directly;
   * the view under R.id.bz8 must be of that class.
   */
  @NonNull
  public final BLTextView tvRenewVip;

  /**
   * Declared AlwaysMarqueeTextView, while tvVipMsgNew is a plain TextView; the two are different
   * views with different ids.
   */
  @NonNull
  public final AlwaysMarqueeTextView tvVipMsg;

  @NonNull
  public final TextView tvVipMsgNew;

  @NonNull
  public final TextView tvVipOpenNew;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final TextView tvVisitorPlus;

  @NonNull
  public final View vAvatarStroke;

  @NonNull
  public final View vNavBg;

  @NonNull
  public final ImageView vTopBg;

  @NonNull
  public final View vTopFloatBg;

  /**
   * Holds the binding of the nested layout rather than the View found under R.id.view_nice_number;
   * it is built in bind by ViewNiceNumberBinding.bind, so that layout's own required views must
   * also be present.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  @NonNull
  public final ConstraintLayout visitorLayout;

  /**
   * Private, so bind is the sole caller; parameters arrive in the same order as the fields, and
   * each has already been checked non-null there, so no checking happens here.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomRecycler, @NonNull ConstraintLayout clFan,
      @NonNull ConstraintLayout clPerson, @NonNull LinearLayout clPropertyNew,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clVipExpire,
      @NonNull ConstraintLayout closeFriendLayout, @NonNull ConstraintLayout coinLayout,
      @NonNull ConstraintLayout downLineLayout, @NonNull ConstraintLayout favLayout,
      @NonNull ConstraintLayout followLayout, @NonNull GenderAgeView genderAgeView,
      @NonNull ImageView iconCoin, @NonNull ImageView iconMoney,
      @NonNull ConvenientBanner invitationsRegisterBanner, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCloseFriendRed,
      @NonNull ImageView ivCoinSeller, @NonNull ImageView ivDownLineRed, @NonNull ImageView ivFavRed,
      @NonNull ImageView ivFollowRed, @NonNull ImageView ivPolice, @NonNull ImageView ivVipBgNew,
      @NonNull ImageView ivVipClose, @NonNull ImageView ivVipIcon, @NonNull ImageView ivVisitorRed,
      @NonNull ImageView ivWealthLevelStar, @NonNull LinearLayout llIconCoin,
      @NonNull LinearLayout llIconMoneyNew, @NonNull LinearLayout llVisitorCount,
      @NonNull RecyclerView meFragmentList5, @NonNull NestedScrollView meScroll,
      @NonNull ConstraintLayout moneyLayout, @NonNull ImageFilterView myAvatar,
      @NonNull ImageFilterView myAvatarBan, @NonNull PAGView pvAvatarFrame,
      @NonNull RecyclerView rvH5List, @NonNull ImageView sdvLiveLevel,
      @NonNull ImageView sdvWealthLevel, @NonNull View statusBar, @NonNull TextView tvCloseFriend,
      @NonNull TextView tvCloseFriendCount, @NonNull TextView tvCoinsNew,
      @NonNull TextView tvDownLine, @NonNull TextView tvDownLineCount,
      @NonNull TextView tvExchangeNew, @NonNull TextView tvFans, @NonNull TextView tvFav,
      @NonNull TextView tvFavCount, @NonNull TextView tvFollowCount,
      @NonNull TextView tvIconCoinTitle, @NonNull TextView tvIconMoneyTitle, @NonNull TextView tvId,
      @NonNull TextView tvIdLabel, @NonNull TextView tvMoneyNew, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTop, @NonNull TextView tvRechargeNew,
      @NonNull BLTextView tvRenewVip, @NonNull AlwaysMarqueeTextView tvVipMsg,
      @NonNull TextView tvVipMsgNew, @NonNull TextView tvVipOpenNew, @NonNull TextView tvVisitor,
      @NonNull TextView tvVisitorCount, @NonNull TextView tvVisitorPlus,
      @NonNull View vAvatarStroke, @NonNull View vNavBg, @NonNull ImageView vTopBg,
      @NonNull View vTopFloatBg, @NonNull ViewNiceNumberBinding viewNiceNumber,
      @NonNull ConstraintLayout visitorLayout) {
    // Plain assignments only; every field is final, so these references stay fixed for the
    // binding's lifetime even if views are later removed from the hierarchy.
    this.rootView = rootView;
    this.bottomRecycler = bottomRecycler;
    this.clFan = clFan;
    this.clPerson = clPerson;
    this.clPropertyNew = clPropertyNew;
    this.clTop = clTop;
    this.clVipExpire = clVipExpire;
    this.closeFriendLayout = closeFriendLayout;
    this.coinLayout = coinLayout;
    this.downLineLayout = downLineLayout;
    this.favLayout = favLayout;
    this.followLayout = followLayout;
    this.genderAgeView = genderAgeView;
    this.iconCoin = iconCoin;
    this.iconMoney = iconMoney;
    this.invitationsRegisterBanner = invitationsRegisterBanner;
    this.ivArrow = ivArrow;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCloseFriendRed = ivCloseFriendRed;
    this.ivCoinSeller = ivCoinSeller;
    this.ivDownLineRed = ivDownLineRed;
    this.ivFavRed = ivFavRed;
    this.ivFollowRed = ivFollowRed;
    this.ivPolice = ivPolice;
    this.ivVipBgNew = ivVipBgNew;
    this.ivVipClose = ivVipClose;
    this.ivVipIcon = ivVipIcon;
    this.ivVisitorRed = ivVisitorRed;
    this.ivWealthLevelStar = ivWealthLevelStar;
    this.llIconCoin = llIconCoin;
    this.llIconMoneyNew = llIconMoneyNew;
    this.llVisitorCount = llVisitorCount;
    this.meFragmentList5 = meFragmentList5;
    this.meScroll = meScroll;
    this.moneyLayout = moneyLayout;
    this.myAvatar = myAvatar;
    this.myAvatarBan = myAvatarBan;
    this.pvAvatarFrame = pvAvatarFrame;
    this.rvH5List = rvH5List;
    this.sdvLiveLevel = sdvLiveLevel;
    this.sdvWealthLevel = sdvWealthLevel;
    this.statusBar = statusBar;
    this.tvCloseFriend = tvCloseFriend;
    this.tvCloseFriendCount = tvCloseFriendCount;
    this.tvCoinsNew = tvCoinsNew;
    this.tvDownLine = tvDownLine;
    this.tvDownLineCount = tvDownLineCount;
    this.tvExchangeNew = tvExchangeNew;
    this.tvFans = tvFans;
    this.tvFav = tvFav;
    this.tvFavCount = tvFavCount;
    this.tvFollowCount = tvFollowCount;
    this.tvIconCoinTitle = tvIconCoinTitle;
    this.tvIconMoneyTitle = tvIconMoneyTitle;
    this.tvId = tvId;
    this.tvIdLabel = tvIdLabel;
    this.tvMoneyNew = tvMoneyNew;
    this.tvNickname = tvNickname;
    this.tvNicknameTop = tvNicknameTop;
    this.tvRechargeNew = tvRechargeNew;
    this.tvRenewVip = tvRenewVip;
    this.tvVipMsg = tvVipMsg;
    this.tvVipMsgNew = tvVipMsgNew;
    this.tvVipOpenNew = tvVipOpenNew;
    this.tvVisitor = tvVisitor;
    this.tvVisitorCount = tvVisitorCount;
    this.tvVisitorPlus = tvVisitorPlus;
    this.vAvatarStroke = vAvatarStroke;
    this.vNavBg = vNavBg;
    this.vTopBg = vTopBg;
    this.vTopFloatBg = vTopFloatBg;
    // Stores the nested binding object, not a View; it was created in bind before this constructor
    // ran.
    this.viewNiceNumber = viewNiceNumber;
    this.visitorLayout = visitorLayout;
  }

  /**
   * Returns the same view passed to bind, so after either inflate overload it is the freshly
   * inflated layout root, never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root element are not
   * turned into LayoutParams; the caller supplies placement when adding the root somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
   * NullPointerException; a non-null parent with false only lends LayoutParams.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: with attachToRoot false the inflater
    // returns the layout's own root, which bind needs, while a non-null parent still supplies
    // LayoutParams; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Adding the root here gives the same hierarchy as letting the inflater attach it, while
      // root keeps pointing at the layout itself rather than the parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id; it need not come from inflate. If
   * rootView is not a ViewGroup the first lookup already returns null, and if it is a ViewGroup
   * other than ConstraintLayout the cast at the return throws ClassCastException.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Always holds the id currently being resolved, so after a break it names exactly the view
    // that failed.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the exception below; success leaves only through the return at its end.
    missingId: {
      // Lookups run in field order, so with both R.id.g_ and R.id.la absent the break happens here
      // and the error names R.id.g_, never R.id.la.
      id = R.id.g_;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when no view carries the id; the generic result is cast to the declared type on
      // assignment.
      RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      // Each step repeats one pattern: set id, look up, break on null. A new required view needs
      // such a step, a field, a constructor parameter and an argument in the matching position at
      // the return.
      id = R.id.la;
      ConstraintLayout clFan = ViewBindings.findChildViewById(rootView, id);
      if (clFan == null) {
        break missingId;
      }

      id = R.id.nf;
      ConstraintLayout clPerson = ViewBindings.findChildViewById(rootView, id);
      if (clPerson == null) {
        break missingId;
      }

      id = R.id.lm;
      LinearLayout clPropertyNew = ViewBindings.findChildViewById(rootView, id);
      if (clPropertyNew == null) {
        break missingId;
      }

      id = R.id.ls;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.nz;
      ConstraintLayout clVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (clVipExpire == null) {
        break missingId;
      }

      id = R.id.on;
      ConstraintLayout closeFriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeFriendLayout == null) {
        break missingId;
      }

      id = R.id.oq;
      ConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.sf;
      ConstraintLayout downLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLineLayout == null) {
        break missingId;
      }

      id = R.id.wz;
      ConstraintLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.zw;
      ConstraintLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.a0e;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a3f;
      ImageView iconCoin = ViewBindings.findChildViewById(rootView, id);
      if (iconCoin == null) {
        break missingId;
      }

      id = R.id.a3j;
      ImageView iconMoney = ViewBindings.findChildViewById(rootView, id);
      if (iconMoney == null) {
        break missingId;
      }

      id = R.id.a5a;
      ConvenientBanner invitationsRegisterBanner = ViewBindings.findChildViewById(rootView, id);
      if (invitationsRegisterBanner == null) {
        break missingId;
      }

      id = R.id.abs;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ac7;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ad6;
      ImageView ivCloseFriendRed = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFriendRed == null) {
        break missingId;
      }

      // Ids are plain int constants from R, so short and descriptive ones are resolved exactly the
      // same way.
      id = R.id.iv_coin_seller;
      ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSeller == null) {
        break missingId;
      }

      id = R.id.ady;
      ImageView ivDownLineRed = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLineRed == null) {
        break missingId;
      }

      id = R.id.aeu;
      ImageView ivFavRed = ViewBindings.findChildViewById(rootView, id);
      if (ivFavRed == null) {
        break missingId;
      }

      id = R.id.af4;
      ImageView ivFollowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRed == null) {
        break missingId;
      }

      id = R.id.aid;
      ImageView ivPolice = ViewBindings.findChildViewById(rootView, id);
      if (ivPolice == null) {
        break missingId;
      }

      id = R.id.ab2;
      ImageView ivVipBgNew = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBgNew == null) {
        break missingId;
      }

      id = R.id.akk;
      ImageView ivVipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVipClose == null) {
        break missingId;
      }

      id = R.id.ab3;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.akn;
      ImageView ivVisitorRed = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorRed == null) {
        break missingId;
      }

      id = R.id.ab9;
      ImageView ivWealthLevelStar = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelStar == null) {
        break missingId;
      }

      id = R.id.ap7;
      LinearLayout llIconCoin = ViewBindings.findChildViewById(rootView, id);
      if (llIconCoin == null) {
        break missingId;
      }

      id = R.id.ap8;
      LinearLayout llIconMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (llIconMoneyNew == null) {
        break missingId;
      }

      // A LinearLayout; the null check catches only an absent id, while a view of another class
      // under R.id.ll_visitor_count fails earlier with ClassCastException on the assignment.
      id = R.id.ll_visitor_count;
      LinearLayout llVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorCount == null) {
        break missingId;
      }

      id = R.id.asy;
      RecyclerView meFragmentList5 = ViewBindings.findChildViewById(rootView, id);
      if (meFragmentList5 == null) {
        break missingId;
      }

      id = R.id.asz;
      NestedScrollView meScroll = ViewBindings.findChildViewById(rootView, id);
      if (meScroll == null) {
        break missingId;
      }

      id = R.id.att;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.auy;
      ImageFilterView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.auz;
      ImageFilterView myAvatarBan = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarBan == null) {
        break missingId;
      }

      // PAGView comes from org.libpag; a view of another class under R.id.b0l would throw
      // ClassCastException here instead of breaking out to the missing-view exception.
      id = R.id.b0l;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b5z;
      RecyclerView rvH5List = ViewBindings.findChildViewById(rootView, id);
      if (rvH5List == null) {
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

      // Requested as plain View, so this lookup can fail only because the id is absent, never
      // because of the view's class.
      id = R.id.b_x;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.br2;
      TextView tvCloseFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFriend == null) {
        break missingId;
      }

      id = R.id.br3;
      TextView tvCloseFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseFriendCount == null) {
        break missingId;
      }

      id = R.id.bhj;
      TextView tvCoinsNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNew == null) {
        break missingId;
      }

      id = R.id.bsp;
      TextView tvDownLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLine == null) {
        break missingId;
      }

      id = R.id.bsq;
      TextView tvDownLineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLineCount == null) {
        break missingId;
      }

      id = R.id.biu;
      TextView tvExchangeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeNew == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_fav_count;
      TextView tvFavCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.buq;
      TextView tvIconCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconCoinTitle == null) {
        break missingId;
      }

      id = R.id.bur;
      TextView tvIconMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMoneyTitle == null) {
        break missingId;
      }

      id = R.id.bus;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.but;
      TextView tvIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdLabel == null) {
        break missingId;
      }

      id = R.id.bkz;
      TextView tvMoneyNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNew == null) {
        break missingId;
      }

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.bwy;
      TextView tvNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTop == null) {
        break missingId;
      }

      id = R.id.bmh;
      TextView tvRechargeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNew == null) {
        break missingId;
      }

      // Assigning the generic result to BLTextView inserts a cast, so a plain TextView under
      // R.id.bz8 would throw ClassCastException here, not the missing-view exception.
      id = R.id.bz8;
      BLTextView tvRenewVip = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewVip == null) {
        break missingId;
      }

      id = R.id.c32;
      AlwaysMarqueeTextView tvVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsg == null) {
        break missingId;
      }

      id = R.id.bp6;
      TextView tvVipMsgNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMsgNew == null) {
        break missingId;
      }

      id = R.id.bp8;
      TextView tvVipOpenNew = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpenNew == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.c33;
      TextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorCount == null) {
        break missingId;
      }

      id = R.id.c34;
      TextView tvVisitorPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorPlus == null) {
        break missingId;
      }

      id = R.id.c5d;
      View vAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarStroke == null) {
        break missingId;
      }

      id = R.id.c55;
      View vNavBg = ViewBindings.findChildViewById(rootView, id);
      if (vNavBg == null) {
        break missingId;
      }

      id = R.id.c5_;
      ImageView vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.c6h;
      View vTopFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopFloatBg == null) {
        break missingId;
      }

      // The nested layout's root is first found as a plain View under R.id.view_nice_number, with
      // the same null check as the other lookups.
      id = R.id.view_nice_number;
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // Wraps that view in its own binding; any exception from ViewNiceNumberBinding.bind
      // propagates from here unchanged, before visitorLayout is looked up.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      // Last lookup; once it passes, every required view is known to exist and the constructor
      // call cannot receive a null.
      id = R.id.c8s;
      ConstraintLayout visitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorLayout == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another ViewGroup class with
      // every id present still fails here with ClassCastException. The nested binding, not the raw
      // view, fills viewNiceNumber.
      return new FragmentMeBinding((ConstraintLayout) rootView, bottomRecycler, clFan, clPerson,
          clPropertyNew, clTop, clVipExpire, closeFriendLayout, coinLayout, downLineLayout,
          favLayout, followLayout, genderAgeView, iconCoin, iconMoney, invitationsRegisterBanner,
          ivArrow, ivAvatarFrame, ivCloseFriendRed, ivCoinSeller, ivDownLineRed, ivFavRed,
          ivFollowRed, ivPolice, ivVipBgNew, ivVipClose, ivVipIcon, ivVisitorRed, ivWealthLevelStar,
          llIconCoin, llIconMoneyNew, llVisitorCount, meFragmentList5, meScroll, moneyLayout,
          myAvatar, myAvatarBan, pvAvatarFrame, rvH5List, sdvLiveLevel, sdvWealthLevel, statusBar,
          tvCloseFriend, tvCloseFriendCount, tvCoinsNew, tvDownLine, tvDownLineCount, tvExchangeNew,
          tvFans, tvFav, tvFavCount, tvFollowCount, tvIconCoinTitle, tvIconMoneyTitle, tvId,
          tvIdLabel, tvMoneyNew, tvNickname, tvNicknameTop, tvRechargeNew, tvRenewVip, tvVipMsg,
          tvVipMsgNew, tvVipOpenNew, tvVisitor, tvVisitorCount, tvVisitorPlus, vAvatarStroke, vNavBg,
          vTopBg, vTopFloatBg, binding_viewNiceNumber, visitorLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its full name of the
    // form package:type/entry so the message is readable, and it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one id only, the first missing in lookup order; with several views absent, each has
    // to be found by fixing and rerunning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
