/*
 * Holds typed references to the sixteen child views of one chat list row whose root is a
 * SwipeRevealLayout, so code that fills the row does no id lookups of its own. inflate builds the
 * row from the chat_list_item layout and passes its root to bind. bind looks up every child by id
 * in a fixed order and constructs the binding only when all of them are present. A missing id ends
 * binding with an exception naming that id, so a layout edit that drops or renames a view fails at
 * bind time. Every reference is final and set once in the private constructor.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.swipereveallayout.SwipeRevealLayout;
import com.selrolix.htmltextview.HTMLTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final HTMLTextView formattedContent;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView ivGroupLiveType;

  @NonNull
  public final ImageView ivNoDisturbing;

  @NonNull
  public final ImageView living;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout otherLayout;

  /**
   * Declared as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View redDot;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView unread;

  private ChatListItemBinding(@NonNull SwipeRevealLayout rootView, @NonNull ImageFilterView avatar,
      @NonNull ImageView checkBox, @NonNull ImageView del, @NonNull ImageView dot,
      @NonNull HTMLTextView formattedContent, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView ivGroupLiveType, @NonNull ImageView ivNoDisturbing,
      @NonNull ImageView living, @NonNull TextView nickname, @NonNull LinearLayout otherLayout,
      @NonNull View redDot, @NonNull TextView time, @NonNull ImageView top,
      @NonNull TextView tvLabel, @NonNull TextView unread) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.checkBox = checkBox;
    this.del = del;
    this.dot = dot;
    this.formattedContent = formattedContent;
    this.itemLayout = itemLayout;
    this.ivGroupLiveType = ivGroupLiveType;
    this.ivNoDisturbing = ivNoDisturbing;
    this.living = living;
    this.nickname = nickname;
    this.otherLayout = otherLayout;
    this.redDot = redDot;
    this.time = time;
    this.top = top;
    this.tvLabel = tvLabel;
    this.unread = unread;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container; use the three-argument form when the row's parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root. Attaching is
    // always false here because an attaching inflate returns the parent, not the row, and bind
    // needs the row's own root.
    View root = inflater.inflate(LayoutIds.chat_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw; reaching the return means all sixteen views were found.
    missingId: {
      id = ViewIds.avatar;
      // findChildViewById searches below the root and yields null, not an exception, when no view
      // matches.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = ViewIds.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ViewIds.formattedContent;
      HTMLTextView formattedContent = ViewBindings.findChildViewById(rootView, id);
      if (formattedContent == null) {
        break missingId;
      }

      id = ViewIds.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_group_live_type;
      ImageView ivGroupLiveType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupLiveType == null) {
        break missingId;
      }

      id = ViewIds.ivNoDisturbing;
      ImageView ivNoDisturbing = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDisturbing == null) {
        break missingId;
      }

      id = ViewIds.living;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.otherLayout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = ViewIds.redDot;
      View redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = ViewIds.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ViewIds.unread;
      TextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SwipeRevealLayout; another root class throws
      // ClassCastException here, after every lookup has passed.
      return new ChatListItemBinding((SwipeRevealLayout) rootView, avatar, checkBox, del, dot,
          formattedContent, itemLayout, ivGroupLiveType, ivNoDisturbing, living, nickname,
          otherLayout, redDot, time, top, tvLabel, unread);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // avatar and checkBox are found but del is absent, id still holds ViewIds.del and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
