/*
 * Wraps an inflated seat layout with a ConstraintLayout root and exposes its eighteen child views
 * as final fields. inflate builds the tree from LayoutIds.layout_seat_view_16 and passes its root
 * to bind. bind looks up each child by its ViewIds entry and calls the private constructor only
 * when all eighteen are found. Any missing child stops binding with a NullPointerException that
 * names that child's resource, so a returned binding never holds a null view.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.libpag.PAGView;

public final class LayoutSeatView16Binding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must stay that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the view class at its id in the layout. bind assigns
   * every lookup result to a local of that type, so a mismatch throws ClassCastException inside
   * bind.
   */
  @NonNull
  public final ImageFilterView bg;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final ConstraintLayout isGamingLayout;

  @NonNull
  public final ImageView ivAddSeat;

  @NonNull
  public final ImageFilterView ivAnim;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivBimai;

  @NonNull
  public final ImageView ivCloseSeat;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivMuteState;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final PAGView pvFrame;

  @NonNull
  public final SeatMotionView seatMotionView;

  @NonNull
  public final AlwaysMarqueeTextView tvNickname;

  @NonNull
  public final TextView tvPartyIncome;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvSeatNo;

  /**
   * The constructor is private, so instances come only from bind, which passes views in only after
   * checking each for null. The constructor itself only stores references.
   */
  private LayoutSeatView16Binding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView bg,
      @NonNull ImageView iconGame, @NonNull ConstraintLayout isGamingLayout,
      @NonNull ImageView ivAddSeat, @NonNull ImageFilterView ivAnim,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBimai, @NonNull ImageView ivCloseSeat,
      @NonNull ImageView ivFrame, @NonNull ImageView ivMicState, @NonNull ImageView ivMuteState,
      @NonNull ImageFilterView ivStroke, @NonNull PAGView pvFrame,
      @NonNull SeatMotionView seatMotionView, @NonNull AlwaysMarqueeTextView tvNickname,
      @NonNull TextView tvPartyIncome, @NonNull TextView tvPlaying, @NonNull TextView tvSeatNo) {
    this.rootView = rootView;
    this.bg = bg;
    this.iconGame = iconGame;
    this.isGamingLayout = isGamingLayout;
    this.ivAddSeat = ivAddSeat;
    this.ivAnim = ivAnim;
    this.ivAvatar = ivAvatar;
    this.ivBimai = ivBimai;
    this.ivCloseSeat = ivCloseSeat;
    this.ivFrame = ivFrame;
    this.ivMicState = ivMicState;
    this.ivMuteState = ivMuteState;
    this.ivStroke = ivStroke;
    this.pvFrame = pvFrame;
    this.seatMotionView = seatMotionView;
    this.tvNickname = tvNickname;
    this.tvPartyIncome = tvPartyIncome;
    this.tvPlaying = tvPlaying;
    this.tvSeatNo = tvSeatNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeatView16Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeatView16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater still builds layout params from the parent
    // but returns the layout root rather than the parent. That is the view bind needs.
    View root = inflater.inflate(LayoutIds.layout_seat_view_16, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeatView16Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recent lookup's id, so a break leaves the first missing view's id
    // for the error below. Lookups run in field order. If both ivAvatar and tvSeatNo are absent,
    // only ivAvatar is reported.
    missingId: {
      id = ViewIds.bg;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. A null result is the only way into the error path.
      ImageFilterView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      id = ViewIds.ivAddSeat;
      ImageView ivAddSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSeat == null) {
        break missingId;
      }

      id = ViewIds.ivAnim;
      ImageFilterView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ViewIds.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.ivBimai;
      ImageView ivBimai = ViewBindings.findChildViewById(rootView, id);
      if (ivBimai == null) {
        break missingId;
      }

      id = ViewIds.ivCloseSeat;
      ImageView ivCloseSeat = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSeat == null) {
        break missingId;
      }

      id = ViewIds.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = ViewIds.ivMicState;
      ImageView ivMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivMicState == null) {
        break missingId;
      }

      id = ViewIds.ivMuteState;
      ImageView ivMuteState = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteState == null) {
        break missingId;
      }

      id = ViewIds.ivStroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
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

      id = ViewIds.tvNickname;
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

      id = ViewIds.tvSeatNo;
      TextView tvSeatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutSeatView16Binding((ConstraintLayout) rootView, bg, iconGame, isGamingLayout,
          ivAddSeat, ivAnim, ivAvatar, ivBimai, ivCloseSeat, ivFrame, ivMicState, ivMuteState,
          ivStroke, pvFrame, seatMotionView, tvNickname, tvPartyIncome, tvPlaying, tvSeatNo);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name so the message identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
