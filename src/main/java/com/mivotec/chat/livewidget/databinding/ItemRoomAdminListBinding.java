/*
 * Wraps one inflated admin-list row and exposes its twelve descendant views as final fields, so
 * callers don't have to look them up again. An instance comes from inflate, which inflates the row
 * layout and hands the root to bind, or from bind called directly on a view tree inflated
 * elsewhere. bind finds every child before it calls the private constructor, so a returned binding
 * never holds a null view. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.GenderAgeView;

public final class ItemRoomAdminListBinding implements ViewBinding {
  /**
   * The view bind was given, kept private and returned through getRoot to meet the ViewBinding
   * contract; every public field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fansGroupLevel;

  @NonNull
  public final TextView fansGroupName;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final ImageView liveLevel;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvCancelAdmin;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ImageView vipLevel;

  @NonNull
  public final ImageView wealthLevel;

  private ItemRoomAdminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fansGroupLevel, @NonNull TextView fansGroupName,
      @NonNull FrameLayout flAvatar, @NonNull GenderAgeView genderAndAge,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageFilterView ivStroke,
      @NonNull ImageView liveLevel, @NonNull TextView nickname, @NonNull TextView tvCancelAdmin,
      @NonNull TextView tvSign, @NonNull ImageView vipLevel, @NonNull ImageView wealthLevel) {
    this.rootView = rootView;
    this.fansGroupLevel = fansGroupLevel;
    this.fansGroupName = fansGroupName;
    this.flAvatar = flAvatar;
    this.genderAndAge = genderAndAge;
    this.ivAvatar = ivAvatar;
    this.ivStroke = ivStroke;
    this.liveLevel = liveLevel;
    this.nickname = nickname;
    this.tvCancelAdmin = tvCancelAdmin;
    this.tvSign = tvSign;
    this.vipLevel = vipLevel;
    this.wealthLevel = wealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // layout_* attributes on the row's root element are not applied until the row is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row's own root rather than
    // the parent, and the parent serves only to supply layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(LayoutIds.item_room_admin_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomAdminListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names that view for the message below. The lookups run in this fixed order: if both nickname
    // and tvSign were absent, nickname's id would be reported.
    missingId: {
      id = ViewIds.fansGroupLevel;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      ImageView fansGroupLevel = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupLevel == null) {
        break missingId;
      }

      id = ViewIds.fansGroupName;
      TextView fansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fansGroupName == null) {
        break missingId;
      }

      id = ViewIds.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIds.liveLevel;
      ImageView liveLevel = ViewBindings.findChildViewById(rootView, id);
      if (liveLevel == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_admin;
      TextView tvCancelAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdmin == null) {
        break missingId;
      }

      id = ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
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

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemRoomAdminListBinding((ConstraintLayout) rootView, fansGroupLevel, fansGroupName,
          flAvatar, genderAndAge, ivAvatar, ivStroke, liveLevel, nickname, tvCancelAdmin, tvSign,
          vipLevel, wealthLevel);
    }
    // Turns the numeric id into its full resource name, so the error names the absent view rather
    // than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
