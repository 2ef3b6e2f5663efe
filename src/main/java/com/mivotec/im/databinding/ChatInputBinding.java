/*
 * Collects every control of the chat input bar into one object: the text field and send button,
 * voice and keyboard toggles, the emoticon check box with its tab list and pager, a GIF list, a
 * row of icon buttons, and the gift, game, coin and pay images. Callers either inflate the layout
 * through the inflate overloads or hand an existing tree to bind. Both paths end in bind, which
 * looks up each id in a fixed order and builds the object only when all are present. The public
 * fields are final, so a binding always points at the views of the one tree it was made from.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.group.widget.TEditText;
import com.belviria.common.widget.BugFixedViewPager;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnChatGift;

  /**
   * A CheckBox rather than a plain button, so it keeps a checked state across taps.
   */
  @NonNull
  public final CheckBox btnEmoticon;

  @NonNull
  public final RelativeLayout btnKeyboardRl;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RelativeLayout btnVoiceRl;

  @NonNull
  public final ConstraintLayout emotionLayout;

  @NonNull
  public final RecyclerView emotionTab;

  /**
   * The emoticon pages are held by a BugFixedViewPager; the lookup in bind types it exactly, so
   * the layout must use that class for this id.
   */
  @NonNull
  public final BugFixedViewPager emotionViewPager;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2Picture;

  @NonNull
  public final ImageView icon3Emoji;

  @NonNull
  public final ImageView icon4Video;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon7;

  /**
   * Typed as the app's TEditText, not EditText, so callers get that class's own methods without a
   * cast.
   */
  @NonNull
  public final TEditText input;

  @NonNull
  public final ImageView ivChatCoinConvert;

  @NonNull
  public final ImageView ivChatGame;

  @NonNull
  public final RecyclerView listViewGifface;

  @NonNull
  public final ImageView pay;

  @NonNull
  public final LinearLayout textPanel;

  @NonNull
  public final TextView voicePanel;

  /**
   * Private so that bind is the only way to obtain an instance, which keeps every field non-null
   * as annotated.
   */
  private ChatInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView btnAdd,
      @NonNull ImageView btnChatGift, @NonNull CheckBox btnEmoticon,
      @NonNull RelativeLayout btnKeyboardRl, @NonNull TextView btnSend,
      @NonNull RelativeLayout btnVoiceRl, @NonNull ConstraintLayout emotionLayout,
      @NonNull RecyclerView emotionTab, @NonNull BugFixedViewPager emotionViewPager,
      @NonNull ImageView icon1, @NonNull ImageView icon2Picture, @NonNull ImageView icon3Emoji,
      @NonNull ImageView icon4Video, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull ImageView icon7, @NonNull TEditText input, @NonNull ImageView ivChatCoinConvert,
      @NonNull ImageView ivChatGame, @NonNull RecyclerView listViewGifface, @NonNull ImageView pay,
      @NonNull LinearLayout textPanel, @NonNull TextView voicePanel) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAdd = btnAdd;
    this.btnChatGift = btnChatGift;
    this.btnEmoticon = btnEmoticon;
    this.btnKeyboardRl = btnKeyboardRl;
    this.btnSend = btnSend;
    this.btnVoiceRl = btnVoiceRl;
    this.emotionLayout = emotionLayout;
    this.emotionTab = emotionTab;
    this.emotionViewPager = emotionViewPager;
    this.icon1 = icon1;
    this.icon2Picture = icon2Picture;
    this.icon3Emoji = icon3Emoji;
    this.icon4Video = icon4Video;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.input = input;
    this.ivChatCoinConvert = ivChatCoinConvert;
    this.ivChatGame = ivChatGame;
    this.listViewGifface = listViewGifface;
    this.pay = pay;
    this.textPanel = textPanel;
    this.voicePanel = voicePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root get the parent's layout params yet still
    // be returned; when attachToParent is true the root is then added manually, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup below stores its id first and breaks to the shared error path on null, so the
    // exception names exactly the first view not found, checked from bottom_layout down to
    // voice_panel.
    missingId: {
      id = ViewIds.bottom_layout;
      // findChildViewById is generic, so the result type is taken from this variable; a view with
      // this id but a different class would fail with ClassCastException here rather than return
      // null.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = ViewIds.btn_chat_gift;
      ImageView btnChatGift = ViewBindings.findChildViewById(rootView, id);
      if (btnChatGift == null) {
        break missingId;
      }

      id = ViewIds.btnEmoticon;
      // Declared as CheckBox, so the layout must place a CheckBox or subclass under btnEmoticon.
      CheckBox btnEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnEmoticon == null) {
        break missingId;
      }

      id = ViewIds.btn_keyboard_rl;
      RelativeLayout btnKeyboardRl = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboardRl == null) {
        break missingId;
      }

      id = ViewIds.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.btn_voice_rl;
      RelativeLayout btnVoiceRl = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceRl == null) {
        break missingId;
      }

      id = ViewIds.emotionLayout;
      ConstraintLayout emotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (emotionLayout == null) {
        break missingId;
      }

      id = ViewIds.emotionTab;
      RecyclerView emotionTab = ViewBindings.findChildViewById(rootView, id);
      if (emotionTab == null) {
        break missingId;
      }

      id = ViewIds.emotionViewPager;
      BugFixedViewPager emotionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (emotionViewPager == null) {
        break missingId;
      }

      id = ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.icon2_picture;
      ImageView icon2Picture = ViewBindings.findChildViewById(rootView, id);
      if (icon2Picture == null) {
        break missingId;
      }

      id = ViewIds.icon3_emoji;
      ImageView icon3Emoji = ViewBindings.findChildViewById(rootView, id);
      if (icon3Emoji == null) {
        break missingId;
      }

      id = ViewIds.icon4_video;
      ImageView icon4Video = ViewBindings.findChildViewById(rootView, id);
      if (icon4Video == null) {
        break missingId;
      }

      id = ViewIds.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = ViewIds.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = ViewIds.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = ViewIds.input;
      // TEditText is the lookup's target type, so a plain EditText with this id in the layout
      // would not satisfy it.
      TEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.iv_chat_coin_convert;
      ImageView ivChatCoinConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivChatCoinConvert == null) {
        break missingId;
      }

      id = ViewIds.iv_chat_game;
      ImageView ivChatGame = ViewBindings.findChildViewById(rootView, id);
      if (ivChatGame == null) {
        break missingId;
      }

      id = ViewIds.listView_gifface;
      // Second RecyclerView in this layout; it is looked up by its own id, so sharing the
      // RecyclerView type with emotionTab causes no mix-up.
      RecyclerView listViewGifface = ViewBindings.findChildViewById(rootView, id);
      if (listViewGifface == null) {
        break missingId;
      }

      id = ViewIds.pay;
      ImageView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = ViewIds.text_panel;
      LinearLayout textPanel = ViewBindings.findChildViewById(rootView, id);
      if (textPanel == null) {
        break missingId;
      }

      id = ViewIds.voice_panel;
      TextView voicePanel = ViewBindings.findChildViewById(rootView, id);
      if (voicePanel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ChatInputBinding((LinearLayout) rootView, bottomLayout, btnAdd, btnChatGift,
          btnEmoticon, btnKeyboardRl, btnSend, btnVoiceRl, emotionLayout, emotionTab,
          emotionViewPager, icon1, icon2Picture, icon3Emoji, icon4Video, icon5, icon6, icon7, input,
          ivChatCoinConvert, ivChatGame, listViewGifface, pay, textPanel, voicePanel);
    }
    // id still holds the value of the failed lookup, so its resource name, for example one ending
    // in id/pay if only pay was absent, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind or inflate
    // either get a full binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
