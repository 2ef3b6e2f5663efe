/*
 * Holds typed references to the thirteen child views of one online-audience item, plus its
 * ConstraintLayout root, so callers use final fields instead of repeated id lookups. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind. bind
 * can also be called on a tree inflated elsewhere. It resolves each child by id in a fixed order
 * and calls the private constructor only when all of them are found. If any child is missing, it
 * throws instead, so no binding with a null field is ever returned.
 */
package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

import org.libpag.PAGView;

public final class ItemOnlineAudienceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final BLTextView invitationButton;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivSvipBg;

  @NonNull
  public final ImageView ivWardLevel;

  @NonNull
  public final ImageView luckyLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final PAGView pvAvatarFrame;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor itself only stores the references.
   */
  private ItemOnlineAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fansGroupName, @NonNull BLTextView invitationButton,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivFav,
      @NonNull ImageView ivNum, @NonNull ImageView ivSvipBg, @NonNull ImageView ivWardLevel,
      @NonNull ImageView luckyLevel, @NonNull TextView nickname, @NonNull PAGView pvAvatarFrame,
      @NonNull ImageView vipLevel, @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.fansGroupName = fansGroupName;
    this.invitationButton = invitationButton;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivFav = ivFav;
    this.ivNum = ivNum;
    this.ivSvipBg = ivSvipBg;
    this.ivWardLevel = ivWardLevel;
    this.luckyLevel = luckyLevel;
    this.nickname = nickname;
    this.pvAvatarFrame = pvAvatarFrame;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not turned into
   * layout params until some container adds the view.
   */
  @NonNull
  public static ItemOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from the parent, and the attach is then done separately below; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.item_online_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, otherwise the cast in the return statement throws
   * ClassCastException, and that happens only after every child lookup has succeeded.
   */
  @NonNull
  public static ItemOnlineAudienceBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves its id in "id" for the error message.
    int id;
    // Each lookup that returns null jumps out of this labeled block, past the return, to the throw
    // below, so the checks stop at the first gap. Example: if fansGroupName and invitationButton
    // are found but the avatar is not, id holds ViewIds.iv_avatar when control leaves the block,
    // and the ten later ids are never searched.
    missingId: {
      id = ViewIds.fansGroupName;
      // findChildViewById searches the views beneath rootView, not rootView itself. Its result is
      // cast to the type of the local variable, so a view of another class under this id causes a
      // ClassCastException rather than a null.
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.invitationButton;
      BLTextView invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = ViewIds.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = ViewIds.ivSvipBg;
      ImageView ivSvipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvipBg == null) {
        break missingId;
      }

      id = ViewIds.iv_ward_level;
      ImageView ivWardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWardLevel == null) {
        break missingId;
      }

      id = ViewIds.luckyLevel;
      ImageView luckyLevel = ViewBindings.findChildViewById(rootView, id);
      if (luckyLevel == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.pv_avatar_frame;
      PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pvAvatarFrame == null) {
        break missingId;
      }

      id = ViewIds.vipLevel;
      ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = ViewIds.wealthLevel;
      ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevel == null) {
        break missingId;
      }

      return new ItemOnlineAudienceBinding((ConstraintLayout) rootView, fansGroupName,
          invitationButton, ivAvatar, ivAvatarFrame, ivFav, ivNum, ivSvipBg, ivWardLevel,
          luckyLevel, nickname, pvAvatarFrame, vipLevel, wealthLevel);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking a required child fails at bind time
    // rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
