/*
 * Wraps the seat layout's view tree so callers reach each child view through a typed final field
 * instead of repeated id lookups. The two inflate methods build the tree from LayoutIds.seat_view
 * and hand it to bind, which can also be called directly on an already-inflated root. bind looks
 * up every child by id in a fixed order and throws at the first one it cannot find. Only when all
 * are present does it pass them to the private constructor, so a binding never exists with a null
 * field. The fields are set once, and the binding holds no other state.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.view.SeatMotionView;
import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.AlwaysMarqueeTextView;
import com.belviria.common.widget.StrokeTextView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import org.libpag.PAGView;

/**
 * 坑位View
 */
public final class SeatViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given root to FrameLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSuperPartySeatNum;

  /**
   * 视频View
   */
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final ConstraintLayout isGamingLayout;

  /**
   * 添加按钮
   */
  @NonNull
  public final ImageView ivAddSeat;

  /**
   * 坑位动效
   */
  @NonNull
  public final ImageFilterView ivAnim;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBimai;

  @NonNull
  public final ImageView ivBorderLine;

  /**
   * 禁用坑位-点击按钮
   */
  @NonNull
  public final ImageView ivCloseSeat;

  /**
   * 背景
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * 坑位粉丝灯牌
   */
  @NonNull
  public final ImageView ivFansFlag;

  /**
   * 坑位头像框
   */
  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivLeaderboardLevel;

  /**
   * Mic is off
   */
  @NonNull
  public final ImageView ivMicState;

  /**
   * 静音显示
   */
  @NonNull
  public final ImageView ivMuteState;

  /**
   * 坑位编号(游戏)
   */
  @NonNull
  public final BLImageView ivSeatNum1;

  @NonNull
  public final ImageView ivSuperPartySeatNum1;

  /**
   * 坑位编号背景
   */
  @NonNull
  public final ImageView ivSuperPartySeatNumBg;

  @NonNull
  public final PAGView pvFrame;

  @NonNull
  public final SeatMotionView seatMotionView;

  /**
   * Name
   */
  @NonNull
  public final AlwaysMarqueeTextView tvNickname;

  /**
   * 派对总热度
   */
  @NonNull
  public final TextView tvPartyIncome;

  /**
   * 正在玩
   */
  @NonNull
  public final TextView tvPlaying;

  /**
   * 坑位编号(游戏)
   */
  @NonNull
  public final BLTextView tvSeatNum;

  /**
   * 坑位编号（派对）
   */
  @NonNull
  public final StrokeTextView tvSuperPartySeatNum;

  @NonNull
  public final BLView vStroke;

  /**
   * Private, so instances come only from bind; the parameters follow the same order as the lookups
   * in bind and the field declarations, and swapping two of the same type, such as two ImageView
   * arguments, would compile but bind views to the wrong fields.
   */
  private SeatViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSuperPartySeatNum, @NonNull FrameLayout flVideo,
      @NonNull ImageView iconGame, @NonNull ConstraintLayout isGamingLayout,
      @NonNull ImageView ivAddSeat, @NonNull ImageFilterView ivAnim,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBimai,
      @NonNull ImageView ivBorderLine, @NonNull ImageView ivCloseSeat, @NonNull ImageView ivCover,
      @NonNull ImageView ivFansFlag, @NonNull ImageView ivFrame,
      @NonNull ImageView ivLeaderboardLevel, @NonNull ImageView ivMicState,
      @NonNull ImageView ivMuteState, @NonNull BLImageView ivSeatNum1,
      @NonNull ImageView ivSuperPartySeatNum1, @NonNull ImageView ivSuperPartySeatNumBg,
      @NonNull PAGView pvFrame, @NonNull SeatMotionView seatMotionView,
      @NonNull AlwaysMarqueeTextView tvNickname, @NonNull TextView tvPartyIncome,
      @NonNull TextView tvPlaying, @NonNull BLTextView tvSeatNum,
      @NonNull StrokeTextView tvSuperPartySeatNum, @NonNull BLView vStroke) {
    this.rootView = rootView;
    this.clSuperPartySeatNum = clSuperPartySeatNum;
    this.flVideo = flVideo;
    this.iconGame = iconGame;
    this.isGamingLayout = isGamingLayout;
    this.ivAddSeat = ivAddSeat;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivBimai = ivBimai;
    this.ivBorderLine = ivBorderLine;
    this.ivCloseSeat = ivCloseSeat;
    this.ivCover = ivCover;
    this.ivFansFlag = ivFansFlag;
    this.ivFrame = ivFrame;
    this.ivLeaderboardLevel = ivLeaderboardLevel;
    this.ivMicState = ivMicState;
    this.ivMuteState = ivMuteState;
    this.ivSeatNum1 = ivSeatNum1;
    this.ivSuperPartySeatNum1 = ivSuperPartySeatNum1;
    this.ivSuperPartySeatNumBg = ivSuperPartySeatNumBg;
    this.pvFrame = pvFrame;
    this.seatMotionView = seatMotionView;
    this.tvNickname = tvNickname;
    this.tvPartyIncome = tvPartyIncome;
    this.tvPlaying = tvPlaying;
    this.tvSeatNum = tvSeatNum;
    this.tvSuperPartySeatNum = tvSuperPartySeatNum;
    this.vStroke = vStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout handed to bind; when inflate was called with attachToParent
    // false, the caller must add it to a parent itself.
    return rootView;
  }

  @NonNull
  public static SeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout attributes on the root that need a parent's
    // LayoutParams are not applied; use the three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets LayoutInflater build
    // LayoutParams for root from that parent without adding it; the add is then done below only on
    // request, so the returned view is the layout's own root rather than the parent, which bind
    // needs for its FrameLayout cast.
    View root = inflater.inflate(LayoutIds.seat_view, parent, false);
    // parent is dereferenced only in this branch, so passing true requires a non-null parent,
    // while false accepts a null one.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing child id throws with root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SeatViewBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the first view not found.
    int id;
    // Each of the 27 lookups either continues or breaks out of this labeled block to the throw
    // below, so the constructor is reached only when all of them found a view.
    missingId: {
      // The lookup order decides which id is reported: if both iv_cover and v_stroke are absent,
      // the block stops at iv_cover and the message names only that one.
      id = ViewIds.cl_super_party_seat_num;
      // findChildViewById searches beneath rootView and returns null when nothing matches; the
      // result is assigned to the declared subtype, so a view with this id but another class fails
      // with a ClassCastException instead of reaching the null check.
      ConstraintLayout clSuperPartySeatNum = ViewBindings.findChildViewById(rootView, id);
      if (clSuperPartySeatNum == null) {
        break missingId;
      }

      id = ViewIds.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = ViewIds.iconGame;
      ImageView iconGame = ViewBindings.findChildViewById(rootView, id);
      if (iconGame == null) {
        break missingId;
      }

      id = ViewIds.isGamingLayout;
      ConstraintLayout isGamingLayout = ViewBindings.findChildViewById(rootView, id);
      if (isGamingLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_add_seat;
      ImageView ivAddSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSeat == null) {
        break missingId;
      }

      id = ViewIds.iv_anim;
      ImageFilterView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_bimai;
      ImageView ivBimai = ViewBindings.findChildViewById(rootView, id);
      if (ivBimai == null) {
        break missingId;
      }

      id = ViewIds.iv_border_line;
      ImageView ivBorderLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBorderLine == null) {
        break missingId;
      }

      id = ViewIds.iv_close_seat;
      ImageView ivCloseSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSeat == null) {
        break missingId;
      }

      id = ViewIds.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.iv_fans_flag;
      ImageView ivFansFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFansFlag == null) {
        break missingId;
      }

      id = ViewIds.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = ViewIds.ivLeaderboardLevel;
      ImageView ivLeaderboardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_mic_state;
      ImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = ViewIds.iv_mute_state;
      ImageView ivMuteState = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteState == null) {
        break missingId;
      }

      id = ViewIds.iv_seat_num_1;
      BLImageView ivSeatNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatNum1 == null) {
        break missingId;
      }

      id = ViewIds.iv_super_party_seat_num_1;
      ImageView ivSuperPartySeatNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperPartySeatNum1 == null) {
        break missingId;
      }

      id = ViewIds.iv_super_party_seat_num_bg;
      ImageView ivSuperPartySeatNumBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperPartySeatNumBg == null) {
        break missingId;
      }

      id = ViewIds.pvFrame;
      PAGView pvFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvFrame == null) {
        break missingId;
      }

      id = ViewIds.seatMotionView;
      SeatMotionView seatMotionView = ViewBindings.findChildViewById(rootView, id);
      if (seatMotionView == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      AlwaysMarqueeTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvPartyIncome;
      TextView tvPartyIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyIncome == null) {
        break missingId;
      }

      id = ViewIds.tvPlaying;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = ViewIds.tv_seat_num;
      BLTextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      id = ViewIds.tv_super_party_seat_num;
      StrokeTextView tvSuperPartySeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperPartySeatNum == null) {
        break missingId;
      }

      id = ViewIds.v_stroke;
      BLView vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after every child
      // has been found.
      return new SeatViewBinding((FrameLayout) rootView, clSuperPartySeatNum, flVideo, iconGame,
          isGamingLayout, ivAddSeat, ivAnim, ivAvatar, ivBimai, ivBorderLine, ivCloseSeat, ivCover,
          ivFansFlag, ivFrame, ivLeaderboardLevel, ivMicState, ivMuteState, ivSeatNum1,
          ivSuperPartySeatNum1, ivSuperPartySeatNumBg, pvFrame, seatMotionView, tvNickname,
          tvPartyIncome, tvPlaying, tvSeatNum, tvSuperPartySeatNum, vStroke);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup; getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
