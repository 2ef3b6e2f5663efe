/*
 * Binds the views of the activity_homepage_2 layout to typed, final fields, so callers can reach
 * each child without their own findViewById calls. A caller either inflates through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up every required child by resource ID and wraps the two included sub-layouts in
 * their own binding classes. Only when all of them are found does it pass them to the private
 * constructor in one call. If any lookup fails, no binding is built and a NullPointerException
 * names the first missing ID; once constructed, the object holds no mutable state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.HomePageVideoChatButton;
import com.renmeza.Rhythm.tools.myview.PRhAutoFitHeightViewPager;
import com.renmeza.Rhythm.tools.myview.PRhCustomGradientTextView;
import com.renmeza.Rhythm.tools.myview.PRhDashIndicator;
import com.renmeza.Rhythm.tools.myview.PRhGradientTranslateAnimationView;
import com.renmeza.Rhythm.tools.myview.PRhOnlineStateView;
import com.renmeza.Rhythm.ui.profile.HomeSuperPartyLayout;
import com.renmeza.Rhythm.ui.profile.view.YNestedScrollView;
import com.renmeza.im.ui.widget.LiveRemotePreviewPlayerWrapperMiMi;

import org.libpag.PAGView;

/**
 * Instances can only come from bind, so every public field is set exactly once and is non-null
 * whenever a caller holds a binding. The fields hold references to views inside the inflated
 * hierarchy; the binding itself never detaches or replaces them.
 */
public final class ActivityHomepage2Binding implements ViewBinding {
  /**
   * Kept private and typed ConstraintLayout because bind casts the root it is given to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final View actionButtonFullBg;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding rather than a View. The included sub-layout is found as a plain View in bind
   * and then wrapped, so its own children are reached through this object's fields.
   */
  @NonNull
  public final HomepageUserBaseinfoLayoutBinding baseInfo;

  @NonNull
  public final ConvenientBanner bg;

  @NonNull
  public final ConstraintLayout blackLayout;

  @NonNull
  public final TextView blacklayoutHint;

  @NonNull
  public final ImageView blacklayoutImage;

  @NonNull
  public final PRhAutoFitHeightViewPager bottomViewPager;

  @NonNull
  public final HomeSuperPartyLayout clSuperParty;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final PRhDashIndicator dashIndicator;

  @NonNull
  public final View disableTouchMask;

  @NonNull
  public final ImageView disableUserFlag;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView fansCountHint;

  @NonNull
  public final ImageView favButton;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final TextView favCountHint;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ConstraintLayout hitOn;

  @NonNull
  public final ImageView ivAccostIcon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivDailySignin;

  @NonNull
  public final ImageView ivGlobalCountryIcon;

  @NonNull
  public final ImageFilterView ivGuardAvatar;

  @NonNull
  public final ImageFilterView ivGuardAvatarFrame;

  @NonNull
  public final ImageFilterView ivImgUsercard;

  @NonNull
  public final ImageView ivNewFeatRed;

  @NonNull
  public final ImageView ivRoomState;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llRoomState;

  @NonNull
  public final LinearLayout llTitleUser;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final LiveRemotePreviewPlayerWrapperMiMi previewLayout;

  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final PAGView pvImageBgUsercard;

  @NonNull
  public final PRhCustomGradientTextView roomState;

  @NonNull
  public final PRhGradientTranslateAnimationView roomStatusLayout;

  @NonNull
  public final View roomStatusLayoutBottomMask;

  @NonNull
  public final YNestedScrollView scrollView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView textAccost;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ImageView titleVipLevel;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final View tvCityLine;

  @NonNull
  public final TextView tvNicknameAndTag;

  @NonNull
  public final TextView tvTitleNickName;

  @NonNull
  public final TextView userChannel;

  @NonNull
  public final TextView userId;

  @NonNull
  public final PRhOnlineStateView userStatusView;

  @NonNull
  public final BLView vAvatarStroke;

  @NonNull
  public final View vBottomMontmorilloniteLayer;

