/*
 * Turns the LayoutIds.chat_activity layout into an object whose public final fields point straight
 * at its child views, so callers can reach those views without repeated lookups. Control runs one
 * way: either inflate overload builds the view tree and hands its root to bind. bind resolves each
 * required id under that root and calls the private constructor only when every one is found; the
 * constructor just stores the references. After construction nothing changes, since every field is
 * final and the class holds no other state. If the layout lacks any required id, the whole bind
 * fails with an exception that names the first missing id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.common.databinding.DefaultEmptyLayoutBinding;
import com.mivotec.im.ui.widget.ChatInput;
import com.mivotec.im.ui.widget.VoiceSendingView;
import com.belviria.common.widget.CircularWaveView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Instances come only from inflate or bind because the constructor is private. As a result, every
 * instance has already passed the full id check, and any field can be dereferenced without a null
 * test.
 */
public final class ChatActivityBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is the same object that bind casts
   * and stores again in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final TextView chatFastNewMessage;

  @NonNull
  public final ConstraintLayout chatFastToBottom;

  @NonNull
  public final FrameLayout chatGiftEffectView;

  @NonNull
  public final ChatInput chatInput;

  @NonNull
  public final RelativeLayout chatRelativeSecond;

  @NonNull
  public final TextView chatStaffWorktime;

  @NonNull
  public final TextView cityDistance;

  @NonNull
  public final ConstraintLayout clFav;

  @NonNull
  public final ConstraintLayout clQuote;

  @NonNull
  public final ConstraintLayout clSecurityReminder;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsTitle;

  /**
   * Unlike the other fields, this one is a nested binding rather than a View. Reach the included
   * layout's own children through it, not through this class.
   */
  @NonNull
  public final DefaultEmptyLayoutBinding defaultEmptyLayout;

  @NonNull
  public final ImageView dotOnline;

  @NonNull
  public final TextView exchargeBtn;

  @NonNull
  public final TextView forwardCancelBtn;

  @NonNull
  public final AppCompatImageView ivCloseFav;

  @NonNull
  public final AppCompatImageView ivCloseSecurityReminderHint;

  @NonNull
  public final AppCompatImageView ivFav;

  @NonNull
  public final ImageView ivNoDisturbing;

  @NonNull
  public final ImageView ivQuoteClose;

  @NonNull
  public final ImageFilterView ivQuotePicture;

  @NonNull
  public final ImageView ivQuotePictureIcon;

  @NonNull
  public final AppCompatImageView ivSecurityReminderIcon;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivVipTitleLevel;

  @NonNull
  public final ConstraintLayout linearMyCoins;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView lovetimesAddImg;

  @NonNull
  public final ImageView noticeBron;

  @NonNull
  public final ImageView noticeClose;

  @NonNull
  public final ConstraintLayout noticeLayout;

  @NonNull
  public final TextSwitcher noticeSwitcher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlChatStaffWorktime;

  /**
   * The same object as rootView, exposed publicly under this name. bind fills it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout shutUpCl;

  @NonNull
  public final TextView shutUpTv;

  @NonNull
  public final LinearLayout topFloat;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final TextView tvFavHint;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteNickname;

  @NonNull
  public final TextView tvQuotePicture;

  @NonNull
  public final TextView tvSecurityReminderHint;

  @NonNull
  public final TextView tvSysMoneyTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final View vFilterFocus;

  @NonNull
  public final View vFloatLayer;

  @NonNull
  public final VoiceSendingView voiceSendingView;

  @NonNull
  public final CircularWaveView waveView;

  /**
   * Only bind calls this. The argument order must match the field order used in bind's final call,
   * because many parameters share a type (TextView, ImageView, ConstraintLayout). Swapping two
   * same-typed arguments would still compile but bind the wrong views.
   */
  private ChatActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout btnBack, @NonNull LinearLayout btnMore,
      @NonNull TextView chatFastNewMessage, @NonNull ConstraintLayout chatFastToBottom,
      @NonNull FrameLayout chatGiftEffectView, @NonNull ChatInput chatInput,
      @NonNull RelativeLayout chatRelativeSecond, @NonNull TextView chatStaffWorktime,
      @NonNull TextView cityDistance, @NonNull ConstraintLayout clFav,
      @NonNull ConstraintLayout clQuote, @NonNull ConstraintLayout clSecurityReminder,
      @NonNull TextView clear, @NonNull TextView coins, @NonNull TextView coinsTitle,
      @NonNull DefaultEmptyLayoutBinding defaultEmptyLayout, @NonNull ImageView dotOnline,
      @NonNull TextView exchargeBtn, @NonNull TextView forwardCancelBtn,
      @NonNull AppCompatImageView ivCloseFav,
      @NonNull AppCompatImageView ivCloseSecurityReminderHint,
      @NonNull AppCompatImageView ivFav, @NonNull ImageView ivNoDisturbing,
      @NonNull ImageView ivQuoteClose, @NonNull ImageFilterView ivQuotePicture,
      @NonNull ImageView ivQuotePictureIcon,
      @NonNull AppCompatImageView ivSecurityReminderIcon, @NonNull ImageView ivThumb,
      @NonNull ImageView ivVipTitleLevel, @NonNull ConstraintLayout linearMyCoins,
      @NonNull ImageView living, @NonNull ImageView lovetimesAddImg,
      @NonNull ImageView noticeBron, @NonNull ImageView noticeClose,
      @NonNull ConstraintLayout noticeLayout, @NonNull TextSwitcher noticeSwitcher,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlChatStaffWorktime,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout shutUpCl,
      @NonNull TextView shutUpTv, @NonNull LinearLayout topFloat,
      @NonNull ImageView topLeftBackImg, @NonNull TextView tvFavHint,
      @NonNull TextView tvOnline, @NonNull TextView tvQuoteContent,
      @NonNull TextView tvQuoteNickname, @NonNull TextView tvQuotePicture,
      @NonNull TextView tvSecurityReminderHint, @NonNull TextView tvSysMoneyTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount, @NonNull View vFilterFocus,
      @NonNull View vFloatLayer, @NonNull VoiceSendingView voiceSendingView,
      @NonNull CircularWaveView waveView) {
    // Each assignment copies a reference that bind has already checked for null, so the @NonNull
    // annotations hold for the object's whole life.
    this.rootView = rootView;
    this.bg = bg;
    this.bottomLl = bottomLl;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.chatFastNewMessage = chatFastNewMessage;
    this.chatFastToBottom = chatFastToBottom;
    this.chatGiftEffectView = chatGiftEffectView;
    this.chatInput = chatInput;
    this.chatRelativeSecond = chatRelativeSecond;
    this.chatStaffWorktime = chatStaffWorktime;
    this.cityDistance = cityDistance;
    this.clFav = clFav;
    this.clQuote = clQuote;
    this.clSecurityReminder = clSecurityReminder;
    this.clear = clear;
    this.coins = coins;
    this.coinsTitle = coinsTitle;
    // Stores the wrapper that bind built around the included layout's root view, not the raw View
    // that was found by id.
    this.defaultEmptyLayout = defaultEmptyLayout;
    this.dotOnline = dotOnline;
    this.exchargeBtn = exchargeBtn;
    this.forwardCancelBtn = forwardCancelBtn;
    this.ivCloseFav = ivCloseFav;
    this.ivCloseSecurityReminderHint = ivCloseSecurityReminderHint;
    this.ivFav = ivFav;
    this.ivNoDisturbing = ivNoDisturbing;
    this.ivQuoteClose = ivQuoteClose;
    this.ivQuotePicture = ivQuotePicture;
    this.ivQuotePictureIcon = ivQuotePictureIcon;
    this.ivSecurityReminderIcon = ivSecurityReminderIcon;
    this.ivThumb = ivThumb;
    this.ivVipTitleLevel = ivVipTitleLevel;
    this.linearMyCoins = linearMyCoins;
    this.living = living;
    this.lovetimesAddImg = lovetimesAddImg;
    this.noticeBron = noticeBron;
    this.noticeClose = noticeClose;
    this.noticeLayout = noticeLayout;
    this.noticeSwitcher = noticeSwitcher;
    this.recyclerView = recyclerView;
    this.rlChatStaffWorktime = rlChatStaffWorktime;
    // Stores the cast root under its public name; after this line, root and rootView refer to one
    // object.
    this.root = root;
    this.shutUpCl = shutUpCl;
    this.shutUpTv = shutUpTv;
    this.topFloat = topFloat;
    this.topLeftBackImg = topLeftBackImg;
    this.tvFavHint = tvFavHint;
    this.tvOnline = tvOnline;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteNickname = tvQuoteNickname;
    this.tvQuotePicture = tvQuotePicture;
    this.tvSecurityReminderHint = tvSecurityReminderHint;
    this.tvSysMoneyTitle = tvSysMoneyTitle;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
    this.vFilterFocus = vFilterFocus;
    this.vFloatLayer = vFloatLayer;
    this.voiceSendingView = voiceSendingView;
    this.waveView = waveView;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ConstraintLayout type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known, such as when the result will be handed to an
   * activity as its content view.
   */
  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root view is therefore detached, and
    // the inflater has no parent from which to derive its layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and binds it. Any bind failure propagates
   * from here, so a missing id surfaces at inflation time, not at first field access.
   */
  @NonNull
  public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's layout
    // parameters from parent's type without adding the view yet. The view is added on the next
    // lines only if the caller asked.
    View root = inflater.inflate(LayoutIds.chat_activity, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding always happens after any attach, so the returned object reflects a tree that is
    // already in place under parent when one was requested.
    return bind(root);
  }

  /**
   * Accepts a view tree that was already inflated elsewhere and checks it against this class's
   * expectations. rootView itself must be a ConstraintLayout, because it is cast twice below.
   */
  @NonNull
  public static ChatActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that,
    // after a break, the error path below still knows which id failed.
    int id;
    // The labeled block acts as a single exit for all failures. Every null result jumps past the
    // constructor call to the shared error path, instead of each lookup needing its own throw.
    missingId: {
      // The id is assigned before each lookup rather than passed inline. If this lookup returns
      // null, the break leaves id equal to the id that was actually missing.
      id = ViewIds.bg;
      // ViewBindings.findChildViewById searches the children of rootView for this id and returns
      // null when none matches. The target type is inferred from the local variable, so a view of
      // another class with this id would fail with a cast error, not a null.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss. Only the earliest missing id is
      // reported, even when several are absent.
      if (bg == null) {
        break missingId;
      }

      id = ViewIds.bottomLl;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = ViewIds.chatFastNewMessage;
      TextView chatFastNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatFastNewMessage == null) {
        break missingId;
      }

      id = ViewIds.chatFastToBottom;
      ConstraintLayout chatFastToBottom = ViewBindings.findChildViewById(rootView, id);
      if (chatFastToBottom == null) {
        break missingId;
      }

      id = ViewIds.chatGiftEffectView;
      FrameLayout chatGiftEffectView = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftEffectView == null) {
        break missingId;
      }

      id = ViewIds.chatInput;
      ChatInput chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }

      id = ViewIds.chat_relative_second;
      RelativeLayout chatRelativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (chatRelativeSecond == null) {
        break missingId;
      }

      id = ViewIds.chat_staff_worktime;
      TextView chatStaffWorktime = ViewBindings.findChildViewById(rootView, id);
      if (chatStaffWorktime == null) {
        break missingId;
      }

      id = ViewIds.cityDistance;
      TextView cityDistance = ViewBindings.findChildViewById(rootView, id);
      if (cityDistance == null) {
        break missingId;
      }

      id = ViewIds.clFav;
      ConstraintLayout clFav = ViewBindings.findChildViewById(rootView, id);
      if (clFav == null) {
        break missingId;
      }

      id = ViewIds.cl_quote;
      ConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
      if (clQuote == null) {
        break missingId;
      }

      id = ViewIds.clSecurityReminder;
      ConstraintLayout clSecurityReminder = ViewBindings.findChildViewById(rootView, id);
      if (clSecurityReminder == null) {
        break missingId;
      }

      id = ViewIds.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = ViewIds.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = ViewIds.coinsTitle;
      TextView coinsTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinsTitle == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View because only its root matters here; its
      // inner structure is handled by DefaultEmptyLayoutBinding.
      id = ViewIds.default_empty_layout;
      View defaultEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultEmptyLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. This runs only after the null check above, so the
      // nested bind always receives a real view.
      DefaultEmptyLayoutBinding binding_defaultEmptyLayout = DefaultEmptyLayoutBinding.bind(defaultEmptyLayout);

      id = ViewIds.dot_online;
      ImageView dotOnline = ViewBindings.findChildViewById(rootView, id);
      if (dotOnline == null) {
        break missingId;
      }

      id = ViewIds.exchargeBtn;
      TextView exchargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchargeBtn == null) {
        break missingId;
      }

      id = ViewIds.forwardCancelBtn;
      TextView forwardCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardCancelBtn == null) {
        break missingId;
      }

      id = ViewIds.ivCloseFav;
      AppCompatImageView ivCloseFav = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFav == null) {
        break missingId;
      }

      id = ViewIds.ivCloseSecurityReminderHint;
      AppCompatImageView ivCloseSecurityReminderHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSecurityReminderHint == null) {
        break missingId;
      }

      id = ViewIds.ivFav;
      AppCompatImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = ViewIds.ivNoDisturbing;
      ImageView ivNoDisturbing = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDisturbing == null) {
        break missingId;
      }

      id = ViewIds.iv_quote_close;
      ImageView ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteClose == null) {
        break missingId;
      }

      id = ViewIds.iv_quote_picture;
      ImageFilterView ivQuotePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePicture == null) {
        break missingId;
      }

      id = ViewIds.iv_quote_picture_icon;
      ImageView ivQuotePictureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePictureIcon == null) {
        break missingId;
      }

      id = ViewIds.ivSecurityReminderIcon;
      AppCompatImageView ivSecurityReminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityReminderIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = ViewIds.ivVipTitleLevel;
      ImageView ivVipTitleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitleLevel == null) {
        break missingId;
      }

      id = ViewIds.linear_my_coins;
      ConstraintLayout linearMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (linearMyCoins == null) {
        break missingId;
      }

      id = ViewIds.living;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
        break missingId;
      }

      id = ViewIds.lovetimes_add_img;
      ImageView lovetimesAddImg = ViewBindings.findChildViewById(rootView, id);
      if (lovetimesAddImg == null) {
        break missingId;
      }

      id = ViewIds.noticeBron;
      ImageView noticeBron = ViewBindings.findChildViewById(rootView, id);
      if (noticeBron == null) {
        break missingId;
      }

      id = ViewIds.noticeClose;
      ImageView noticeClose = ViewBindings.findChildViewById(rootView, id);
      if (noticeClose == null) {
        break missingId;
      }

      id = ViewIds.noticeLayout;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = ViewIds.noticeSwitcher;
      TextSwitcher noticeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitcher == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_chat_staff_worktime;
      RelativeLayout rlChatStaffWorktime = ViewBindings.findChildViewById(rootView, id);
      if (rlChatStaffWorktime == null) {
        break missingId;
      }

      // Not a lookup: the root field reuses rootView itself, so no id check or break is possible
      // at this step. A rootView of another class fails here with a ClassCastException instead of
      // the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = ViewIds.shutUpCl;
      ConstraintLayout shutUpCl = ViewBindings.findChildViewById(rootView, id);
      if (shutUpCl == null) {
        break missingId;
      }

      id = ViewIds.shutUpTv;
      TextView shutUpTv = ViewBindings.findChildViewById(rootView, id);
      if (shutUpTv == null) {
        break missingId;
      }

      id = ViewIds.topFloat;
      LinearLayout topFloat = ViewBindings.findChildViewById(rootView, id);
      if (topFloat == null) {
        break missingId;
      }

      id = ViewIds.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      id = ViewIds.tvFavHint;
      TextView tvFavHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFavHint == null) {
        break missingId;
      }

      id = ViewIds.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = ViewIds.tv_quote_content;
      TextView tvQuoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteContent == null) {
        break missingId;
      }

      id = ViewIds.tv_quote_nickname;
      TextView tvQuoteNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_quote_picture;
      TextView tvQuotePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePicture == null) {
        break missingId;
      }

      id = ViewIds.tvSecurityReminderHint;
      TextView tvSecurityReminderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityReminderHint == null) {
        break missingId;
      }

      id = ViewIds.tvSysMoneyTitle;
      TextView tvSysMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMoneyTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = ViewIds.vFilterFocus;
      View vFilterFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFilterFocus == null) {
        break missingId;
      }

      id = ViewIds.vFloatLayer;
      View vFloatLayer = ViewBindings.findChildViewById(rootView, id);
      if (vFloatLayer == null) {
        break missingId;
      }

      id = ViewIds.voiceSendingView;
      VoiceSendingView voiceSendingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceSendingView == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every earlier check passed, and no
      // field passed to the constructor can be null.
      id = ViewIds.waveView;
      CircularWaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // This construction is reached only when no break fired. It is the block's sole normal exit,
      // so control never falls through from here into the error code below.
      return new ChatActivityBinding((ConstraintLayout) rootView, bg, bottomLl, btnBack, btnMore,
          chatFastNewMessage, chatFastToBottom, chatGiftEffectView, chatInput, chatRelativeSecond,
          chatStaffWorktime, cityDistance, clFav, clQuote, clSecurityReminder, clear, coins,
          coinsTitle, binding_defaultEmptyLayout, dotOnline, exchargeBtn, forwardCancelBtn,
          ivCloseFav, ivCloseSecurityReminderHint, ivFav, ivNoDisturbing, ivQuoteClose,
          ivQuotePicture, ivQuotePictureIcon, ivSecurityReminderIcon, ivThumb, ivVipTitleLevel,
          linearMyCoins, living, lovetimesAddImg, noticeBron, noticeClose, noticeLayout,
          noticeSwitcher, recyclerView, rlChatStaffWorktime, root, shutUpCl, shutUpTv, topFloat,
          topLeftBackImg, tvFavHint, tvOnline, tvQuoteContent, tvQuoteNickname, tvQuotePicture,
          tvSecurityReminderHint, tvSysMoneyTitle, tvTitle, tvUnreadCount, vFilterFocus,
          vFloatLayer, voiceSendingView, waveView);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName turns the
    // numeric id into its resource name so the message can point at the layout entry, for example
    // a name ending in bottomLl when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, matching the non-null return
    // contract. The message is the fixed prefix joined with the resource name from the previous
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
