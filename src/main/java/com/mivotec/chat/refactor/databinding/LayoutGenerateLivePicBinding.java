/*
 * Binds the views of the live-picture layout to typed final fields, so callers reach each child
 * without doing their own lookups. Both inflate overloads produce the root view and pass it to
 * bind. bind resolves all thirty-one children in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a binding never exists with a child absent. The first
 * child that cannot be found stops the lookup and raises an exception that names its resource.
 * getRoot returns the same root that bind received, cast to ConstraintLayout.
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

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLView;

public final class LayoutGenerateLivePicBinding implements ViewBinding {
  /**
   * Holds the view that bind was given. It is private and reached only through getRoot, and it is
   * typed as ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once, from a lookup that bind has already checked
   * for null. Reading a field therefore never needs a null check.
   */
  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final BLImageView ivAvatarBg;

  @NonNull
  public final ImageView ivEarnPoints;

  @NonNull
  public final ImageView ivGuanboguanzhu;

  @NonNull
  public final BLImageView ivInvitationCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layoutLiveInfo;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView liveDuration;

  @NonNull
  public final TextView newFav;

  @NonNull
  public final TextView partyDuration;

  /**
   * Found by id like any other child. It is a separate object from the private root, even though
   * both are constraint layouts.
   */
  @NonNull
  public final BLConstraintLayout picRoot;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView todayLiveDuration;

  @NonNull
  public final BLView topBackground;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvEarnPoints;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvNewFav;

  @NonNull
  public final TextView tvNickNameBottom;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPartyDuration;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSavePicCancel;

  @NonNull
  public final TextView tvTodayLiveDuration;

  @NonNull
  public final TextView tvViewersNumber;

  @NonNull
  public final View verticalLine;

  @NonNull
  public final TextView viewersNumber;

  /**
   * Private, so bind is the only way to create a binding. Parameters follow field order, so adding
   * a view means changing the field, this parameter list, the assignment, the lookup in bind and
   * the constructor call there, all in step.
   */
  private LayoutGenerateLivePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAgeView, @NonNull ImageFilterView ivAvatar,
      @NonNull BLImageView ivAvatarBg, @NonNull ImageView ivEarnPoints,
      @NonNull ImageView ivGuanboguanzhu, @NonNull BLImageView ivInvitationCode,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutLiveInfo, @NonNull View line2,
      @NonNull TextView liveDuration, @NonNull TextView newFav, @NonNull TextView partyDuration,
      @NonNull BLConstraintLayout picRoot, @NonNull ImageView title,
      @NonNull TextView todayLiveDuration, @NonNull BLView topBackground,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvEarnPoints, @NonNull TextView tvIntegral,
      @NonNull TextView tvInvitation, @NonNull TextView tvLiveDuration, @NonNull TextView tvNewFav,
      @NonNull TextView tvNickNameBottom, @NonNull TextView tvNickname,
      @NonNull TextView tvPartyDuration, @NonNull TextView tvSavePic,
      @NonNull TextView tvSavePicCancel, @NonNull TextView tvTodayLiveDuration,
      @NonNull TextView tvViewersNumber, @NonNull View verticalLine,
      @NonNull TextView viewersNumber) {
    this.rootView = rootView;
    this.genderAgeView = genderAgeView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivEarnPoints = ivEarnPoints;
    this.ivGuanboguanzhu = ivGuanboguanzhu;
    this.ivInvitationCode = ivInvitationCode;
    this.ivLogo = ivLogo;
    this.layoutLiveInfo = layoutLiveInfo;
    this.line2 = line2;
    this.liveDuration = liveDuration;
    this.newFav = newFav;
    this.partyDuration = partyDuration;
    this.picRoot = picRoot;
    this.title = title;
    this.todayLiveDuration = todayLiveDuration;
    this.topBackground = topBackground;
    this.tvCountryFlag = tvCountryFlag;
    this.tvEarnPoints = tvEarnPoints;
    this.tvIntegral = tvIntegral;
    this.tvInvitation = tvInvitation;
    this.tvLiveDuration = tvLiveDuration;
    this.tvNewFav = tvNewFav;
    this.tvNickNameBottom = tvNickNameBottom;
    this.tvNickname = tvNickname;
    this.tvPartyDuration = tvPartyDuration;
    this.tvSavePic = tvSavePic;
    this.tvSavePicCancel = tvSavePicCancel;
    this.tvTodayLiveDuration = tvTodayLiveDuration;
    this.tvViewersNumber = tvViewersNumber;
    this.verticalLine = verticalLine;
    this.viewersNumber = viewersNumber;
  }

  /**
   * Returns the root exactly as bind received it. Callers place or attach this view, not any of
   * the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenerateLivePicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached. The caller must add getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenerateLivePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. It still
    // receives parent, so the root's layout params are built for that container, and attaching is
    // done separately below.
    View root = inflater.inflate(LayoutIds.layout_generate_live_pic, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException, because parent is
      // used without a check.
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGenerateLivePicBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching, so when a check breaks out, id holds exactly the failing
    // child's id. For example, if iv_avatar is absent, id was overwritten with ViewIds.iv_avatar
    // just before the search, replacing the genderAgeView id that had passed.
    missingId: {
      id = ViewIds.genderAgeView;
      // Each local is declared inside the block, so none of them can be seen, or half used, on the
      // failure path after it.
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_bg;
      BLImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = ViewIds.iv_earn_points;
      ImageView ivEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnPoints == null) {
        break missingId;
      }

      id = ViewIds.iv_guanboguanzhu;
      ImageView ivGuanboguanzhu = ViewBindings.findChildViewById(rootView, id);
      if (ivGuanboguanzhu == null) {
        break missingId;
      }

      id = ViewIds.iv_invitation_code;
      BLImageView ivInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (ivInvitationCode == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.layout_live_info;
      ConstraintLayout layoutLiveInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveInfo == null) {
        break missingId;
      }

      id = ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = ViewIds.picRoot;
      BLConstraintLayout picRoot = ViewBindings.findChildViewById(rootView, id);
      if (picRoot == null) {
        break missingId;
      }

      id = ViewIds.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.todayLiveDuration;
      TextView todayLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (todayLiveDuration == null) {
        break missingId;
      }

      id = ViewIds.topBackground;
      BLView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_earn_points;
      TextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoints == null) {
        break missingId;
      }

      id = ViewIds.tvIntegral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = ViewIds.tv_invitation;
      TextView tvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitation == null) {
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

      id = ViewIds.tvNickNameBottom;
      TextView tvNickNameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameBottom == null) {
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

      id = ViewIds.tv_save_pic;
      TextView tvSavePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = ViewIds.tv_save_pic_cancel;
      TextView tvSavePicCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePicCancel == null) {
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

      id = ViewIds.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      id = ViewIds.viewersNumber;
      TextView viewersNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewersNumber == null) {
        break missingId;
      }

      // Reached only when all thirty-one checks have passed. The cast assumes the layout's root is
      // a ConstraintLayout; any other root type fails here with a ClassCastException, not with the
      // missing-view message.
      return new LayoutGenerateLivePicBinding((ConstraintLayout) rootView, genderAgeView, ivAvatar,
          ivAvatarBg, ivEarnPoints, ivGuanboguanzhu, ivInvitationCode, ivLogo, layoutLiveInfo,
          line2, liveDuration, newFav, partyDuration, picRoot, title, todayLiveDuration,
          topBackground, tvCountryFlag, tvEarnPoints, tvIntegral, tvInvitation, tvLiveDuration,
          tvNewFav, tvNickNameBottom, tvNickname, tvPartyDuration, tvSavePic, tvSavePicCancel,
          tvTodayLiveDuration, tvViewersNumber, verticalLine, viewersNumber);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so the
    // message says which child the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so only one missing view is reported even if several are
    // absent. Fixing that one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