  @NonNull
  public final HomePageVideoChatButton videoChatButton;

  /**
   * Like baseInfo, a nested binding for an included sub-layout, built from the view with ID
   * view_nice_number.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  /**
   * Takes the root plus one argument per field, in field declaration order, and only stores them.
   * Many neighbouring parameters share a type (View, TextView, ImageView), so swapping two
   * arguments in the call from bind would still compile but would wire a field to the wrong
   * widget. Keep the call and this list aligned when adding or removing a view.
   */
  private ActivityHomepage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarLayout, @NonNull View actionButtonFullBg,
      @NonNull ImageView backButton, @NonNull HomepageUserBaseinfoLayoutBinding baseInfo,
      @NonNull ConvenientBanner bg, @NonNull ConstraintLayout blackLayout,
      @NonNull TextView blacklayoutHint, @NonNull ImageView blacklayoutImage,
      @NonNull PRhAutoFitHeightViewPager bottomViewPager, @NonNull HomeSuperPartyLayout clSuperParty,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout controlLayout,
      @NonNull PRhDashIndicator dashIndicator, @NonNull View disableTouchMask,
      @NonNull ImageView disableUserFlag, @NonNull ImageView editButton, @NonNull TextView fansCount,
      @NonNull TextView fansCountHint, @NonNull ImageView favButton, @NonNull TextView favCount,
      @NonNull TextView favCountHint, @NonNull View guideLine, @NonNull ConstraintLayout hitOn,
      @NonNull ImageView ivAccostIcon, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivDailySignin,
      @NonNull ImageView ivGlobalCountryIcon, @NonNull ImageFilterView ivGuardAvatar,
      @NonNull ImageFilterView ivGuardAvatarFrame, @NonNull ImageFilterView ivImgUsercard,
      @NonNull ImageView ivNewFeatRed, @NonNull ImageView ivRoomState, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llRoomState, @NonNull LinearLayout llTitleUser,
      @NonNull ImageView moreButton, @NonNull ImageView plus,
      @NonNull LiveRemotePreviewPlayerWrapperMiMi previewLayout,
      @NonNull PAGView pvAvatarFrame, @NonNull PAGView pvImageBgUsercard,
      @NonNull PRhCustomGradientTextView roomState,
      @NonNull PRhGradientTranslateAnimationView roomStatusLayout,
      @NonNull View roomStatusLayoutBottomMask, @NonNull YNestedScrollView scrollView,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView textAccost,
      @NonNull View titleLine, @NonNull ImageView titleVipLevel, @NonNull View topLine,
      @NonNull TextView tvCity, @NonNull View tvCityLine, @NonNull TextView tvNicknameAndTag,
      @NonNull TextView tvTitleNickName, @NonNull TextView userChannel, @NonNull TextView userId,
      @NonNull PRhOnlineStateView userStatusView, @NonNull BLView vAvatarStroke,
      @NonNull View vBottomMontmorilloniteLayer, @NonNull HomePageVideoChatButton videoChatButton,
      @NonNull ViewNiceNumberBinding viewNiceNumber) {
    // Plain assignment with no checks. Non-null is guaranteed by bind, which leaves before
    // reaching the constructor if any lookup came back null.
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.actionButtonFullBg = actionButtonFullBg;
    this.backButton = backButton;
    this.baseInfo = baseInfo;
    this.bg = bg;
    this.blackLayout = blackLayout;
    this.blacklayoutHint = blacklayoutHint;
    this.blacklayoutImage = blacklayoutImage;
    this.bottomViewPager = bottomViewPager;
    this.clSuperParty = clSuperParty;
    this.contentLayout = contentLayout;
    this.controlLayout = controlLayout;
    this.dashIndicator = dashIndicator;
    this.disableTouchMask = disableTouchMask;
    this.disableUserFlag = disableUserFlag;
    this.editButton = editButton;
    this.fansCount = fansCount;
    this.fansCountHint = fansCountHint;
    this.favButton = favButton;
    this.favCount = favCount;
    this.favCountHint = favCountHint;
    this.guideLine = guideLine;
    this.hitOn = hitOn;
    this.ivAccostIcon = ivAccostIcon;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivDailySignin = ivDailySignin;
    this.ivGlobalCountryIcon = ivGlobalCountryIcon;
    this.ivGuardAvatar = ivGuardAvatar;
    this.ivGuardAvatarFrame = ivGuardAvatarFrame;
    this.ivImgUsercard = ivImgUsercard;
    this.ivNewFeatRed = ivNewFeatRed;
    this.ivRoomState = ivRoomState;
    this.llCity = llCity;
    this.llRoomState = llRoomState;
    this.llTitleUser = llTitleUser;
    this.moreButton = moreButton;
    this.plus = plus;
    this.previewLayout = previewLayout;
    this.pvAvatarFrame = pvAvatarFrame;
    this.pvImageBgUsercard = pvImageBgUsercard;
    this.roomState = roomState;
    this.roomStatusLayout = roomStatusLayout;
    this.roomStatusLayoutBottomMask = roomStatusLayoutBottomMask;
    this.scrollView = scrollView;
    this.slidingTabLayout = slidingTabLayout;
    this.textAccost = textAccost;
    this.titleLine = titleLine;
    this.titleVipLevel = titleVipLevel;
    this.topLine = topLine;
    this.tvCity = tvCity;
    this.tvCityLine = tvCityLine;
    this.tvNicknameAndTag = tvNicknameAndTag;
    this.tvTitleNickName = tvTitleNickName;
    this.userChannel = userChannel;
    this.userId = userId;
    this.userStatusView = userStatusView;
    this.vAvatarStroke = vAvatarStroke;
    this.vBottomMontmorilloniteLayer = vBottomMontmorilloniteLayer;
    this.videoChatButton = videoChatButton;
    this.viewNiceNumber = viewNiceNumber;
  }

  /**
   * Satisfies ViewBinding, so code that handles bindings generically can get the root without
   * knowing this class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; nothing is inflated again, so views changed
    // through the fields are the ones shown under this root.
    return rootView;
  }

  /**
   * Convenience for a view that has no parent yet, such as one passed to an activity's
   * setContentView. It delegates with a null parent and no attachment, so the returned root is
   * detached.
   */
  @NonNull
  public static ActivityHomepage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHomepage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // returns parent instead of the inflated root, and bind needs the layout's own root. Passing
    // parent still lets it generate layout params for the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_homepage_2, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the view attaches once, carrying the layout params produced
      // above.
      parent.addView(root);
    }
    // Lookup and validation happen in bind, so an inflated layout missing a required child fails
    // here rather than on first field access.
    return bind(root);
  }

  /**
   * Builds a binding for an existing root. rootView must be a ConstraintLayout, because the final
   * constructor call casts it; any other root class raises ClassCastException even when all
   * children are present. Each call repeats every lookup, so binding the same root twice yields
   * two bindings pointing at the same views.
   */
  @NonNull
  public static ActivityHomepage2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A labeled block stands in for an early return. Each failed lookup breaks out of it, skipping
    // the constructor call and landing on the error code after the block. The block's last
    // statement returns, so control reaches that code only through such a break.
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.bf;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A child that exists but has another class gives a ClassCastException here, not
      // the missing-view message.
      ConstraintLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first failure, so if several views are
      // missing only the earliest one checked is reported. For example, with both R.id.bn and
      // R.id.c6u absent, the message names R.id.bn.
      id = R.id.bn;
      View actionButtonFullBg = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFullBg == null) {
        break missingId;
      }

      id = R.id.ew;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fa;
      // The include's root is first found as a plain View, so a missing include reports this ID
      // through the shared error path.
      View baseInfo = ViewBindings.findChildViewById(rootView, id);
      if (baseInfo == null) {
        break missingId;
      }
      // Wrapped at once and kept in binding_baseInfo; the constructor receives this binding, not
      // the raw View.
      HomepageUserBaseinfoLayoutBinding binding_baseInfo = HomepageUserBaseinfoLayoutBinding.bind(baseInfo);

      id = R.id.fo;
      ConvenientBanner bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fv;
      ConstraintLayout blackLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackLayout == null) {
        break missingId;
      }

      id = R.id.fw;
      TextView blacklayoutHint = ViewBindings.findChildViewById(rootView, id);
      if (blacklayoutHint == null) {
        break missingId;
      }

      id = R.id.fx;
      ImageView blacklayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (blacklayoutImage == null) {
        break missingId;
      }

      id = R.id.ge;
      // Custom view classes from the app and from libraries are looked up the same way as platform
      // widgets; only the declared type at the assignment differs.
      PRhAutoFitHeightViewPager bottomViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewPager == null) {
        break missingId;
      }

      id = R.id.ns;
      HomeSuperPartyLayout clSuperParty = ViewBindings.findChildViewById(rootView, id);
      if (clSuperParty == null) {
        break missingId;
      }

      id = R.id.ps;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.pz;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.r0;
      PRhDashIndicator dashIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dashIndicator == null) {
        break missingId;
      }

      id = R.id.s5;
      View disableTouchMask = ViewBindings.findChildViewById(rootView, id);
      if (disableTouchMask == null) {
        break missingId;
      }

      id = R.id.s6;
      ImageView disableUserFlag = ViewBindings.findChildViewById(rootView, id);
      if (disableUserFlag == null) {
        break missingId;
      }

      id = R.id.t7;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.wg;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.wh;
      TextView fansCountHint = ViewBindings.findChildViewById(rootView, id);
      if (fansCountHint == null) {
        break missingId;
      }

      id = R.id.ws;
      ImageView favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.wt;
      TextView favCount = ViewBindings.findChildViewById(rootView, id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.wu;
      TextView favCountHint = ViewBindings.findChildViewById(rootView, id);
      if (favCountHint == null) {
        break missingId;
      }

      id = R.id.a25;
      View guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.a2w;
      ConstraintLayout hitOn = ViewBindings.findChildViewById(rootView, id);
      if (hitOn == null) {
        break missingId;
      }

      id = R.id.abg;
      ImageView ivAccostIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccostIcon == null) {
        break missingId;
      }

      id = R.id.abu;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ac7;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.adr;
      ImageView ivDailySignin = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignin == null) {
        break missingId;
      }

      id = R.id.afj;
      ImageView ivGlobalCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalCountryIcon == null) {
        break missingId;
      }

      id = R.id.afq;
      ImageFilterView ivGuardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardAvatar == null) {
        break missingId;
      }

      id = R.id.afr;
      ImageFilterView ivGuardAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ag4;
      ImageFilterView ivImgUsercard = ViewBindings.findChildViewById(rootView, id);
      if (ivImgUsercard == null) {
        break missingId;
      }

      id = R.id.ahc;
      ImageView ivNewFeatRed = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFeatRed == null) {
        break missingId;
      }

      id = R.id.aiw;
      ImageView ivRoomState = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomState == null) {
        break missingId;
      }

      id = R.id.aom;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.aps;
      LinearLayout llRoomState = ViewBindings.findChildViewById(rootView, id);
      if (llRoomState == null) {
        break missingId;
      }

      id = R.id.aq3;
      LinearLayout llTitleUser = ViewBindings.findChildViewById(rootView, id);
      if (llTitleUser == null) {
        break missingId;
      }

      id = R.id.au2;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.az9;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.azf;
      LiveRemotePreviewPlayerWrapperMiMi previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.b0l;
      // This and the next lookup both yield PAGView, so their positions in the constructor call
      // alone decide which field gets which view.
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b0o;
      PAGView pvImageBgUsercard = ViewBindings.findChildViewById(rootView, id);
      if (pvImageBgUsercard == null) {
        break missingId;
      }

      id = R.id.b5a;
      PRhCustomGradientTextView roomState = ViewBindings.findChildViewById(rootView, id);
      if (roomState == null) {
        break missingId;
      }

      id = R.id.b5b;
      PRhGradientTranslateAnimationView roomStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusLayout == null) {
        break missingId;
      }

      id = R.id.b5c;
      View roomStatusLayoutBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusLayoutBottomMask == null) {
        break missingId;
      }

      id = R.id.b78;
      // The scroll container is checked like any other child; bind does not look inside it
      // separately, since the lookup already searches below rootView.
      YNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.b9e;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.bd3;
      TextView textAccost = ViewBindings.findChildViewById(rootView, id);
      if (textAccost == null) {
        break missingId;
      }

      id = R.id.be9;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.bea;
      ImageView titleVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (titleVipLevel == null) {
        break missingId;
      }

      id = R.id.bey;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.bqy;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.bqz;
      View tvCityLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCityLine == null) {
        break missingId;
      }

      id = R.id.bwt;
      TextView tvNicknameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameAndTag == null) {
        break missingId;
      }

      id = R.id.bo9;
      TextView tvTitleNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNickName == null) {
        break missingId;
      }

      id = R.id.c47;
      TextView userChannel = ViewBindings.findChildViewById(rootView, id);
      if (userChannel == null) {
        break missingId;
      }

      id = R.id.c4a;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.c4d;
      PRhOnlineStateView userStatusView = ViewBindings.findChildViewById(rootView, id);
      if (userStatusView == null) {
        break missingId;
      }

      id = R.id.c5d;
      BLView vAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarStroke == null) {
        break missingId;
      }

      id = R.id.c4p;
      View vBottomMontmorilloniteLayer = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMontmorilloniteLayer == null) {
        break missingId;
      }

      id = R.id.c6u;
      HomePageVideoChatButton videoChatButton = ViewBindings.findChildViewById(rootView, id);
      if (videoChatButton == null) {
        break missingId;
      }

      id = R.id.view_nice_number;
      // Found as a plain View, like baseInfo, so its absence goes through the same missing-ID
      // report.
      View viewNiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumber == null) {
        break missingId;
      }
      // The last lookup. Reaching the line after it means every required view was found.
      ViewNiceNumberBinding binding_viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumber);

      // Casts rootView for the private root field and passes the looked-up views positionally.
      // binding_baseInfo and binding_viewNiceNumber go in place of the raw include views.
      return new ActivityHomepage2Binding((ConstraintLayout) rootView, actionBarLayout,
          actionButtonFullBg, backButton, binding_baseInfo, bg, blackLayout, blacklayoutHint,
          blacklayoutImage, bottomViewPager, clSuperParty, contentLayout, controlLayout,
          dashIndicator, disableTouchMask, disableUserFlag, editButton, fansCount, fansCountHint,
          favButton, favCount, favCountHint, guideLine, hitOn, ivAccostIcon, ivAvatar,
          ivAvatarFrame, ivDailySignin, ivGlobalCountryIcon, ivGuardAvatar, ivGuardAvatarFrame,
          ivImgUsercard, ivNewFeatRed, ivRoomState, llCity, llRoomState, llTitleUser, moreButton,
          plus, previewLayout, pvAvatarFrame, pvImageBgUsercard, roomState, roomStatusLayout,
          roomStatusLayoutBottomMask, scrollView, slidingTabLayout, textAccost, titleLine,
          titleVipLevel, topLine, tvCity, tvCityLine, tvNicknameAndTag, tvTitleNickName, userChannel,
          userId, userStatusView, vAvatarStroke, vBottomMontmorilloniteLayer, videoChatButton,
          binding_viewNiceNumber);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into the package:type/entry form, so the message gives a readable resource name
    // rather than a raw number. It can itself throw Resources.NotFoundException if the ID has no
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure by throwing instead of returning null, so both inflate methods pass it
    // on and callers never receive a partly filled binding. concat appends the resource name to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
