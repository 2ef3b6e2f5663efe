/*
 * Binds the chat_room_laba layout, whose root is a LinearLayout rather than a ConstraintLayout, to
 * four typed children: an animation ImageView, an ImageFilterView and two TextViews. getRoot and
 * the cast in bind both use LinearLayout, so the view passed to bind must be that layout's
 * LinearLayout root. Lookups run in the order animation, avator, horn, nickname, and the first one
 * that returns null decides which resource name appears in the thrown NullPointerException.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ChatRoomLabaBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the root in the other bindings here, and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatRoomLabaAnimation;

  @NonNull
  public final ImageFilterView chatRoomLabaAvator;

  @NonNull
  public final TextView chatRoomLabaHorn;

  @NonNull
  public final TextView chatRoomLabaNickname;

  private ChatRoomLabaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatRoomLabaAnimation, @NonNull ImageFilterView chatRoomLabaAvator,
      @NonNull TextView chatRoomLabaHorn, @NonNull TextView chatRoomLabaNickname) {
    this.rootView = rootView;
    this.chatRoomLabaAnimation = chatRoomLabaAnimation;
    this.chatRoomLabaAvator = chatRoomLabaAvator;
    this.chatRoomLabaHorn = chatRoomLabaHorn;
    this.chatRoomLabaNickname = chatRoomLabaNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomLabaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomLabaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.chat_room_laba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomLabaBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the failed lookup, skipping
    // construction and jumping to the exception.
    missingId: {
      id = ViewIds.chat_room_laba_animation;
      ImageView chatRoomLabaAnimation = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLabaAnimation == null) {
        break missingId;
      }

      id = ViewIds.chat_room_laba_avator;
      ImageFilterView chatRoomLabaAvator = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLabaAvator == null) {
        break missingId;
      }

      id = ViewIds.chat_room_laba_horn;
      TextView chatRoomLabaHorn = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLabaHorn == null) {
        break missingId;
      }

      id = ViewIds.chat_room_laba_nickname;
      TextView chatRoomLabaNickname = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomLabaNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ChatRoomLabaBinding((LinearLayout) rootView, chatRoomLabaAnimation, chatRoomLabaAvator, chatRoomLabaHorn, chatRoomLabaNickname);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // identified from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
