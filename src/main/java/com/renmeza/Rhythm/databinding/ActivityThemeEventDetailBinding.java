/*
 * Turns the theme event detail layout into an object that holds typed references to its views. The
 * two inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up 29 descendants by id in a fixed order, wraps the included title bar in a
 * TitleBarSubpageBinding, and hands everything to the private constructor. Every reference is
 * final and set once, so a binding describes the one tree it was built from and does not change
 * afterwards. If any looked-up view is absent, bind throws instead of returning a partly filled
 * object, so callers never see a null field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.GenderAgeView;
import com.belviria.common.widget.LoadMoreRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances can only come from bind or the inflate methods, because the constructor is private.
 * Each NonNull field holds for that reason: bind returns nothing unless every lookup succeeded.
 */
public final class ActivityThemeEventDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed through getRoot. bind casts the view it
   * is given to FrameLayout, so only a tree whose root is a FrameLayout can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final TextView content;

  @NonNull
  public final FlexboxLayout flNickname;

  @NonNull
  public final FrameLayout flThemeEventDetailVotes;

  @NonNull
  public final GenderAgeView genderAgeView;

  @NonNull
  public final FrameLayout giftEffectViewContainer;

  /**
   * Holds a nested binding for the included title bar rather than a plain view, so the title bar's
   * contents are reached through that object instead of through fields here.
   */
  @NonNull
  public final TitleBarSubpageBinding includeTitle;

  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final ImageView ivThemeEventDetailBubbleTriangleVerifying;

  @NonNull
  public final ImageView ivThemeEventDetailBubbleTriangleVotes;

  @NonNull
  public final BLTextView ivVideoChosen;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final GridLayout photo;

  @NonNull
  public final LoadMoreRecyclerView rcComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvThemeEventDetailVotes;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvThemeEventDetailVerifying;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final ImageFilterView videoPlayerCover;

  /**
   * Only stores its arguments and does no checks of its own; bind has already made sure that none
   * of them is null before it calls this.
   */
  private ActivityThemeEventDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView btnFollow, @NonNull TextView content,
      @NonNull FlexboxLayout flNickname, @NonNull FrameLayout flThemeEventDetailVotes,
      @NonNull GenderAgeView genderAgeView, @NonNull FrameLayout giftEffectViewContainer,
      @NonNull TitleBarSubpageBinding includeTitle, @NonNull ImageFilterView ivBg,
      @NonNull ImageView ivThemeEventDetailBubbleTriangleVerifying,
      @NonNull ImageView ivThemeEventDetailBubbleTriangleVotes, @NonNull BLTextView ivVideoChosen,
      @NonNull ImageView ivVideoState, @NonNull ImageView more, @NonNull TextView nickname,
      @NonNull GridLayout photo, @NonNull LoadMoreRecyclerView rcComment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvThemeEventDetailVotes,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCount, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvGiftCount, @NonNull TextView tvLikeCount, @NonNull TextView tvShareCount,
      @NonNull TextView tvThemeEventDetailVerifying, @NonNull TextView tvTranslate,
      @NonNull TextView tvVoteCount, @NonNull ImageFilterView videoPlayerCover) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.content = content;
    this.flNickname = flNickname;
    this.flThemeEventDetailVotes = flThemeEventDetailVotes;
    this.genderAgeView = genderAgeView;
    this.giftEffectViewContainer = giftEffectViewContainer;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.ivThemeEventDetailBubbleTriangleVerifying = ivThemeEventDetailBubbleTriangleVerifying;
    this.ivThemeEventDetailBubbleTriangleVotes = ivThemeEventDetailBubbleTriangleVotes;
    this.ivVideoChosen = ivVideoChosen;
    this.ivVideoState = ivVideoState;
    this.more = more;
    this.nickname = nickname;
    this.photo = photo;
    this.rcComment = rcComment;
    this.refreshLayout = refreshLayout;
    this.rvThemeEventDetailVotes = rvThemeEventDetailVotes;
    this.tvCommentCount = tvCommentCount;
    this.tvCount = tvCount;
    this.tvCountryFlag = tvCountryFlag;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvThemeEventDetailVerifying = tvThemeEventDetailVerifying;
    this.tvTranslate = tvTranslate;
    this.tvVoteCount = tvVoteCount;
    this.videoPlayerCover = videoPlayerCover;
  }

  /**
   * Returns the same FrameLayout on every call; this is the view a caller places on screen, since
   * the binding itself is not a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. With a null parent, layout_ attributes on the root
   * element are not turned into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityThemeEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds its root to parent; parent must
   * then be non-null, because it is dereferenced without a check.
   */
  @NonNull
  public static ActivityThemeEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root from the parent's type,
    // but always passes false for attaching. As a result, the returned view is the layout's own
    // root and not the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_theme_event_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root is
      // already inside parent.
      parent.addView(root);
    }
    // Whether attached or not, the view bound here is the inflated root, so getRoot on the result
    // returns this same view.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. Each lookup searches the descendants of rootView
   * for one id, in a fixed order, and the first one not found ends the search with an exception
   * that names it.
   */
  @NonNull
  public static ActivityThemeEventDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skipping the return, and falls through to the throw below with
    // id still holding the lookup that failed. The block completes only by returning the finished
    // binding.
    missingId: {
      id = R.id.ej;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // result is cast to the declared type at this assignment, so a view with this id but a
      // different class raises ClassCastException here instead of producing the missing-view
      // message.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      // Example: if avatar and btnFollow are found but nothing has R.id.pq, id equals R.id.pq when
      // the break runs, the exception names that resource, and none of the later views is looked
      // up.
      id = R.id.pq;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.xp;
      FlexboxLayout flNickname = ViewBindings.findChildViewById(rootView, id);
      if (flNickname == null) {
        break missingId;
      }

      id = R.id.z_;
      FrameLayout flThemeEventDetailVotes = ViewBindings.findChildViewById(rootView, id);
      if (flThemeEventDetailVotes == null) {
        break missingId;
      }

      id = R.id.a0e;
      GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.a0p;
      FrameLayout giftEffectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftEffectViewContainer == null) {
        break missingId;
      }

      id = R.id.a4s;
      // Fetched as a plain View because only the included root is needed here; it is handed to
      // TitleBarSubpageBinding.bind, and the object that call returns is what the includeTitle
      // field holds.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing view further down this list.
      TitleBarSubpageBinding binding_includeTitle = TitleBarSubpageBinding.bind(includeTitle);

      id = R.id.acm;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ajy;
      ImageView ivThemeEventDetailBubbleTriangleVerifying = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeEventDetailBubbleTriangleVerifying == null) {
        break missingId;
      }

      id = R.id.ajz;
      ImageView ivThemeEventDetailBubbleTriangleVotes = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeEventDetailBubbleTriangleVotes == null) {
        break missingId;
      }

      id = R.id.aka;
      BLTextView ivVideoChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChosen == null) {
        break missingId;
      }

      id = R.id.ab0;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.au1;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.avq;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.ayc;
      GridLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.b1p;
      LoadMoreRecyclerView rcComment = ViewBindings.findChildViewById(rootView, id);
      if (rcComment == null) {
        break missingId;
      }

      id = R.id.b2h;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.b6o;
      RecyclerView rvThemeEventDetailVotes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemeEventDetailVotes == null) {
        break missingId;
      }

      id = R.id.brc;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.bi0;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.btq;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.bvn;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.c05;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.c25;
      TextView tvThemeEventDetailVerifying = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeEventDetailVerifying == null) {
        break missingId;
      }

      id = R.id.c2k;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.c36;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 references were found.
      id = R.id.c78;
      ImageFilterView videoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCover == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, so a root of another type fails with
      // ClassCastException after every child lookup has already succeeded.
      return new ActivityThemeEventDetailBinding((FrameLayout) rootView, avatar, btnFollow,
          content, flNickname, flThemeEventDetailVotes, genderAgeView, giftEffectViewContainer,
          binding_includeTitle, ivBg, ivThemeEventDetailBubbleTriangleVerifying,
          ivThemeEventDetailBubbleTriangleVotes, ivVideoChosen, ivVideoState, more, nickname, photo,
          rcComment, refreshLayout, rvThemeEventDetailVotes, tvCommentCount, tvCount,
          tvCountryFlag, tvGiftCount, tvLikeCount, tvShareCount, tvThemeEventDetailVerifying,
          tvTranslate, tvVoteCount, videoPlayerCover);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, so the message identifies the view rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the guarantee that no caller ever receives a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
