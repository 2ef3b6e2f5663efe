/*
 * Binds the chat list menu dialog layout, whose root is a ConstraintLayout, to a Group, five
 * TextViews and four divider views, and exposes the root itself a second time as clChatMenu.
 * inflate builds it from dialog_chat_list_menu and passes the root to bind. bind casts the root
 * first and then looks up the other ten views by id. A missing id stops binding with an exception
 * naming it.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class DialogChatListMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clChatMenu;

  /**
   * A ConstraintLayout Group, which applies its visibility setting to the views it references; the
   * layout, not this class, decides which views those are.
   */
  @NonNull
  public final Group clearMoreGroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvClearMore;

  @NonNull
  public final TextView tvNewMessageSetting;

  @NonNull
  public final TextView tvSetRead;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  private DialogChatListMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatMenu, @NonNull Group clearMoreGroup,
      @NonNull TextView tvCancel, @NonNull TextView tvClean, @NonNull TextView tvClearMore,
      @NonNull TextView tvNewMessageSetting, @NonNull TextView tvSetRead, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4) {
    this.rootView = rootView;
    this.clChatMenu = clChatMenu;
    this.clearMoreGroup = clearMoreGroup;
    this.tvCancel = tvCancel;
    this.tvClean = tvClean;
    this.tvClearMore = tvClearMore;
    this.tvNewMessageSetting = tvNewMessageSetting;
    this.tvSetRead = tvSetRead;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attaching off so the inflater returns the menu root, not parent. The root is added
    // below if asked for, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.dialog_chat_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatListMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Takes the root as clChatMenu by cast rather than lookup, because findChildViewById
      // searches only below the root. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is checked.
      ConstraintLayout clChatMenu = (ConstraintLayout) rootView;

      // First lookup that can fail; a missing Group reports ViewIds.clearMoreGroup.
      id = ViewIds.clearMoreGroup;
      Group clearMoreGroup = ViewBindings.findChildViewById(rootView, id);
      if (clearMoreGroup == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = ViewIds.tvClearMore;
      TextView tvClearMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClearMore == null) {
        break missingId;
      }

      id = ViewIds.tvNewMessageSetting;
      TextView tvNewMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessageSetting == null) {
        break missingId;
      }

      id = ViewIds.tvSetRead;
      TextView tvSetRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRead == null) {
        break missingId;
      }

      id = ViewIds.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = ViewIds.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = ViewIds.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      // rootView and clChatMenu receive the same object.
      return new DialogChatListMenuBinding((ConstraintLayout) rootView, clChatMenu, clearMoreGroup,
          tvCancel, tvClean, tvClearMore, tvNewMessageSetting, tvSetRead, vLine, vLine2, vLine3,
          vLine4);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
