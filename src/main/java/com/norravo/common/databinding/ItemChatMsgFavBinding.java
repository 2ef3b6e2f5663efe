/*
 * Wraps the item_chat_msg_fav layout, whose root is a ConstraintLayout, in typed references to
 * eight children. Two of them are ImageFilterView fields and one is a BLLinearLayout from the
 * com.noober.background package. Both inflate overloads create the tree and defer to bind. bind
 * looks up each child in turn, and the first failed lookup aborts with a NullPointerException
 * carrying that id's resource name. The binding is built only after all eight lookups succeed, so
 * every public field is non-null.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class ItemChatMsgFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favBtn;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivAddFans;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivStroke;

  @NonNull
  public final BLLinearLayout llAddFans;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final TextView tvAddFans;

  /**
   * Private, so instances come only from bind, after each child has been resolved.
   */
  private ItemChatMsgFavBinding(@NonNull ConstraintLayout rootView, @NonNull TextView favBtn,
      @NonNull FrameLayout flAvatar, @NonNull ImageView ivAddFans, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivStroke, @NonNull BLLinearLayout llAddFans,
      @NonNull LinearLayout llFav, @NonNull TextView tvAddFans) {
    this.rootView = rootView;
    this.favBtn = favBtn;
    this.flAvatar = flAvatar;
    this.ivAddFans = ivAddFans;
    this.ivAvatar = ivAvatar;
    this.ivStroke = ivStroke;
    this.llAddFans = llAddFans;
    this.llFav = llFav;
    this.tvAddFans = tvAddFans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.item_chat_msg_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMsgFavBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever break fires leaves the id of the absent
    // view for the error message.
    missingId: {
      id = ViewIdResources.favBtn;
      TextView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      // The ids mix camelCase (favBtn) and snake_case (fl_avatar, iv_add_fans) names while every
      // field is camelCase. When matching a field to its layout entry, use the ViewIdResources
      // name, not the field name.
      id = ViewIdResources.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = ViewIdResources.iv_add_fans;
      ImageView ivAddFans = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFans == null) {
        break missingId;
      }

      id = ViewIdResources.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIdResources.iv_stroke;
      ImageFilterView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIdResources.ll_add_fans;
      // The lookup result is cast to the assignment type. If the view with ll_add_fans is not a
      // BLLinearLayout, a ClassCastException is thrown here rather than the missing-view
      // exception.
      BLLinearLayout llAddFans = ViewBindings.findChildViewById(rootView, id);
      if (llAddFans == null) {
        break missingId;
      }

      id = ViewIdResources.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = ViewIdResources.tv_add_fans;
      TextView tvAddFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFans == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // children were found.
      return new ItemChatMsgFavBinding((ConstraintLayout) rootView, favBtn, flAvatar, ivAddFans,
          ivAvatar, ivStroke, llAddFans, llFav, tvAddFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
