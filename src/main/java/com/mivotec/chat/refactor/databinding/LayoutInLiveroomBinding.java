/*
 * Gives code typed access to the id-bearing views of the live-room layout, so callers read fields
 * instead of searching the view tree. inflate adds the layout's views into a caller-supplied
 * parent and then passes that parent to bind, so the parent itself becomes the binding's root.
 * bind looks up each required id under the root in a fixed sequence, turns two of the found views
 * into nested binding objects, and passes everything to the private constructor, which only stores
 * the references. If any id is absent, no binding is built and a NullPointerException naming that
 * id's resource is thrown.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.view.BoxTaskView;
import com.mivotec.chat.livewidget.view.LuckyBoxView;
import com.mivotec.chat.livewidget.view.RoomLaBaView;
import com.mivotec.chat.livewidget.view.StickerEditTextView;
import com.mivotec.chat.livewidget.view.StickerTextFrameLayout;
import com.mivotec.chat.livewidget.view.effectsView.WatchLiveTaskReward;
import com.mivotec.chat.livewidget.view.roomInView.RoomInView;
import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.module.live.liveView.LiveLevelView;
import com.mivotec.chat.refactor.module.live.liveView.LiveRoomAnchorAndTop3UserView;
import com.mivotec.chat.refactor.module.live.liveView.LiveRoomConnectMicListView;
import com.mivotec.chat.refactor.module.live.liveView.LiveRoomMsgView;
import com.belviria.common.widget.AutoConvenientBanner;
import com.belviria.common.widget.NewUserAwardLayout;
import com.noober.background.view.BLConstraintLayout;
import com.norravo.common.view.MqttLostTipsView;

/**
 * Immutable holder: every field is final and set once by the private constructor, so the only way
 * to get an instance is through bind or inflate, and each reference it holds was checked to be
 * non-null there.
 */
