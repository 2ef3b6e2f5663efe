/*
 * Gives typed, final references to the views of the fans member list dialog layout, so callers use
 * fields instead of looking each view up by id. Control runs from either inflate overload into
 * bind. inflate inflates LayoutIds.fragment_dialog_fans_member_list and can add it to a parent.
 * bind finds every required child under the root and passes them all to the private constructor.
 * bind can also be called directly on a root inflated elsewhere. Once built, the object holds no
 * changing state: each field is set once, and getRoot always returns the same root.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.common.databinding.LayoutEmptyViewBinding;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only come from bind, because the constructor is private. A binding belongs to the
 * one view tree it was built from, so a re-inflated layout needs a new inflate or bind call rather
 * than an old instance.
 */
public final class FragmentDialogFansMemberListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type just before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The First, Second and Third fields form three parallel slots. Each slot has its own container,
   * avatar, stroke, level images, flag, group name, intimacy and nickname views. Code filling one
   * slot must use the matching suffix throughout, since only the naming ties each triplet
   * together.
   */
  @NonNull
  public final ConstraintLayout clContentFirst;

  @NonNull
  public final ConstraintLayout clContentSecond;

  @NonNull
  public final ConstraintLayout clContentThird;

  @NonNull
  public final ConstraintLayout clFirst;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ConstraintLayout clThird;

  @NonNull
  public final GenderAgeView genderAndAgeFirst;

  @NonNull
  public final GenderAgeView genderAndAgeSecond;

  @NonNull
  public final GenderAgeView genderAndAgeThird;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so this field
   * switches a set of views together rather than showing content of its own.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageFilterView ivAvatarFirst;

  @NonNull
  public final ImageFilterView ivAvatarSecond;

  @NonNull
  public final ImageFilterView ivAvatarThird;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFansDialogTop;

  @NonNull
  public final BLView ivStrokeFirst;

  @NonNull
  public final BLView ivStrokeSecond;

  @NonNull
  public final BLView ivStrokeThird;

  @NonNull
  public final ImageView ivVipLevelFirst;

  @NonNull
  public final ImageView ivVipLevelSecond;

  @NonNull
  public final ImageView ivVipLevelThird;

  @NonNull
  public final ImageView ivWealthLevelFirst;

  @NonNull
  public final ImageView ivWealthLevelSecond;

  @NonNull
  public final ImageView ivWealthLevelThird;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. bind wraps the included
   * empty-view layout with LayoutEmptyViewBinding.bind, so callers reach that layout's views
   * through this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final ConstraintLayout llProgress;

  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The self-prefixed views, together with tvSelfIntimacy, form a block separate from the three
   * slots. Their types mirror those slots, with selfLayout a CardView and selfStroke a BLView.
   */
  @NonNull
  public final ImageFilterView selfAvatar;

  @NonNull
  public final TextView selfCountryFlag;

  @NonNull
  public final TextView selfFansGroupName;

  @NonNull
  public final ImageView selfIvRank;

  @NonNull
  public final CardView selfLayout;

  @NonNull
  public final ImageView selfMask;

  @NonNull
  public final TextView selfNickname;

  @NonNull
  public final TextView selfRank;

  @NonNull
  public final BLView selfStroke;

  @NonNull
  public final ImageView selfVipLevel;

  @NonNull
  public final TextView tvCountryFlagFirst;

  @NonNull
  public final TextView tvCountryFlagSecond;

  @NonNull
  public final TextView tvCountryFlagThird;

  @NonNull
  public final TextView tvFansGroupNameFirst;

  @NonNull
  public final TextView tvFansGroupNameSecond;

  @NonNull
  public final TextView tvFansGroupNameThird;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvIntimacyFirst;

  @NonNull
  public final TextView tvIntimacySecond;

  @NonNull
  public final TextView tvIntimacyThird;

  @NonNull
  public final TextView tvLevelTo;

  @NonNull
  public final TextView tvNicknameFirst;

  @NonNull
  public final TextView tvNicknameSecond;

  @NonNull
  public final TextView tvNicknameThird;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelfIntimacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references and does no lookups or checks. Every argument must already be non-null,
   * which bind ensures by breaking out before construction whenever a lookup returns null. The
   * argument order must match the call in bind exactly: many neighbours share a type, so a swapped
   * pair would still compile and wire the wrong view.
   */
  private FragmentDialogFansMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentFirst, @NonNull ConstraintLayout clContentSecond,
      @NonNull ConstraintLayout clContentThird, @NonNull ConstraintLayout clFirst,
      @NonNull ConstraintLayout clSecond, @NonNull ConstraintLayout clThird,
      @NonNull GenderAgeView genderAndAgeFirst, @NonNull GenderAgeView genderAndAgeSecond,
      @NonNull GenderAgeView genderAndAgeThird, @NonNull Group groupContent,
      @NonNull ImageFilterView ivAvatarFirst, @NonNull ImageFilterView ivAvatarSecond,
      @NonNull ImageFilterView ivAvatarThird, @NonNull ImageView ivBack,
      @NonNull ImageView ivFansDialogTop, @NonNull BLView ivStrokeFirst,
      @NonNull BLView ivStrokeSecond, @NonNull BLView ivStrokeThird,
      @NonNull ImageView ivVipLevelFirst, @NonNull ImageView ivVipLevelSecond,
      @NonNull ImageView ivVipLevelThird, @NonNull ImageView ivWealthLevelFirst,
      @NonNull ImageView ivWealthLevelSecond, @NonNull ImageView ivWealthLevelThird,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull ConstraintLayout llProgress,
      @NonNull ProgressBar progressBarLevel, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageFilterView selfAvatar,
      @NonNull TextView selfCountryFlag, @NonNull TextView selfFansGroupName,
      @NonNull ImageView selfIvRank, @NonNull CardView selfLayout, @NonNull ImageView selfMask,
      @NonNull TextView selfNickname, @NonNull TextView selfRank, @NonNull BLView selfStroke,
      @NonNull ImageView selfVipLevel, @NonNull TextView tvCountryFlagFirst,
      @NonNull TextView tvCountryFlagSecond, @NonNull TextView tvCountryFlagThird,
      @NonNull TextView tvFansGroupNameFirst, @NonNull TextView tvFansGroupNameSecond,
      @NonNull TextView tvFansGroupNameThird, @NonNull TextView tvIntimacy,
      @NonNull TextView tvIntimacyFirst, @NonNull TextView tvIntimacySecond,
      @NonNull TextView tvIntimacyThird, @NonNull TextView tvLevelTo,
      @NonNull TextView tvNicknameFirst, @NonNull TextView tvNicknameSecond,
      @NonNull TextView tvNicknameThird, @NonNull TextView tvNumber,
      @NonNull TextView tvSelfIntimacy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContentFirst = clContentFirst;
    this.clContentSecond = clContentSecond;
    this.clContentThird = clContentThird;
    this.clFirst = clFirst;
    this.clSecond = clSecond;
    this.clThird = clThird;
    this.genderAndAgeFirst = genderAndAgeFirst;
    this.genderAndAgeSecond = genderAndAgeSecond;
    this.genderAndAgeThird = genderAndAgeThird;
    this.groupContent = groupContent;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivBack = ivBack;
    this.ivFansDialogTop = ivFansDialogTop;
    this.ivStrokeFirst = ivStrokeFirst;
    this.ivStrokeSecond = ivStrokeSecond;
    this.ivStrokeThird = ivStrokeThird;
    this.ivVipLevelFirst = ivVipLevelFirst;
    this.ivVipLevelSecond = ivVipLevelSecond;
    this.ivVipLevelThird = ivVipLevelThird;
    this.ivWealthLevelFirst = ivWealthLevelFirst;
    this.ivWealthLevelSecond = ivWealthLevelSecond;
    this.ivWealthLevelThird = ivWealthLevelThird;
    this.layoutEmptyView = layoutEmptyView;
    this.llProgress = llProgress;
    this.progressBarLevel = progressBarLevel;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selfAvatar = selfAvatar;
    this.selfCountryFlag = selfCountryFlag;
    this.selfFansGroupName = selfFansGroupName;
    this.selfIvRank = selfIvRank;
    this.selfLayout = selfLayout;
    this.selfMask = selfMask;
    this.selfNickname = selfNickname;
    this.selfRank = selfRank;
    this.selfStroke = selfStroke;
    this.selfVipLevel = selfVipLevel;
    this.tvCountryFlagFirst = tvCountryFlagFirst;
    this.tvCountryFlagSecond = tvCountryFlagSecond;
    this.tvCountryFlagThird = tvCountryFlagThird;
    this.tvFansGroupNameFirst = tvFansGroupNameFirst;
    this.tvFansGroupNameSecond = tvFansGroupNameSecond;
    this.tvFansGroupNameThird = tvFansGroupNameThird;
    this.tvIntimacy = tvIntimacy;
    this.tvIntimacyFirst = tvIntimacyFirst;
    this.tvIntimacySecond = tvIntimacySecond;
    this.tvIntimacyThird = tvIntimacyThird;
    this.tvLevelTo = tvLevelTo;
    this.tvNicknameFirst = tvNicknameFirst;
    this.tvNicknameSecond = tvNicknameSecond;
    this.tvNicknameThird = tvNicknameThird;
    this.tvNumber = tvNumber;
    this.tvSelfIntimacy = tvSelfIntimacy;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact root that was passed to bind; on the inflate path this is the view produced
   * by LayoutInflater, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, LayoutInflater
   * cannot build layout params for the root, so the root's layout_width and layout_height only
   * take effect once it is added to a container.
   */
  @NonNull
  public static FragmentDialogFansMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, because parent is
   * dereferenced for addView. With parent null and attachToParent false, this behaves like the
   * one-argument overload.
   */
  @NonNull
  public static FragmentDialogFansMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attachment. The inflater then uses parent only to
    // create matching layout params and returns the inflated root itself rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(LayoutIds.fragment_dialog_fans_member_list, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation so the returned view stays the inflated root. The root
      // keeps the layout params built for this parent above.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout lacking any required id
    // fails here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any root, but that root must be a ConstraintLayout and must contain every id looked up
   * below, or bind throws. No child is optional and no field may be null. The layout and this
   * method must therefore change together whenever a view is added, removed or changes class.
   */
  @NonNull
  public static FragmentDialogFansMemberListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in `id`.
    int id;
    // The labelled block gives every failure one exit. A break lands after the block, while the
    // success path returns from inside the block and never reaches the throw.
    missingId: {
      id = ViewIds.cl_content_first;
      // Each result is cast straight to the field's type. A view that exists with the right id but
      // a different class raises ClassCastException here, not the missing-view message. Lookups
      // search below rootView, so the root's own id never counts as a match.
      ConstraintLayout clContentFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContentFirst == null) {
        break missingId;
      }

      // Only the first failure in this order is reported. For example, if cl_content_second and
      // cl_first were both absent, the break happens here with id equal to
      // ViewIds.cl_content_second. cl_first shows up in the message only after this one is
      // restored.
      id = ViewIds.cl_content_second;
      ConstraintLayout clContentSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContentSecond == null) {
        break missingId;
      }

      id = ViewIds.cl_content_third;
      ConstraintLayout clContentThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContentThird == null) {
        break missingId;
      }

      id = ViewIds.cl_first;
      ConstraintLayout clFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFirst == null) {
        break missingId;
      }

      id = ViewIds.cl_second;
      ConstraintLayout clSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = ViewIds.cl_third;
      ConstraintLayout clThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clThird == null) {
        break missingId;
      }

      id = ViewIds.genderAndAge_first;
      GenderAgeView genderAndAgeFirst = (GenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (genderAndAgeFirst == null) {
        break missingId;
      }

      id = ViewIds.genderAndAge_second;
      GenderAgeView genderAndAgeSecond = (GenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (genderAndAgeSecond == null) {
        break missingId;
      }

      id = ViewIds.genderAndAge_third;
      GenderAgeView genderAndAgeThird = (GenderAgeView) ViewBindings.findChildViewById(rootView, id);
      if (genderAndAgeThird == null) {
        break missingId;
      }

      // The Group is found by id like any other child, even though it is a helper that draws
      // nothing itself.
      id = ViewIds.group_content;
      Group groupContent = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_first;
      ImageFilterView ivAvatarFirst = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_second;
      ImageFilterView ivAvatarSecond = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_third;
      ImageFilterView ivAvatarThird = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_fans_dialog_top;
      ImageView ivFansDialogTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFansDialogTop == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_first;
      BLView ivStrokeFirst = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_second;
      BLView ivStrokeSecond = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_third;
      BLView ivStrokeThird = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeThird == null) {
        break missingId;
      }

      id = ViewIds.iv_vipLevel_first;
      ImageView ivVipLevelFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_vipLevel_second;
      ImageView ivVipLevelSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_vipLevel_third;
      ImageView ivVipLevelThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevelThird == null) {
        break missingId;
      }

      id = ViewIds.iv_wealthLevel_first;
      ImageView ivWealthLevelFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_wealthLevel_second;
      ImageView ivWealthLevelSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_wealthLevel_third;
      ImageView ivWealthLevelThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevelThird == null) {
        break missingId;
      }

      // Fetched as a plain View with no cast, because the nested binding, not this class, decides
      // what type and children the included layout must have.
      id = ViewIds.layout_empty_view;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Any exception from LayoutEmptyViewBinding.bind leaves this method directly, without the
      // missingId message. In that case none of the ids below are checked.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = ViewIds.ll_progress;
      ConstraintLayout llProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = ViewIds.progressBar_level;
      ProgressBar progressBarLevel = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevel == null) {
        break missingId;
      }

      // The list and refresh container are only bound here, not configured. Any adapter, layout
      // manager or refresh listener has to be set by the caller.
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.self_avatar;
      ImageFilterView selfAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = ViewIds.self_CountryFlag;
      TextView selfCountryFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.self_fans_group_name;
      TextView selfFansGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfFansGroupName == null) {
        break missingId;
      }

      id = ViewIds.self_iv_rank;
      ImageView selfIvRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfIvRank == null) {
        break missingId;
      }

      // Cast to CardView, so the layout must use that class or a subclass for this id.
      id = ViewIds.self_layout;
      CardView selfLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = ViewIds.self_mask;
      ImageView selfMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfMask == null) {
        break missingId;
      }

      id = ViewIds.self_nickname;
      TextView selfNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfNickname == null) {
        break missingId;
      }

      id = ViewIds.self_rank;
      TextView selfRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfRank == null) {
        break missingId;
      }

      id = ViewIds.self_stroke;
      BLView selfStroke = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (selfStroke == null) {
        break missingId;
      }

      id = ViewIds.self_vipLevel;
      ImageView selfVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfVipLevel == null) {
        break missingId;
      }

      id = ViewIds.tv_countryFlag_first;
      TextView tvCountryFlagFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlagFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_countryFlag_second;
      TextView tvCountryFlagSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlagSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_countryFlag_third;
      TextView tvCountryFlagThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlagThird == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_name_first;
      TextView tvFansGroupNameFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupNameFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_name_second;
      TextView tvFansGroupNameSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupNameSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_name_third;
      TextView tvFansGroupNameThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupNameThird == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy;
      TextView tvIntimacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy_first;
      TextView tvIntimacyFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy_second;
      TextView tvIntimacySecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacySecond == null) {
        break missingId;
      }

      id = ViewIds.tv_intimacy_third;
      TextView tvIntimacyThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyThird == null) {
        break missingId;
      }

      id = ViewIds.tv_level_to;
      TextView tvLevelTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTo == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname_first;
      TextView tvNicknameFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname_second;
      TextView tvNicknameSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname_third;
      TextView tvNicknameThird = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameThird == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_self_intimacy;
      TextView tvSelfIntimacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntimacy == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast here, after all the
      // children were found, so a wrong root type is reported only for layouts that already
      // contain every required id.
      return new FragmentDialogFansMemberListBinding((ConstraintLayout) rootView, clContentFirst,
          clContentSecond, clContentThird, clFirst, clSecond, clThird, genderAndAgeFirst,
          genderAndAgeSecond, genderAndAgeThird, groupContent, ivAvatarFirst, ivAvatarSecond, ivAvatarThird,
          ivBack, ivFansDialogTop, ivStrokeFirst, ivStrokeSecond, ivStrokeThird, ivVipLevelFirst,
          ivVipLevelSecond, ivVipLevelThird, ivWealthLevelFirst, ivWealthLevelSecond, ivWealthLevelThird,
          binding_layoutEmptyView, llProgress, progressBarLevel, recyclerView, refreshLayout, selfAvatar,
          selfCountryFlag, selfFansGroupName, selfIvRank, selfLayout, selfMask, selfNickname, selfRank,
          selfStroke, selfVipLevel, tvCountryFlagFirst, tvCountryFlagSecond, tvCountryFlagThird,
          tvFansGroupNameFirst, tvFansGroupNameSecond, tvFansGroupNameThird, tvIntimacy, tvIntimacyFirst,
          tvIntimacySecond, tvIntimacyThird, tvLevelTo, tvNicknameFirst, tvNicknameSecond, tvNicknameThird,
          tvNumber, tvSelfIntimacy, tvTitle);
    }
    // getResourceName turns the int id into a full name of the form package:type/entry. For
    // example, the message ends in id/cl_content_third when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and raised on the first bind or inflate. A layout that has lost a required id
    // therefore fails at runtime when the screen is built, and each run names just one missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
