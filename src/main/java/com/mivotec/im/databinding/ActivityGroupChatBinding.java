/*
 * Gives typed access to every view of the group chat screen layout through final fields, so
 * callers never look views up by id themselves. The inflate methods build the view tree from the
 * layout resource and pass its top view to bind. bind looks up each required child in a fixed
 * order and either returns a fully filled binding or throws naming the first id it could not find.
 * The class keeps no state beyond these view references, and its private constructor leaves
 * inflate and bind as the only ways to get an instance.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.group.widget.agent.AgentOfficialServiceGroupExpireView;
import com.mivotec.im.ui.widget.ChatInput;
import com.mivotec.im.ui.widget.VoiceSendingView;
import com.belviria.common.widget.SimpleMarqueeView;
import com.noober.background.view.BLConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Implementing ViewBinding lets shared screen code call getRoot without knowing this type. Once
 * bind returns, every field is non-null, so screen code can use them without null checks.
 */
public final class ActivityGroupChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as the public root
   * field, because bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AgentOfficialServiceGroupExpireView agentView;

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
  public final ChatInput chatInput;

  @NonNull
  public final RelativeLayout chatRelativeSecond;

  @NonNull
  public final ConstraintLayout clAnnouncement;

  @NonNull
  public final ConstraintLayout clQuote;

  @NonNull
  public final ImageFilterView ivAnchor;

  @NonNull
  public final ImageFilterView ivAnchorMask;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final AppCompatImageView ivCloseAnnouncement;

  @NonNull
  public final ImageView ivGroupLiveType;

  @NonNull
  public final ImageView ivQuoteClose;

  @NonNull
  public final ImageFilterView ivQuotePicture;

  @NonNull
  public final ImageView ivQuotePictureIcon;

  @NonNull
  public final ImageView ivStartLivingClose;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llLivingHistory;

  @NonNull
  public final ImageView lovetimesAddImg;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by id like the other fields: bind casts the top view itself into this field. A child
   * lookup could not return it, because the search starts below the top view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout shutUpCl;

  @NonNull
  public final TextView shutUpTv;

  @NonNull
  public final BLConstraintLayout startLivingCl;

  @NonNull
  public final LinearLayout topFloat;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final SimpleMarqueeView tvAnnouncement;

  @NonNull
  public final TextView tvQuoteContent;

  @NonNull
  public final TextView tvQuoteNickname;

  @NonNull
  public final TextView tvQuotePicture;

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

  /**
   * Only bind calls this constructor, and it passes arguments in exactly this order. Adding or
   * removing a view means changing the field, this parameter list, the assignment, the lookup in
   * bind and the call at the end of bind together. A swap between two parameters of the same type
   * would still compile but wire the wrong views.
   */
  private ActivityGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AgentOfficialServiceGroupExpireView agentView, @NonNull ImageView bg,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout btnBack, @NonNull LinearLayout btnMore,
      @NonNull TextView chatFastNewMessage, @NonNull ConstraintLayout chatFastToBottom,
      @NonNull ChatInput chatInput, @NonNull RelativeLayout chatRelativeSecond,
      @NonNull ConstraintLayout clAnnouncement, @NonNull ConstraintLayout clQuote,
      @NonNull ImageFilterView ivAnchor, @NonNull ImageFilterView ivAnchorMask,
      @NonNull ImageFilterView ivBg, @NonNull AppCompatImageView ivCloseAnnouncement,
      @NonNull ImageView ivGroupLiveType, @NonNull ImageView ivQuoteClose,
      @NonNull ImageFilterView ivQuotePicture, @NonNull ImageView ivQuotePictureIcon,
      @NonNull ImageView ivStartLivingClose, @NonNull ImageView ivThumb,
      @NonNull LinearLayout llLivingHistory, @NonNull ImageView lovetimesAddImg,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout shutUpCl, @NonNull TextView shutUpTv,
      @NonNull BLConstraintLayout startLivingCl, @NonNull LinearLayout topFloat,
      @NonNull ImageView topLeftBackImg, @NonNull SimpleMarqueeView tvAnnouncement,
      @NonNull TextView tvQuoteContent, @NonNull TextView tvQuoteNickname,
      @NonNull TextView tvQuotePicture, @NonNull TextView tvTitle, @NonNull TextView tvUnreadCount,
      @NonNull View vFilterFocus, @NonNull View vFloatLayer,
      @NonNull VoiceSendingView voiceSendingView) {
    this.rootView = rootView;
    this.agentView = agentView;
    this.bg = bg;
    this.bottomLl = bottomLl;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.chatFastNewMessage = chatFastNewMessage;
    this.chatFastToBottom = chatFastToBottom;
    this.chatInput = chatInput;
    this.chatRelativeSecond = chatRelativeSecond;
    this.clAnnouncement = clAnnouncement;
    this.clQuote = clQuote;
    this.ivAnchor = ivAnchor;
    this.ivAnchorMask = ivAnchorMask;
    this.ivBg = ivBg;
    this.ivCloseAnnouncement = ivCloseAnnouncement;
    this.ivGroupLiveType = ivGroupLiveType;
    this.ivQuoteClose = ivQuoteClose;
    this.ivQuotePicture = ivQuotePicture;
    this.ivQuotePictureIcon = ivQuotePictureIcon;
    this.ivStartLivingClose = ivStartLivingClose;
    this.ivThumb = ivThumb;
    this.llLivingHistory = llLivingHistory;
    this.lovetimesAddImg = lovetimesAddImg;
    this.recyclerView = recyclerView;
    this.root = root;
    this.shutUpCl = shutUpCl;
    this.shutUpTv = shutUpTv;
    this.startLivingCl = startLivingCl;
    this.topFloat = topFloat;
    this.topLeftBackImg = topLeftBackImg;
    this.tvAnnouncement = tvAnnouncement;
    this.tvQuoteContent = tvQuoteContent;
    this.tvQuoteNickname = tvQuoteNickname;
    this.tvQuotePicture = tvQuotePicture;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
    this.vFilterFocus = vFilterFocus;
    this.vFloatLayer = vFloatLayer;
    this.voiceSendingView = voiceSendingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast once to ConstraintLayout. This is the view a screen
    // passes to setContentView or that inflate added to its parent.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The top view's layout_ attributes then have no
   * parent to build LayoutParams from, so they take no effect until the view is added somewhere.
   */
  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's top view rather than
    // the parent. When a parent is given, it is still used to build matching LayoutParams. Callers
    // that pass true for attachToParent must also pass a non-null parent, since the add below
    // dereferences it.
    View root = inflater.inflate(LayoutIds.activity_group_chat, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than through the inflater, keeps the returned view the layout
      // root in both cases.
      parent.addView(root);
    }
    // bind runs after the add, so if a lookup fails the inflated tree is already attached to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Expects a view whose top is a ConstraintLayout and whose subtree holds every required id. A
   * missing id ends in a NullPointerException that names it. A view with the right id but the
   * wrong class fails with a ClassCastException at the assignment that receives it, because the
   * lookup's return type is inferred from that variable.
   */
  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name below.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the id that
    // failed. The only normal exit from the block is the return at its end, so the code after the
    // block runs only on failure.
    missingId: {
      id = ViewIds.agentView;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches. Lookups stop at the first null. For
      // example, if both bg and tvTitle were absent, the message would name bg, because it is
      // checked first.
      AgentOfficialServiceGroupExpireView agentView = ViewBindings.findChildViewById(rootView, id);
      if (agentView == null) {
        break missingId;
      }

      id = ViewIds.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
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

      id = ViewIds.clAnnouncement;
      ConstraintLayout clAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clAnnouncement == null) {
        break missingId;
      }

      id = ViewIds.cl_quote;
      ConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
      if (clQuote == null) {
        break missingId;
      }

      id = ViewIds.ivAnchor;
      ImageFilterView ivAnchor = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = ViewIds.ivAnchor_mask;
      ImageFilterView ivAnchorMask = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorMask == null) {
        break missingId;
      }

      id = ViewIds.iv_bg;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.ivCloseAnnouncement;
      AppCompatImageView ivCloseAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAnnouncement == null) {
        break missingId;
      }

      id = ViewIds.iv_group_live_type;
      ImageView ivGroupLiveType = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupLiveType == null) {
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

      id = ViewIds.iv_startLiving_close;
      ImageView ivStartLivingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLivingClose == null) {
        break missingId;
      }

      id = ViewIds.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = ViewIds.llLivingHistory;
      LinearLayout llLivingHistory = ViewBindings.findChildViewById(rootView, id);
      if (llLivingHistory == null) {
        break missingId;
      }

      id = ViewIds.lovetimes_add_img;
      ImageView lovetimesAddImg = ViewBindings.findChildViewById(rootView, id);
      if (lovetimesAddImg == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A plain cast, with no null check, because rootView is non-null by contract. It sits
      // between lookups, so an id missing earlier in the order is reported before a wrong
      // top-level type is. Past that point, a top view that is not a ConstraintLayout fails here
      // with a ClassCastException.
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

      id = ViewIds.startLivingCl;
      BLConstraintLayout startLivingCl = ViewBindings.findChildViewById(rootView, id);
      if (startLivingCl == null) {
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

      id = ViewIds.tvAnnouncement;
      SimpleMarqueeView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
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

      // This is the last lookup. Reaching the return below means every variable declared in this
      // block is non-null.
      id = ViewIds.voiceSendingView;
      VoiceSendingView voiceSendingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceSendingView == null) {
        break missingId;
      }

      // The same rootView fills both the private rootView field and the public root field, so the
      // two always refer to one object.
      return new ActivityGroupChatBinding((ConstraintLayout) rootView, agentView, bg, bottomLl,
          btnBack, btnMore, chatFastNewMessage, chatFastToBottom, chatInput, chatRelativeSecond,
          clAnnouncement, clQuote, ivAnchor, ivAnchorMask, ivBg, ivCloseAnnouncement,
          ivGroupLiveType, ivQuoteClose, ivQuotePicture, ivQuotePictureIcon, ivStartLivingClose,
          ivThumb, llLivingHistory, lovetimesAddImg, recyclerView, root, shutUpCl, shutUpTv,
          startLivingCl, topFloat, topLeftBackImg, tvAnnouncement, tvQuoteContent,
          tvQuoteNickname, tvQuotePicture, tvTitle, tvUnreadCount, vFilterFocus, vFloatLayer,
          voiceSendingView);
    }
    // Runs only after a break, when id holds the failing id. getResourceName turns it into the
    // package:type/entry form, for example ending in id/bg, so the message tells which view is
    // absent. If the id is not known to the resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, rather than a partial binding being returned, so no field
    // of a created binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
