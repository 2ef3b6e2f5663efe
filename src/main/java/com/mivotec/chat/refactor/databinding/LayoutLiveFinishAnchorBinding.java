/*
 * Binds the anchor-side live-finish layout. inflate attaches the layout's views to a parent the
 * caller supplies, then passes that parent to bind. bind looks up twenty-six required children by
 * ID, in a fixed order, and keeps them in public final fields. The first ID not found ends the
 * search and is named in a NullPointerException. An instance exists only once every lookup has
 * succeeded, so callers can use the fields without null checks.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class LayoutLiveFinishAnchorBinding implements ViewBinding {
  /**
   * The view that bind received. When the binding comes from inflate, this is the caller's parent
   * ViewGroup, so it may also hold children that are not from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Like each public view field below, this is set once in the constructor and is never null,
   * because bind refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final BLLinearLayout btnGeneratePic;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivEarnPoints;

  @NonNull
  public final ImageView ivEndBg;

  @NonNull
  public final ImageView ivGuanboguanzhu;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView newFav;

  @NonNull
  public final TextView partyDuration;

  @NonNull
  public final Space statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todayLiveDuration;

  @NonNull
  public final TextView tvEarnPoints;

  @NonNull
  public final BLTextView tvGeneratePic;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvNewFav;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPartyDuration;

  @NonNull
  public final TextView tvTodayLiveDuration;

  @NonNull
  public final TextView tvViewersNumber;

  @NonNull
  public final View vRectangle1;

  @NonNull
  public final TextView viewersNumber;

  /**
   * Private, so bind is the only way to get an instance, and bind checks each argument for null
   * first. Parameters follow the same order as the lookups in bind.
   */
  private LayoutLiveFinishAnchorBinding(@NonNull View rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnConfirm, @NonNull BLLinearLayout btnGeneratePic,
      @NonNull FrameLayout flAvatar, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivEarnPoints, @NonNull ImageView ivEndBg, @NonNull ImageView ivGuanboguanzhu,
      @NonNull ImageFilterView ivStroke, @NonNull TextView liveDuration, @NonNull TextView newFav,
      @NonNull TextView partyDuration, @NonNull Space statusView, @NonNull TextView title,
      @NonNull TextView todayLiveDuration, @NonNull TextView tvEarnPoints,
      @NonNull BLTextView tvGeneratePic, @NonNull TextView tvIntegral,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvNewFav, @NonNull TextView tvNickname,
      @NonNull TextView tvPartyDuration, @NonNull TextView tvTodayLiveDuration,
      @NonNull TextView tvViewersNumber, @NonNull View vRectangle1, @NonNull TextView viewersNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnGeneratePic = btnGeneratePic;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.ivEarnPoints = ivEarnPoints;
    this.ivEndBg = ivEndBg;
    this.ivGuanboguanzhu = ivGuanboguanzhu;
    this.ivStroke = ivStroke;
    this.liveDuration = liveDuration;
    this.newFav = newFav;
    this.partyDuration = partyDuration;
    this.statusView = statusView;
    this.title = title;
    this.todayLiveDuration = todayLiveDuration;
    this.tvEarnPoints = tvEarnPoints;
    this.tvGeneratePic = tvGeneratePic;
    this.tvIntegral = tvIntegral;
    this.tvLiveDuration = tvLiveDuration;
    this.tvNewFav = tvNewFav;
    this.tvNickname = tvNickname;
    this.tvPartyDuration = tvPartyDuration;
    this.tvTodayLiveDuration = tvTodayLiveDuration;
    this.tvViewersNumber = tvViewersNumber;
    this.vRectangle1 = vRectangle1;
    this.viewersNumber = viewersNumber;
  }

  /**
   * Returns the view given to bind. After inflate that is the parent itself, not a view created
   * from this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag: the layout is always inflated into parent and attached to it, and the
   * binding is then built over parent.
   */
  @NonNull
  public static LayoutLiveFinishAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime. This check fails with the name "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate attaches the inflated views to that root and
    // returns the root, so the return value is not needed. Each call adds another copy of the
    // views to parent.
    inflater.inflate(LayoutIds.layout_live_finish_anchor, parent);
    // The lookups start from parent. If parent already held views with the same IDs ahead of the
    // new ones, findChildViewById may return those older views.
    return bind(parent);
  }

  /**
   * Also works on a view inflated elsewhere. It searches the views below rootView, not rootView
   * itself, and stops at the first required ID that is absent.
   */
  @NonNull
  public static LayoutLiveFinishAnchorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this block skips the return and goes to the error path, with id still holding
    // the ID that was not found. The code after the block can only be reached through a break.
    missingId: {
      // id is set before every lookup so the error path knows which ID failed. For example, if
      // btnConfirm is missing, id equals ViewIds.btnConfirm when the block is left.
      id = ViewIds.btnBack;
      // findChildViewById is generic, and the cast to the declared type happens at this
      // assignment. A view with the right ID but an incompatible class throws ClassCastException
      // here instead of being reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnConfirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ViewIds.btnGeneratePic;
      BLLinearLayout btnGeneratePic = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePic == null) {
        break missingId;
      }

      // Field names are camel-cased forms of the ID names: fl_avatar becomes flAvatar, iv_end_Bg
      // becomes ivEndBg.
      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_earn_points;
      ImageView ivEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnPoints == null) {
        break missingId;
      }

      id = ViewIds.iv_end_Bg;
      ImageView ivEndBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEndBg == null) {
        break missingId;
      }

      id = ViewIds.iv_guanboguanzhu;
      ImageView ivGuanboguanzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanboguanzhu == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIds.liveDuration;
      TextView liveDuration = ViewBindings.findChildViewById(rootView, id);
      if (liveDuration == null) {
        break missingId;
      }

      id = ViewIds.newFav;
      TextView newFav = ViewBindings.findChildViewById(rootView, id);
      if (newFav == null) {
        break missingId;
      }

      id = ViewIds.partyDuration;
      TextView partyDuration = ViewBindings.findChildViewById(rootView, id);
      if (partyDuration == null) {
        break missingId;
      }

      id = ViewIds.statusView;
      Space statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.todayLiveDuration;
      TextView todayLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveDuration == null) {
        break missingId;
      }

      id = ViewIds.tv_earn_points;
      TextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoints == null) {
        break missingId;
      }

      id = ViewIds.tvGeneratePic;
      BLTextView tvGeneratePic = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePic == null) {
        break missingId;
      }

      id = ViewIds.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = ViewIds.tvLiveDuration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = ViewIds.tvNewFav;
      TextView tvNewFav = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFav == null) {
        break missingId;
      }

      id = ViewIds.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tvPartyDuration;
      TextView tvPartyDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyDuration == null) {
        break missingId;
      }

      id = ViewIds.tvTodayLiveDuration;
      TextView tvTodayLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLiveDuration == null) {
        break missingId;
      }

      id = ViewIds.tvViewersNumber;
      TextView tvViewersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewersNumber == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this ID is accepted and only its
      // presence is checked.
      id = ViewIds.v_rectangle_1;
      View vRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (vRectangle1 == null) {
        break missingId;
      }

      id = ViewIds.viewersNumber;
      TextView viewersNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewersNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. Arguments must match the
      // constructor order exactly: many neighbouring parameters share the TextView type, so a swap
      // would still compile and only bind the wrong views.
      return new LayoutLiveFinishAnchorBinding(rootView, btnBack, btnConfirm, btnGeneratePic,
          flAvatar, ivAvatar, ivEarnPoints, ivEndBg, ivGuanboguanzhu, ivStroke, liveDuration,
          newFav, partyDuration, statusView, title, todayLiveDuration, tvEarnPoints, tvGeneratePic,
          tvIntegral, tvLiveDuration, tvNewFav, tvNickname, tvPartyDuration, tvTodayLiveDuration,
          tvViewersNumber, vRectangle1, viewersNumber);
    }
    // getResourceName gives the full resource name of the missing ID, so the message names it
    // rather than printing a bare integer. It throws Resources.NotFoundException if rootView's
    // Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, the same exception type
    // inflate uses for a null parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
