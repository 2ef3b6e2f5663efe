/*
 * Wraps the layout_room_bottom_action_bar layout, a ConstraintLayout root with sixteen children
 * that bind looks up by id and stores as typed fields. They are ten ImageViews, two TextViews, a
 * ConstraintLayout, and one each of RoundWaveView, SimpleMarqueeView and BLView. inflate creates
 * the view detached, adds it to a parent only when asked, and returns bind's result. bind works
 * through the ids one at a time and stops at the first missing one, throwing a
 * NullPointerException with that id's resource name. A caller therefore either gets every field
 * filled or no binding at all.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.belviria.common.widget.SimpleMarqueeView;
import com.belviria.common.widget.RoundWaveView;
import com.noober.background.view.BLView;

public final class LayoutRoomBottomActionBarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns that type without a cast at the call site;
   * bind supplies it by casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields for views from other libraries keep their own types, so callers get the widget class
   * directly, not a plain View.
   */
  @NonNull
  public final RoundWaveView callingBg;

  @NonNull
  public final TextView callingTips;

  @NonNull
  public final ConstraintLayout clSendMessage;

  @NonNull
  public final ImageView gameButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView iEmoticon;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final SimpleMarqueeView marqueeViewSendMessage;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView sendMessage;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView tvMoreButtonRedDot;

  @NonNull
  public final BLView vPkStateOval;

  /**
   * Private; bind is the only caller and passes it sixteen views already checked for null, in the
   * same order as the fields.
   */
  private LayoutRoomBottomActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundWaveView callingBg, @NonNull TextView callingTips,
      @NonNull ConstraintLayout clSendMessage, @NonNull ImageView gameButton,
      @NonNull ImageView giftButton, @NonNull ImageView iEmoticon, @NonNull ImageView ivCall,
      @NonNull ImageView ivGame, @NonNull ImageView ivMicrophone, @NonNull ImageView ivPk,
      @NonNull SimpleMarqueeView marqueeViewSendMessage, @NonNull ImageView moreButton,
      @NonNull ImageView sendMessage, @NonNull ImageView shareButton,
      @NonNull TextView tvMoreButtonRedDot, @NonNull BLView vPkStateOval) {
    this.rootView = rootView;
    this.callingBg = callingBg;
    this.callingTips = callingTips;
    this.clSendMessage = clSendMessage;
    this.gameButton = gameButton;
    this.giftButton = giftButton;
    this.iEmoticon = iEmoticon;
    this.ivCall = ivCall;
    this.ivGame = ivGame;
    this.ivMicrophone = ivMicrophone;
    this.ivPk = ivPk;
    this.marqueeViewSendMessage = marqueeViewSendMessage;
    this.moreButton = moreButton;
    this.sendMessage = sendMessage;
    this.shareButton = shareButton;
    this.tvMoreButtonRedDot = tvMoreButtonRedDot;
    this.vPkStateOval = vPkStateOval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBottomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBottomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false here; parent only supplies layout parameters. Joining the parent
    // happens through the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.layout_room_bottom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBottomActionBarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Lookups run in field-name order from callingBg to vPkStateOval, so when several children are
    // missing, only the earliest in that order is reported.
    missingId: {
      id = ViewIds.callingBg;
      RoundWaveView callingBg = ViewBindings.findChildViewById(rootView, id);
      if (callingBg == null) {
        break missingId;
      }

      id = ViewIds.callingTips;
      TextView callingTips = ViewBindings.findChildViewById(rootView, id);
      if (callingTips == null) {
        break missingId;
      }

      id = ViewIds.clSendMessage;
      ConstraintLayout clSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (clSendMessage == null) {
        break missingId;
      }

      id = ViewIds.gameButton;
      ImageView gameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = ViewIds.giftButton;
      ImageView giftButton = ViewBindings.findChildViewById(rootView, id);
      if (giftButton == null) {
        break missingId;
      }

      // From here several ids are written with underscores. The field name drops each underscore
      // and capitalises the next letter, so i_emoticon becomes iEmoticon and
      // marqueeView_sendMessage becomes marqueeViewSendMessage.
      id = ViewIds.i_emoticon;
      ImageView iEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (iEmoticon == null) {
        break missingId;
      }

      id = ViewIds.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = ViewIds.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = ViewIds.iv_microphone;
      ImageView ivMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivMicrophone == null) {
        break missingId;
      }

      id = ViewIds.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = ViewIds.marqueeView_sendMessage;
      SimpleMarqueeView marqueeViewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (marqueeViewSendMessage == null) {
        break missingId;
      }

      id = ViewIds.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.sendMessage;
      ImageView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = ViewIds.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = ViewIds.tvMoreButtonRedDot;
      TextView tvMoreButtonRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreButtonRedDot == null) {
        break missingId;
      }

      id = ViewIds.v_pk_state_oval;
      // The generic lookup casts to BLView, so a view of a different class under this id throws
      // ClassCastException instead of being reported as missing.
      BLView vPkStateOval = ViewBindings.findChildViewById(rootView, id);
      if (vPkStateOval == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; rootView is cast here, so a root that is
      // not a ConstraintLayout throws ClassCastException.
      return new LayoutRoomBottomActionBarBinding((ConstraintLayout) rootView, callingBg,
          callingTips, clSendMessage, gameButton, giftButton, iEmoticon, ivCall, ivGame,
          ivMicrophone, ivPk, marqueeViewSendMessage, moreButton, sendMessage, shareButton,
          tvMoreButtonRedDot, vPkStateOval);
    }
    // getResourceName resolves the id assigned last, which is the one that failed; for example, a
    // missing iv_pk puts that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