public final class LayoutInLiveroomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. After inflate it is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * The field name starts with a capital letter, unlike the others. It is used as written both
   * here and in bind.
   */
  @NonNull
  public final LiveRoomMsgView LiveRoomMessageListView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final BoxTaskView boxTaskView;

  @NonNull
  public final AutoConvenientBanner clActivity;

  @NonNull
  public final BLConstraintLayout clHourRankTop;

  @NonNull
  public final ConstraintLayout clIconItem;

  @NonNull
  public final NewUserAwardLayout clNewUserAward;

  @NonNull
  public final ConstraintLayout clSticker;

  @NonNull
  public final AutoConvenientBanner clWish;

  @NonNull
  public final FrameLayout flRank;

  @NonNull
  public final FrameLayout flRtcVoice;

  @NonNull
  public final FrameLayout flTopMask;

  @NonNull
  public final ConstraintLayout iconLl;

  @NonNull
  public final ImageFilterView ivAnchorIcons0;

  @NonNull
  public final ImageFilterView ivAnchorIcons1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHalloween;

  @NonNull
  public final ImageView ivNewUserAwardClose;

  /**
   * Holds a nested binding for an included layout, not a plain view. Its root was found by id in
   * bind before the nested class was asked to bind it.
   */
  @NonNull
  public final LayoutHourlyWageBinding layoutHourlyWage;

  @NonNull
  public final LiveLevelView liveLevelView;

  @NonNull
  public final LiveRoomConnectMicListView liveRoomConnectMicListView;

  @NonNull
  public final LiveRoomAnchorAndTop3UserView liveRoomTopView;

  @NonNull
  public final ImageFilterView liveRoomUpMic;

  @NonNull
  public final RoomLaBaView llRoomHorn;

  @NonNull
  public final LuckyBoxView luckyBoxView;

  @NonNull
  public final FrameLayout messageActivityBottomLayout;

  @NonNull
  public final MqttLostTipsView mqttLostTips;

  @NonNull
  public final TextView rankContent;

  @NonNull
  public final ImageView rankIcon;

  /**
   * Also a nested binding built from a view found by id, like layoutHourlyWage. Callers reach the
   * included layout's children through this object.
   */
  @NonNull
  public final LayoutRoomBottomActionBarBinding roomBottomActionBar;

  @NonNull
  public final RoomInView roomInView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final RecyclerView rvWantTalkList;

  @NonNull
  public final RecyclerView ryFlowerGift;

  @NonNull
  public final StickerEditTextView stickerEditTextView;

  @NonNull
  public final StickerTextFrameLayout stickerTextFrameLayout;

  @NonNull
  public final TextView tvCurSDK;

  @NonNull
  public final TextView tvPkSendFlowerWonGift;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final View vBottomMask;

  @NonNull
  public final View vCropHorizontalLineBottom;

  @NonNull
  public final View vCropHorizontalLineTop;

  @NonNull
  public final View vCropVerticalLineEnd;

  @NonNull
  public final View vCropVerticalLineStart;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ImageView waitMicAvatarFrame;

  @NonNull
  public final WatchLiveTaskReward watchLiveTaskReward;

  /**
   * Many parameters share a type (View, FrameLayout, ImageView, TextView, RecyclerView), so
   * swapping two same-typed arguments in the call from bind would still compile but wire the wrong
   * views. For that reason the call must list arguments in exactly this parameter order.
   */
  private LayoutInLiveroomBinding(@NonNull View rootView,
      @NonNull LiveRoomMsgView LiveRoomMessageListView, @NonNull View bottomLine,
      @NonNull BoxTaskView boxTaskView, @NonNull AutoConvenientBanner clActivity,
      @NonNull BLConstraintLayout clHourRankTop, @NonNull ConstraintLayout clIconItem,
      @NonNull NewUserAwardLayout clNewUserAward, @NonNull ConstraintLayout clSticker,
      @NonNull AutoConvenientBanner clWish, @NonNull FrameLayout flRank,
      @NonNull FrameLayout flRtcVoice, @NonNull FrameLayout flTopMask,
      @NonNull ConstraintLayout iconLl, @NonNull ImageFilterView ivAnchorIcons0,
      @NonNull ImageFilterView ivAnchorIcons1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivHalloween, @NonNull ImageView ivNewUserAwardClose,
      @NonNull LayoutHourlyWageBinding layoutHourlyWage, @NonNull LiveLevelView liveLevelView,
      @NonNull LiveRoomConnectMicListView liveRoomConnectMicListView,
      @NonNull LiveRoomAnchorAndTop3UserView liveRoomTopView,
      @NonNull ImageFilterView liveRoomUpMic, @NonNull RoomLaBaView llRoomHorn,
      @NonNull LuckyBoxView luckyBoxView, @NonNull FrameLayout messageActivityBottomLayout,
      @NonNull MqttLostTipsView mqttLostTips, @NonNull TextView rankContent,
      @NonNull ImageView rankIcon, @NonNull LayoutRoomBottomActionBarBinding roomBottomActionBar,
      @NonNull RoomInView roomInView, @NonNull RecyclerView rvRank,
      @NonNull RecyclerView rvWantTalkList, @NonNull RecyclerView ryFlowerGift,
      @NonNull StickerEditTextView stickerEditTextView,
      @NonNull StickerTextFrameLayout stickerTextFrameLayout, @NonNull TextView tvCurSDK,
      @NonNull TextView tvPkSendFlowerWonGift, @NonNull TextView tvRoomId,
      @NonNull View vBottomMask, @NonNull View vCropHorizontalLineBottom,
      @NonNull View vCropHorizontalLineTop, @NonNull View vCropVerticalLineEnd,
      @NonNull View vCropVerticalLineStart, @NonNull ViewFlipper viewFlipper,
      @NonNull ImageView waitMicAvatarFrame, @NonNull WatchLiveTaskReward watchLiveTaskReward) {
    // Plain field assignments only. No view is inspected or changed here, because all checking
    // happens in bind before this constructor runs.
    this.rootView = rootView;
    this.LiveRoomMessageListView = LiveRoomMessageListView;
    this.bottomLine = bottomLine;
    this.boxTaskView = boxTaskView;
    this.clActivity = clActivity;
    this.clHourRankTop = clHourRankTop;
    this.clIconItem = clIconItem;
    this.clNewUserAward = clNewUserAward;
    this.clSticker = clSticker;
    this.clWish = clWish;
    this.flRank = flRank;
    this.flRtcVoice = flRtcVoice;
    this.flTopMask = flTopMask;
    this.iconLl = iconLl;
    this.ivAnchorIcons0 = ivAnchorIcons0;
    this.ivAnchorIcons1 = ivAnchorIcons1;
    this.ivArrow = ivArrow;
    this.ivHalloween = ivHalloween;
    this.ivNewUserAwardClose = ivNewUserAwardClose;
    this.layoutHourlyWage = layoutHourlyWage;
    this.liveLevelView = liveLevelView;
    this.liveRoomConnectMicListView = liveRoomConnectMicListView;
    this.liveRoomTopView = liveRoomTopView;
    this.liveRoomUpMic = liveRoomUpMic;
    this.llRoomHorn = llRoomHorn;
    this.luckyBoxView = luckyBoxView;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.mqttLostTips = mqttLostTips;
    this.rankContent = rankContent;
    this.rankIcon = rankIcon;
    this.roomBottomActionBar = roomBottomActionBar;
    this.roomInView = roomInView;
    this.rvRank = rvRank;
    this.rvWantTalkList = rvWantTalkList;
    this.ryFlowerGift = ryFlowerGift;
    this.stickerEditTextView = stickerEditTextView;
    this.stickerTextFrameLayout = stickerTextFrameLayout;
    this.tvCurSDK = tvCurSDK;
    this.tvPkSendFlowerWonGift = tvPkSendFlowerWonGift;
    this.tvRoomId = tvRoomId;
    this.vBottomMask = vBottomMask;
    this.vCropHorizontalLineBottom = vCropHorizontalLineBottom;
    this.vCropHorizontalLineTop = vCropHorizontalLineTop;
    this.vCropVerticalLineEnd = vCropVerticalLineEnd;
    this.vCropVerticalLineStart = vCropVerticalLineStart;
    this.viewFlipper = viewFlipper;
    this.waitMicAvatarFrame = waitMicAvatarFrame;
    this.watchLiveTaskReward = watchLiveTaskReward;
  }

  /**
   * Returns whatever view bind received. For a binding made by inflate, that is the parent passed
   * in, which may contain views that did not come from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInLiveroomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is discarded, because the binding's root is meant to be parent
    // itself.
    inflater.inflate(LayoutIds.layout_in_liveroom, parent);
    // The lookup happens only after the views are attached, so every id search in bind runs
    // against the parent's children. A failed lookup leaves the inflated views attached even
    // though an exception is thrown.
    return bind(parent);
  }

  /**
   * Each ViewBindings.findChildViewById call searches the children of rootView for the id and
   * yields null when none matches. The result is cast to the declared local type, so a view that
   * exists but has another class fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static LayoutInLiveroomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception below.
    int id;
    // The labeled block gives one shared exit for every failed lookup. Falling out of it, rather
    // than returning, always leads to the exception at the end.
    missingId: {
      // id is assigned before each lookup, never after, so at any break it still holds the id that
      // just failed. Moving an assignment below its lookup would make the error name the previous
      // view.
      id = ViewIds.LiveRoomMessageListView;
      LiveRoomMsgView LiveRoomMessageListView = ViewBindings.findChildViewById(rootView, id);
      if (LiveRoomMessageListView == null) {
        break missingId;
      }

      id = ViewIds.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.boxTaskView;
      BoxTaskView boxTaskView = ViewBindings.findChildViewById(rootView, id);
      if (boxTaskView == null) {
        break missingId;
      }

      id = ViewIds.cl_activity;
      AutoConvenientBanner clActivity = ViewBindings.findChildViewById(rootView, id);
      if (clActivity == null) {
        break missingId;
      }

      id = ViewIds.cl_hour_rank_top;
      BLConstraintLayout clHourRankTop = ViewBindings.findChildViewById(rootView, id);
      if (clHourRankTop == null) {
        break missingId;
      }

      id = ViewIds.cl_icon_item;
      ConstraintLayout clIconItem = ViewBindings.findChildViewById(rootView, id);
      if (clIconItem == null) {
        break missingId;
      }

      id = ViewIds.cl_new_user_award;
      NewUserAwardLayout clNewUserAward = ViewBindings.findChildViewById(rootView, id);
      if (clNewUserAward == null) {
        break missingId;
      }

      id = ViewIds.cl_sticker;
      ConstraintLayout clSticker = ViewBindings.findChildViewById(rootView, id);
      if (clSticker == null) {
        break missingId;
      }

      id = ViewIds.cl_wish;
      AutoConvenientBanner clWish = ViewBindings.findChildViewById(rootView, id);
      if (clWish == null) {
        break missingId;
      }

      id = ViewIds.fl_rank;
      FrameLayout flRank = ViewBindings.findChildViewById(rootView, id);
      if (flRank == null) {
        break missingId;
      }

      id = ViewIds.fl_rtc_voice;
      // The lookup order has no effect on a successful bind. It only decides which id is reported
      // when several are missing. For example, if both fl_rtc_voice and view_flipper are absent,
      // the message names fl_rtc_voice, because it is checked first.
      FrameLayout flRtcVoice = ViewBindings.findChildViewById(rootView, id);
      if (flRtcVoice == null) {
        break missingId;
      }

      id = ViewIds.fl_top_mask;
      FrameLayout flTopMask = ViewBindings.findChildViewById(rootView, id);
      if (flTopMask == null) {
        break missingId;
      }

      id = ViewIds.iconLl;
      ConstraintLayout iconLl = ViewBindings.findChildViewById(rootView, id);
      if (iconLl == null) {
        break missingId;
      }

      id = ViewIds.iv_anchorIcons_0;
      ImageFilterView ivAnchorIcons0 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcons0 == null) {
        break missingId;
      }

      id = ViewIds.iv_anchorIcons_1;
      ImageFilterView ivAnchorIcons1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorIcons1 == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.ivHalloween;
      ImageView ivHalloween = ViewBindings.findChildViewById(rootView, id);
      if (ivHalloween == null) {
        break missingId;
      }

      id = ViewIds.iv_new_user_award_close;
      ImageView ivNewUserAwardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserAwardClose == null) {
        break missingId;
      }

      id = ViewIds.layout_hourly_wage;
      // Only the include's root view is looked up at this level, so an absent include is reported
      // here under layout_hourly_wage. The more specific binding type is produced on the next
      // step.
      View layoutHourlyWageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHourlyWageView == null) {
        break missingId;
      }
      // Handing off to the nested class happens only after the null check, so it never receives
      // null. Any failure inside it propagates out of this bind unchanged.
      LayoutHourlyWageBinding layoutHourlyWage = LayoutHourlyWageBinding.bind(layoutHourlyWageView);

      id = ViewIds.liveLevelView;
      LiveLevelView liveLevelView = ViewBindings.findChildViewById(rootView, id);
      if (liveLevelView == null) {
        break missingId;
      }

      id = ViewIds.liveRoomConnectMicListView;
      LiveRoomConnectMicListView liveRoomConnectMicListView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomConnectMicListView == null) {
        break missingId;
      }

      id = ViewIds.liveRoomTopView;
      LiveRoomAnchorAndTop3UserView liveRoomTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomTopView == null) {
        break missingId;
      }

      id = ViewIds.liveRoomUpMic;
      ImageFilterView liveRoomUpMic = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomUpMic == null) {
        break missingId;
      }

      id = ViewIds.ll_room_horn;
      RoomLaBaView llRoomHorn = ViewBindings.findChildViewById(rootView, id);
      if (llRoomHorn == null) {
        break missingId;
      }

      id = ViewIds.luckyBoxView;
      LuckyBoxView luckyBoxView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBoxView == null) {
        break missingId;
      }

      id = ViewIds.messageActivityBottomLayout;
      FrameLayout messageActivityBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.mqttLostTips;
      MqttLostTipsView mqttLostTips = ViewBindings.findChildViewById(rootView, id);
      if (mqttLostTips == null) {
        break missingId;
      }

      id = ViewIds.rank_content;
      TextView rankContent = ViewBindings.findChildViewById(rootView, id);
      if (rankContent == null) {
        break missingId;
      }

      id = ViewIds.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = ViewIds.room_bottom_action_bar;
      // The bottom action bar is handled the same way as the hourly-wage include: find its root
      // view by id, break if it is absent, then bind it with its own binding class.
      View roomBottomActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomActionBarView == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this nested bind throws, the views checked after it
      // are never looked up.
      LayoutRoomBottomActionBarBinding roomBottomActionBar = LayoutRoomBottomActionBarBinding.bind(roomBottomActionBarView);

      id = ViewIds.roomInView;
      RoomInView roomInView = ViewBindings.findChildViewById(rootView, id);
      if (roomInView == null) {
        break missingId;
      }

      id = ViewIds.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = ViewIds.rv_wantTalkList;
      RecyclerView rvWantTalkList = ViewBindings.findChildViewById(rootView, id);
      if (rvWantTalkList == null) {
        break missingId;
      }

      id = ViewIds.ry_flower_gift;
      RecyclerView ryFlowerGift = ViewBindings.findChildViewById(rootView, id);
      if (ryFlowerGift == null) {
        break missingId;
      }

      id = ViewIds.stickerEditTextView;
      StickerEditTextView stickerEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditTextView == null) {
        break missingId;
      }

      id = ViewIds.stickerTextFrameLayout;
      StickerTextFrameLayout stickerTextFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickerTextFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCurSDK;
      TextView tvCurSDK = ViewBindings.findChildViewById(rootView, id);
      if (tvCurSDK == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_send_flower_won_gift;
      TextView tvPkSendFlowerWonGift = ViewBindings.findChildViewById(rootView, id);
      if (tvPkSendFlowerWonGift == null) {
        break missingId;
      }

      id = ViewIds.tvRoomId;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_mask;
      View vBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMask == null) {
        break missingId;
      }

      id = ViewIds.v_crop_horizontal_line_bottom;
      View vCropHorizontalLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCropHorizontalLineBottom == null) {
        break missingId;
      }

      id = ViewIds.v_crop_horizontal_line_top;
      View vCropHorizontalLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vCropHorizontalLineTop == null) {
        break missingId;
      }

      id = ViewIds.v_crop_vertical_line_end;
      View vCropVerticalLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (vCropVerticalLineEnd == null) {
        break missingId;
      }

      id = ViewIds.v_crop_vertical_line_start;
      View vCropVerticalLineStart = ViewBindings.findChildViewById(rootView, id);
      if (vCropVerticalLineStart == null) {
        break missingId;
      }

      id = ViewIds.view_flipper;
      // The last few lookups follow the same pattern. The whole block succeeds only when none of
      // the null checks in the sequence breaks out of it.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = ViewIds.waitMicAvatarFrame;
      ImageView waitMicAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (waitMicAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.watchLiveTaskReward;
      WatchLiveTaskReward watchLiveTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (watchLiveTaskReward == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order here must match
      // the constructor's parameter list, since several same-typed arguments sit next to each
      // other.
      return new LayoutInLiveroomBinding(rootView, LiveRoomMessageListView, bottomLine, boxTaskView,
          clActivity, clHourRankTop, clIconItem, clNewUserAward, clSticker, clWish, flRank,
          flRtcVoice, flTopMask, iconLl, ivAnchorIcons0, ivAnchorIcons1, ivArrow, ivHalloween,
          ivNewUserAwardClose, layoutHourlyWage, liveLevelView, liveRoomConnectMicListView,
          liveRoomTopView, liveRoomUpMic, llRoomHorn, luckyBoxView, messageActivityBottomLayout,
          mqttLostTips, rankContent, rankIcon, roomBottomActionBar, roomInView, rvRank,
          rvWantTalkList, ryFlowerGift, stickerEditTextView, stickerTextFrameLayout, tvCurSDK,
          tvPkSendFlowerWonGift, tvRoomId, vBottomMask, vCropHorizontalLineBottom,
          vCropHorizontalLineTop, vCropVerticalLineEnd, vCropVerticalLineStart, viewFlipper,
          waitMicAvatarFrame, watchLiveTaskReward);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message is readable. If the id were unknown to the resources, getResourceName would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying the resource name. No partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
