/*
 * Binds the views of the fragment_mine layout to typed fields, so callers reach each widget
 * without repeated findViewById calls. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and then hand off to bind, or they call bind directly on a
 * root that is already inflated. bind looks up each required view by resource id in a fixed
 * sequence and stops at the first one that is absent, throwing with that id's resource name.
 * Otherwise it passes every reference to the private constructor. Two entries are nested bindings
 * built from a found view, and the layout root must be a ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.ViewNiceNumberBinding;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

import org.libpag.PAGView;

/**
 * Implements ViewBinding so generic code can call getRoot. Every field is final and assigned once
 * in the private constructor, so a binding keeps pointing at the same view objects, and a fresh
 * inflation needs a fresh binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout. bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrierForProfileInfo;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivArrow;

  /**
   * PRhCircleImageView comes from the app's own view package, and bind requires the view under
   * this id to be of that class.
   */
  @NonNull
  public final PRhCircleImageView ivAvatar;

  /**
   * ImageFilterView is the ConstraintLayout utility image view that supports adjustments such as
   * saturation and rounded corners.
   */
  @NonNull
  public final ImageFilterView ivAvatarBan;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivCoinSeller;

  @NonNull
  public final ImageView ivFavRed;

  /**
   * Declared as TextView despite its prefix. The view under this id in the layout must be a
   * TextView, and changing only one side breaks bind with a ClassCastException.
   */
  @NonNull
  public final TextView ivFollowRed;

  @NonNull
  public final ImageView ivGreetingRed;

  @NonNull
  public final ImageView ivIvSdvWealthLevel;

  @NonNull
  public final ImageView ivMineTopBackground;

  @NonNull
  public final ImageView ivMutualFriendRed;

  @NonNull
  public final ImageView ivSdvLiveLevel;

  @NonNull
  public final ImageView ivVipActiceIcon;

  @NonNull
  public final ImageView ivVipBackground;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final ImageView ivVisitorRed;

  /**
   * Layer is a ConstraintLayout helper that references other views by id and applies rotation,
   * scale and translation to them together. Its bounds cover the referenced views.
   */
  @NonNull
  public final Layer layoutActiveVipBtn;

  /**
   * Flow is a ConstraintLayout virtual layout that positions the views it references in a row or
   * column, optionally wrapping them. It draws nothing itself.
   */
  @NonNull
  public final Flow layoutAllBadge;

  @NonNull
  public final ConstraintLayout layoutCoinContainer;

  @NonNull
  public final Layer layoutFav;

  @NonNull
  public final Layer layoutFollow;

  @NonNull
  public final PRhGenderAgeView layoutGenderAgeIcon;

  @NonNull
  public final Layer layoutGreeting;

  @NonNull
  public final ConstraintLayout layoutHiddenTabbar;

  @NonNull
  public final CardView layoutInviteRegisterBannerContainer;

  /**
   * NestedScrollView hosts scrollable content and takes part in nested scrolling with scrolling
   * parents and children.
   */
  @NonNull
  public final NestedScrollView layoutMineContainerView;

  @NonNull
  public final Layer layoutMutualFriend;

  @NonNull
  public final ConstraintLayout layoutProfileDetail;

  @NonNull
  public final Flow layoutRelatedPerson;

  /**
   * Unlike most fields, this is not a View but a nested binding. bind creates it by passing the
   * view found under its id to LayoutVipExpireBinding.bind, so that view's descendants are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutVipExpireBinding layoutVipExpire;

  @NonNull
  public final Layer layoutVisitor;

  @NonNull
  public final LinearLayout llIdContainerLayout;

  @NonNull
  public final LinearLayout llVisitorCount;

  /**
   * PAGView from libpag plays animations in the PAG format, and it is bound here like an ordinary
   * view.
   */
  @NonNull
  public final PAGView pvAvatarFrame;

  /**
   * bind only checks that these RecyclerViews exist. Adapters and layout managers are left for the
   * caller to attach.
   */
  @NonNull
  public final RecyclerView rewardListContainer;

  @NonNull
  public final RecyclerView rvH5ItemContainer;

  @NonNull
  public final RecyclerView rvOtherSettings;

  @NonNull
  public final TextView tvCoinItemCoinCount;

  @NonNull
  public final TextView tvCoinItemExchange;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvFavCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvGreetingCount;

  @NonNull
  public final TextView tvHiddenTabbarNickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvMutualFriend;

  @NonNull
  public final TextView tvMutualFriendCount;

  @NonNull
  public final TextView tvNewFeat;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPointsItemPointsCount;

  @NonNull
  public final TextView tvPointsItemRecharge;

  @NonNull
  public final TextView tvVipActivate;

  @NonNull
  public final TextView tvVipDescribeContent;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorCount;

  @NonNull
  public final TextView tvVisitorPlus;

  /**
   * Held as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewAvatarStroke;

  @NonNull
  public final ConstraintLayout viewCoinItem;

  @NonNull
  public final View viewHiddenTabbarBg;

  /**
   * Another nested binding, of a class from the com.mivotec.common databinding package. bind
   * creates it from the view under view_nice_number in the same two steps as layoutVipExpire.
   */
  @NonNull
  public final ViewNiceNumberBinding viewNiceNumber;

  @NonNull
  public final ConstraintLayout viewPointsItem;

  @NonNull
  public final View viewStatusBar;

  /**
   * ConvenientBanner comes from the bigkoo library. bind only requires that a view of this type
   * exists under its id.
   */
  @NonNull
  public final ConvenientBanner vpInviteRegisterBanner;

  /**
   * Private, so instances come only from bind. Many parameters share a type, such as the long run
   * of TextViews. Swapping two arguments in the call inside bind would still compile but would
   * wire the wrong widget to a field, so the call must follow this parameter order exactly.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierForProfileInfo, @NonNull RecyclerView bottomRecycler,
      @NonNull ImageView ivAdmin, @NonNull ImageView ivArrow, @NonNull PRhCircleImageView ivAvatar,
      @NonNull ImageFilterView ivAvatarBan, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCoinSeller, @NonNull ImageView ivFavRed, @NonNull TextView ivFollowRed,
      @NonNull ImageView ivGreetingRed, @NonNull ImageView ivIvSdvWealthLevel,
      @NonNull ImageView ivMineTopBackground, @NonNull ImageView ivMutualFriendRed,
      @NonNull ImageView ivSdvLiveLevel, @NonNull ImageView ivVipActiceIcon,
      @NonNull ImageView ivVipBackground, @NonNull ImageView ivVipIcon,
      @NonNull ImageView ivVisitorRed, @NonNull Layer layoutActiveVipBtn,
      @NonNull Flow layoutAllBadge, @NonNull ConstraintLayout layoutCoinContainer,
      @NonNull Layer layoutFav, @NonNull Layer layoutFollow,
      @NonNull PRhGenderAgeView layoutGenderAgeIcon, @NonNull Layer layoutGreeting,
      @NonNull ConstraintLayout layoutHiddenTabbar,
      @NonNull CardView layoutInviteRegisterBannerContainer,
      @NonNull NestedScrollView layoutMineContainerView, @NonNull Layer layoutMutualFriend,
      @NonNull ConstraintLayout layoutProfileDetail, @NonNull Flow layoutRelatedPerson,
      @NonNull LayoutVipExpireBinding layoutVipExpire, @NonNull Layer layoutVisitor,
      @NonNull LinearLayout llIdContainerLayout, @NonNull LinearLayout llVisitorCount,
      @NonNull PAGView pvAvatarFrame, @NonNull RecyclerView rewardListContainer,
      @NonNull RecyclerView rvH5ItemContainer, @NonNull RecyclerView rvOtherSettings,
      @NonNull TextView tvCoinItemCoinCount, @NonNull TextView tvCoinItemExchange,
      @NonNull TextView tvFans, @NonNull TextView tvFav, @NonNull TextView tvFavCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvGreeting,
      @NonNull TextView tvGreetingCount, @NonNull TextView tvHiddenTabbarNickname,
      @NonNull TextView tvId, @NonNull TextView tvIdLabel, @NonNull TextView tvMutualFriend,
      @NonNull TextView tvMutualFriendCount, @NonNull TextView tvNewFeat,
      @NonNull TextView tvNickname, @NonNull TextView tvPointsItemPointsCount,
      @NonNull TextView tvPointsItemRecharge, @NonNull TextView tvVipActivate,
      @NonNull TextView tvVipDescribeContent, @NonNull TextView tvVisitor,
      @NonNull TextView tvVisitorCount, @NonNull TextView tvVisitorPlus,
      @NonNull View viewAvatarStroke, @NonNull ConstraintLayout viewCoinItem,
      @NonNull View viewHiddenTabbarBg, @NonNull ViewNiceNumberBinding viewNiceNumber,
      @NonNull ConstraintLayout viewPointsItem, @NonNull View viewStatusBar,
      @NonNull ConvenientBanner vpInviteRegisterBanner) {
    // There are no null checks here, because bind reaches the constructor only after every lookup
    // returned non-null. That is what makes the @NonNull annotations on the fields hold.
    this.rootView = rootView;
    this.barrierForProfileInfo = barrierForProfileInfo;
    this.bottomRecycler = bottomRecycler;
    this.ivAdmin = ivAdmin;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBan = ivAvatarBan;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCoinSeller = ivCoinSeller;
    this.ivFavRed = ivFavRed;
    this.ivFollowRed = ivFollowRed;
    this.ivGreetingRed = ivGreetingRed;
    this.ivIvSdvWealthLevel = ivIvSdvWealthLevel;
    this.ivMineTopBackground = ivMineTopBackground;
    this.ivMutualFriendRed = ivMutualFriendRed;
    this.ivSdvLiveLevel = ivSdvLiveLevel;
    this.ivVipActiceIcon = ivVipActiceIcon;
    this.ivVipBackground = ivVipBackground;
    this.ivVipIcon = ivVipIcon;
    this.ivVisitorRed = ivVisitorRed;
    this.layoutActiveVipBtn = layoutActiveVipBtn;
    this.layoutAllBadge = layoutAllBadge;
    this.layoutCoinContainer = layoutCoinContainer;
    this.layoutFav = layoutFav;
    this.layoutFollow = layoutFollow;
    this.layoutGenderAgeIcon = layoutGenderAgeIcon;
    this.layoutGreeting = layoutGreeting;
    this.layoutHiddenTabbar = layoutHiddenTabbar;
    this.layoutInviteRegisterBannerContainer = layoutInviteRegisterBannerContainer;
    this.layoutMineContainerView = layoutMineContainerView;
    this.layoutMutualFriend = layoutMutualFriend;
    this.layoutProfileDetail = layoutProfileDetail;
    this.layoutRelatedPerson = layoutRelatedPerson;
    this.layoutVipExpire = layoutVipExpire;
    this.layoutVisitor = layoutVisitor;
    this.llIdContainerLayout = llIdContainerLayout;
    this.llVisitorCount = llVisitorCount;
    this.pvAvatarFrame = pvAvatarFrame;
    this.rewardListContainer = rewardListContainer;
    this.rvH5ItemContainer = rvH5ItemContainer;
    this.rvOtherSettings = rvOtherSettings;
    this.tvCoinItemCoinCount = tvCoinItemCoinCount;
    this.tvCoinItemExchange = tvCoinItemExchange;
    this.tvFans = tvFans;
    this.tvFav = tvFav;
    this.tvFavCount = tvFavCount;
    this.tvFollowCount = tvFollowCount;
    this.tvGreeting = tvGreeting;
    this.tvGreetingCount = tvGreetingCount;
    this.tvHiddenTabbarNickname = tvHiddenTabbarNickname;
    this.tvId = tvId;
    this.tvIdLabel = tvIdLabel;
    this.tvMutualFriend = tvMutualFriend;
    this.tvMutualFriendCount = tvMutualFriendCount;
    this.tvNewFeat = tvNewFeat;
    this.tvNickname = tvNickname;
    this.tvPointsItemPointsCount = tvPointsItemPointsCount;
    this.tvPointsItemRecharge = tvPointsItemRecharge;
    this.tvVipActivate = tvVipActivate;
    this.tvVipDescribeContent = tvVipDescribeContent;
    this.tvVisitor = tvVisitor;
    this.tvVisitorCount = tvVisitorCount;
    this.tvVisitorPlus = tvVisitorPlus;
    this.viewAvatarStroke = viewAvatarStroke;
    this.viewCoinItem = viewCoinItem;
    this.viewHiddenTabbarBg = viewHiddenTabbarBg;
    this.viewNiceNumber = viewNiceNumber;
    this.viewPointsItem = viewPointsItem;
    this.viewStatusBar = viewStatusBar;
    this.vpInviteRegisterBanner = vpInviteRegisterBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the reference that was passed to bind. For the inflate paths that is the inflated
    // layout root, even when it was also added to a parent.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. As with LayoutInflater.inflate given a null
   * root, the layout_ attributes on the layout's root element produce no LayoutParams, so the
   * container decides the size when the view is added.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attaching is requested. With attachToRoot true,
    // LayoutInflater would return the parent instead of the layout root, and bind needs the layout
    // root. Passing parent still lets the root's layout_ attributes become LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // addView runs after inflation and before bind, so if a required view is missing, the
      // exception comes after the root has already been added to parent.
      parent.addView(root);
    }
    // The binding is built from the inflated root, so its getRoot returns that view whether or not
    // it was attached.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, such as a root inflated elsewhere. The root must
   * be a ConstraintLayout and must contain every required id; otherwise this throws rather than
   * returning a partially filled binding.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block. A failed lookup leaves it with break, which skips the return, so control
    // falls through to the throw below with id still holding the failing value. Lookups after the
    // failing one are never run.
    missingId: {
      id = R.id.f9;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that exists but has a different class raises ClassCastException here rather than the
      // missing-view exception.
      Barrier barrierForProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (barrierForProfileInfo == null) {
        break missingId;
      }

      // Worked case: if the Barrier above was found but no view carries this id, id now equals
      // R.id.g_, the null check breaks out, and the exception message carries the resource name of
      // R.id.g_.
      id = R.id.g_;
      RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomRecycler == null) {
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.abs;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.abu;
      PRhCircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ac2;
      ImageFilterView ivAvatarBan = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBan == null) {
        break missingId;
      }

      id = R.id.ac7;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_coin_seller;
      ImageView ivCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSeller == null) {
        break missingId;
      }

      id = R.id.aeu;
      ImageView ivFavRed = ViewBindings.findChildViewById(rootView, id);
      if (ivFavRed == null) {
        break missingId;
      }

      id = R.id.af4;
      // Looked up as a TextView to match the ivFollowRed field type, while the other fields ending
      // in Red are ImageViews.
      TextView ivFollowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRed == null) {
        break missingId;
      }

      id = R.id.a8f;
      ImageView ivGreetingRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGreetingRed == null) {
        break missingId;
      }

      id = R.id.iv_iv_sdv_wealth_level;
      ImageView ivIvSdvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIvSdvWealthLevel == null) {
        break missingId;
      }

      id = R.id.agz;
      ImageView ivMineTopBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTopBackground == null) {
        break missingId;
      }

      id = R.id.ah4;
      ImageView ivMutualFriendRed = ViewBindings.findChildViewById(rootView, id);
      if (ivMutualFriendRed == null) {
        break missingId;
      }

      id = R.id.iv_sdv_live_level;
      ImageView ivSdvLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivSdvLiveLevel == null) {
        break missingId;
      }

      id = R.id.iv_vip_actice_icon;
      ImageView ivVipActiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipActiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_background;
      ImageView ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }

      id = R.id.akm;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.akn;
      ImageView ivVisitorRed = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitorRed == null) {
        break missingId;
      }

      id = R.id.ald;
      Layer layoutActiveVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveVipBtn == null) {
        break missingId;
      }

      id = R.id.ale;
      Flow layoutAllBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllBadge == null) {
        break missingId;
      }

      id = R.id.alg;
      ConstraintLayout layoutCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinContainer == null) {
        break missingId;
      }

      id = R.id.layout_fav;
      Layer layoutFav = ViewBindings.findChildViewById(rootView, id);
      if (layoutFav == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      Layer layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layout_gender_age_icon;
      PRhGenderAgeView layoutGenderAgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenderAgeIcon == null) {
        break missingId;
      }

      id = R.id.layout_greeting;
      Layer layoutGreeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutGreeting == null) {
        break missingId;
      }

      id = R.id.ali;
      ConstraintLayout layoutHiddenTabbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiddenTabbar == null) {
        break missingId;
      }

      id = R.id.alk;
      CardView layoutInviteRegisterBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteRegisterBannerContainer == null) {
        break missingId;
      }

      id = R.id.alm;
      NestedScrollView layoutMineContainerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineContainerView == null) {
        break missingId;
      }

      id = R.id.layout_mutual_friend;
      Layer layoutMutualFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutMutualFriend == null) {
        break missingId;
      }

      id = R.id.alo;
      ConstraintLayout layoutProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileDetail == null) {
        break missingId;
      }

      id = R.id.alp;
      Flow layoutRelatedPerson = ViewBindings.findChildViewById(rootView, id);
      if (layoutRelatedPerson == null) {
        break missingId;
      }

      id = R.id.alb;
      // Found as a plain View because only its presence is checked here. Its own children are
      // resolved by the nested binding below.
      View layoutVipExpireView = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipExpireView == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutVipExpireBinding.bind always receives a
      // view that exists under this id.
      LayoutVipExpireBinding layoutVipExpire = LayoutVipExpireBinding.bind(layoutVipExpireView);

      id = R.id.layout_visitor;
      Layer layoutVisitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitor == null) {
        break missingId;
      }

      id = R.id.ll_id_container_layout;
      LinearLayout llIdContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llIdContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_visitor_count;
      LinearLayout llVisitorCount = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorCount == null) {
        break missingId;
      }

      id = R.id.b0l;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = R.id.b35;
      RecyclerView rewardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardListContainer == null) {
        break missingId;
      }

      id = R.id.b6a;
      RecyclerView rvH5ItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvH5ItemContainer == null) {
        break missingId;
      }

      id = R.id.b6e;
      RecyclerView rvOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherSettings == null) {
        break missingId;
      }

      id = R.id.br7;
      TextView tvCoinItemCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinItemCoinCount == null) {
        break missingId;
      }

      id = R.id.br8;
      TextView tvCoinItemExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinItemExchange == null) {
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

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvGreetingCount;
      TextView tvGreetingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingCount == null) {
        break missingId;
      }

      id = R.id.bug;
      TextView tvHiddenTabbarNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHiddenTabbarNickname == null) {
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

      id = R.id.tv_mutual_friend;
      TextView tvMutualFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualFriend == null) {
        break missingId;
      }

      id = R.id.tv_mutual_friend_count;
      TextView tvMutualFriendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMutualFriendCount == null) {
        break missingId;
      }

      id = R.id.bwk;
      TextView tvNewFeat = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFeat == null) {
        break missingId;
      }

      id = R.id.bws;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.by9;
      TextView tvPointsItemPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsItemPointsCount == null) {
        break missingId;
      }

      id = R.id.by_;
      TextView tvPointsItemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsItemRecharge == null) {
        break missingId;
      }

      id = R.id.tv_vip_activate;
      TextView tvVipActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipActivate == null) {
        break missingId;
      }

      id = R.id.tv_vip_describe_content;
      TextView tvVipDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescribeContent == null) {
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

      id = R.id.c83;
      View viewAvatarStroke = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarStroke == null) {
        break missingId;
      }

      id = R.id.c84;
      ConstraintLayout viewCoinItem = ViewBindings.findChildViewById(rootView, id);
      if (viewCoinItem == null) {
        break missingId;
      }

      id = R.id.c88;
      View viewHiddenTabbarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHiddenTabbarBg == null) {
        break missingId;
      }

      id = R.id.view_nice_number;
      // Same two-step pattern as layoutVipExpire: find the view under view_nice_number, then hand
      // it to ViewNiceNumberBinding.bind.
      View viewNiceNumberView = ViewBindings.findChildViewById(rootView, id);
      if (viewNiceNumberView == null) {
        break missingId;
      }
      ViewNiceNumberBinding viewNiceNumber = ViewNiceNumberBinding.bind(viewNiceNumberView);

      id = R.id.c8a;
      ConstraintLayout viewPointsItem = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsItem == null) {
        break missingId;
      }

      id = R.id.c8b;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.c91;
      // Last lookup. Reaching the return below means every required id resolved to a view of the
      // declared type.
      ConvenientBanner vpInviteRegisterBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpInviteRegisterBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding a root of another type
      // throws ClassCastException here, even after every lookup has succeeded. The argument order
      // mirrors the constructor's parameter list.
      return new FragmentMineBinding((ConstraintLayout) rootView, barrierForProfileInfo,
          bottomRecycler, ivAdmin, ivArrow, ivAvatar, ivAvatarBan, ivAvatarFrame, ivCoinSeller,
          ivFavRed, ivFollowRed, ivGreetingRed, ivIvSdvWealthLevel, ivMineTopBackground,
          ivMutualFriendRed, ivSdvLiveLevel, ivVipActiceIcon, ivVipBackground, ivVipIcon,
          ivVisitorRed, layoutActiveVipBtn, layoutAllBadge, layoutCoinContainer, layoutFav,
          layoutFollow, layoutGenderAgeIcon, layoutGreeting, layoutHiddenTabbar,
          layoutInviteRegisterBannerContainer, layoutMineContainerView, layoutMutualFriend,
          layoutProfileDetail, layoutRelatedPerson, layoutVipExpire, layoutVisitor,
          llIdContainerLayout, llVisitorCount, pvAvatarFrame, rewardListContainer, rvH5ItemContainer,
          rvOtherSettings, tvCoinItemCoinCount, tvCoinItemExchange, tvFans, tvFav, tvFavCount,
          tvFollowCount, tvGreeting, tvGreetingCount, tvHiddenTabbarNickname, tvId, tvIdLabel,
          tvMutualFriend, tvMutualFriendCount, tvNewFeat, tvNickname, tvPointsItemPointsCount,
          tvPointsItemRecharge, tvVipActivate, tvVipDescribeContent, tvVisitor, tvVisitorCount,
          tvVisitorPlus, viewAvatarStroke, viewCoinItem, viewHiddenTabbarBg, viewNiceNumber,
          viewPointsItem, viewStatusBar, vpInviteRegisterBanner);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // resource name of the form package:type/entry, so a failure at the third lookup reports the
    // name for iv_admin. getResourceName itself throws Resources.NotFoundException if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets callers rely on bind's @NonNull result. concat
    // places the resource name directly after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
