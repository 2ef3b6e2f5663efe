/*
 * Binds the views of the layout_avchat_top_user_info layout to typed public fields, so callers can
 * reach them without repeated id lookups. There are two ways in: call inflate, which adds the
 * layout's views to a given parent and then binds that parent, or call bind on a view tree that
 * already holds the layout. bind looks up twenty-four ids in a fixed order and builds the binding
 * only when every one is found. The first id it cannot find ends the call with an exception that
 * names that id. A finished binding holds only references and does no further lookups.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.norravo.avchat.R;
import com.norravo.avchat.widget.ChatPriceView;
import com.norravo.avchat.widget.ChronometerView;

public final class LayoutAvchatTopUserInfoBinding implements ViewBinding {
  /**
   * The view that bind was given. After inflate this is the caller's parent container, because
   * inflate passes that parent to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public field is final and set once in the constructor to a view that bind found under
   * rootView, so none is null in a finished binding. Its declared type is the type that bind's
   * lookup cast to.
   */
  @NonNull
  public final ChatPriceView chatPriceView;

  @NonNull
  public final ConstraintLayout clAvchatRemoteSurplus;

  @NonNull
  public final BLConstraintLayout clChatPriceView;

  @NonNull
  public final ConstraintLayout clsLayout;

  @NonNull
  public final ChronometerView cvTime;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final BLImageView ivIcon;

  @NonNull
  public final ImageView ivNewUser;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivRemoteRechargeClose;

  @NonNull
  public final ImageView ivWealthLevel;

  @NonNull
  public final ConstraintLayout myRechargeTips;

  @NonNull
  public final ConstraintLayout nicknameAndId;

  @NonNull
  public final ImageView remoteRechargeClose;

  @NonNull
  public final ConstraintLayout remoteRechargeTips;

  @NonNull
  public final TextView remoteSurplusTime;

  @NonNull
  public final ImageFilterView rivAvatar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final ImageView tvFav;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View vEnd;

  /**
   * Private, so a binding can only come from bind, either directly or through inflate. bind calls
   * this only after every argument was found.
   */
  private LayoutAvchatTopUserInfoBinding(@NonNull View rootView,
      @NonNull ChatPriceView chatPriceView, @NonNull ConstraintLayout clAvchatRemoteSurplus,
      @NonNull BLConstraintLayout clChatPriceView, @NonNull ConstraintLayout clsLayout,
      @NonNull ChronometerView cvTime, @NonNull GenderAgeView genderAgeView,
      @NonNull TextView hintContent, @NonNull BLImageView ivIcon, @NonNull ImageView ivNewUser,
      @NonNull ImageView ivRecharge, @NonNull ImageView ivRemoteRechargeClose,
      @NonNull ImageView ivWealthLevel, @NonNull ConstraintLayout myRechargeTips,
      @NonNull ConstraintLayout nicknameAndId, @NonNull ImageView remoteRechargeClose,
      @NonNull ConstraintLayout remoteRechargeTips, @NonNull TextView remoteSurplusTime,
      @NonNull ImageFilterView rivAvatar, @NonNull TextView textView,
      @NonNull TextView tvCountryFlag, @NonNull ImageView tvFav, @NonNull TextView tvFreeTime,
      @NonNull TextView tvNickname, @NonNull View vEnd) {
    this.rootView = rootView;
    this.chatPriceView = chatPriceView;
    this.clAvchatRemoteSurplus = clAvchatRemoteSurplus;
    this.clChatPriceView = clChatPriceView;
    this.clsLayout = clsLayout;
    this.cvTime = cvTime;
    this.genderAgeView = genderAgeView;
    this.hintContent = hintContent;
    this.ivIcon = ivIcon;
    this.ivNewUser = ivNewUser;
    this.ivRecharge = ivRecharge;
    this.ivRemoteRechargeClose = ivRemoteRechargeClose;
    this.ivWealthLevel = ivWealthLevel;
    this.myRechargeTips = myRechargeTips;
    this.nicknameAndId = nicknameAndId;
    this.remoteRechargeClose = remoteRechargeClose;
    this.remoteRechargeTips = remoteRechargeTips;
    this.remoteSurplusTime = remoteSurplusTime;
    this.rivAvatar = rivAvatar;
    this.textView = textView;
    this.tvCountryFlag = tvCountryFlag;
    this.tvFav = tvFav;
    this.tvFreeTime = tvFreeTime;
    this.tvNickname = tvNickname;
    this.vEnd = vEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view handed to bind rather than a view created here. For a binding made by
    // inflate this is the caller's parent, which keeps any other children it already had.
    return rootView;
  }

  @NonNull
  public static LayoutAvchatTopUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check is needed because the NonNull annotation does not stop a caller from
    // passing null. A null parent fails here with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to that parent
    // and returns the parent. The return value is therefore ignored, and the binding is built by
    // searching parent instead.
    inflater.inflate(R.layout.layout_avchat_top_user_info, parent);
    // The views are already attached at this point. If bind throws because an id is missing, they
    // stay in parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatTopUserInfoBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure ends the search, so only one missing id
      // is ever reported. For example, if both cvTime and tvNickname are absent, the message names
      // cvTime and tvNickname is never checked.
      id = R.id.chatPriceView;
      // The found view is cast to the local variable's type. A view that has this id but a
      // different class fails here with ClassCastException, not with the missing-id message below.
      ChatPriceView chatPriceView = ViewBindings.findChildViewById(rootView, id);
      if (chatPriceView == null) {
        break missingId;
      }

      id = R.id.cl_AvchatRemoteSurplus;
      ConstraintLayout clAvchatRemoteSurplus = ViewBindings.findChildViewById(rootView, id);
      if (clAvchatRemoteSurplus == null) {
        break missingId;
      }

      id = R.id.cl_chatPriceView;
      BLConstraintLayout clChatPriceView = ViewBindings.findChildViewById(rootView, id);
      if (clChatPriceView == null) {
        break missingId;
      }

      id = R.id.clsLayout;
      ConstraintLayout clsLayout = ViewBindings.findChildViewById(rootView, id);
      if (clsLayout == null) {
        break missingId;
      }

      id = R.id.cvTime;
      ChronometerView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.genderAgeView;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.hintContent;
      TextView hintContent = ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      BLImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      ImageView ivNewUser = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUser == null) {
        break missingId;
      }

      id = R.id.ivRecharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.iv_remoteRechargeClose;
      ImageView ivRemoteRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteRechargeClose == null) {
        break missingId;
      }

      id = R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.myRechargeTips;
      ConstraintLayout myRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (myRechargeTips == null) {
        break missingId;
      }

      id = R.id.nicknameAndId;
      ConstraintLayout nicknameAndId = ViewBindings.findChildViewById(rootView, id);
      if (nicknameAndId == null) {
        break missingId;
      }

      id = R.id.remoteRechargeClose;
      ImageView remoteRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteRechargeClose == null) {
        break missingId;
      }

      id = R.id.remoteRechargeTips;
      ConstraintLayout remoteRechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (remoteRechargeTips == null) {
        break missingId;
      }

      id = R.id.remoteSurplusTime;
      TextView remoteSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (remoteSurplusTime == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      ImageFilterView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvFav;
      ImageView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvFreeTime;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_end;
      // vEnd is typed as plain View, so a view of any class with this id passes the lookup.
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned a view, so every constructor argument
      // is non-null.
      return new LayoutAvchatTopUserInfoBinding(rootView, chatPriceView, clAvchatRemoteSurplus,
          clChatPriceView, clsLayout, cvTime, genderAgeView, hintContent, ivIcon, ivNewUser,
          ivRecharge, ivRemoteRechargeClose, ivWealthLevel, myRechargeTips, nicknameAndId,
          remoteRechargeClose, remoteRechargeTips, remoteSurplusTime, rivAvatar, textView,
          tvCountryFlag, tvFav, tvFreeTime, tvNickname, vEnd);
    }
    // Reached only through a break, with id holding the failed lookup. The resource name has the
    // form package:type/entry, for example "com.norravo.avchat:id/cvTime", which points at the id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by the resolved name, with no separator
    // added beyond the prefix's own trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
