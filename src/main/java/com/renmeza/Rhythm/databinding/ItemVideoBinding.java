package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAndAgeView;
import com.renmeza.Rhythm.tools.myview.PRhVideoItemView;

/**
 * Binding for item_video.
 */
public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout clDynamicContent;

  @NonNull
  public final ConstraintLayout clDynamicMenu;

  @NonNull
  public final ConstraintLayout clSpontaneousMomentsContent;

  @NonNull
  public final ConstraintLayout clSpontaneousMomentsMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PRhGenderAndAgeView genderAndAgeView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMomentComment;

  @NonNull
  public final ImageView ivMomentMore;

  @NonNull
  public final ImageView ivRotatingAnim;

  @NonNull
  public final ImageView ivRotatingAvatar;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideLike;

  @NonNull
  public final ImageView ivVideoMore;

  @NonNull
  public final ImageView ivVideoPlayerCover;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final FrameLayout nextView;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final PRhVideoItemView videoItemView;

  @NonNull
  public final View videoLoadingView;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull ConstraintLayout clDynamicContent, @NonNull ConstraintLayout clDynamicMenu, @NonNull ConstraintLayout clSpontaneousMomentsContent, @NonNull ConstraintLayout clSpontaneousMomentsMenu, @NonNull FrameLayout container, @NonNull PRhGenderAndAgeView genderAndAgeView, @NonNull ImageView ivComment, @NonNull ImageView ivGift, @NonNull ImageView ivLike, @NonNull ImageView ivMomentComment, @NonNull ImageView ivMomentMore, @NonNull ImageView ivRotatingAnim, @NonNull ImageView ivRotatingAvatar, @NonNull ImageView ivShare, @NonNull ImageView ivVideLike, @NonNull ImageView ivVideoMore, @NonNull ImageView ivVideoPlayerCover, @NonNull ImageView ivVote, @NonNull FrameLayout nextView, @NonNull TextView tvActivityContent, @NonNull TextView tvActivityName, @NonNull TextView tvContent, @NonNull TextView tvCountryFlag, @NonNull TextView tvFav, @NonNull TextView tvGift, @NonNull TextView tvLike, @NonNull TextView tvNickName, @NonNull TextView tvShare, @NonNull TextView tvTags, @NonNull TextView tvVideoLike, @NonNull TextView tvVote, @NonNull PRhVideoItemView videoItemView, @NonNull View videoLoadingView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clDynamicContent = clDynamicContent;
    this.clDynamicMenu = clDynamicMenu;
    this.clSpontaneousMomentsContent = clSpontaneousMomentsContent;
    this.clSpontaneousMomentsMenu = clSpontaneousMomentsMenu;
    this.container = container;
    this.genderAndAgeView = genderAndAgeView;
    this.ivComment = ivComment;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivMomentComment = ivMomentComment;
    this.ivMomentMore = ivMomentMore;
    this.ivRotatingAnim = ivRotatingAnim;
    this.ivRotatingAvatar = ivRotatingAvatar;
    this.ivShare = ivShare;
    this.ivVideLike = ivVideLike;
    this.ivVideoMore = ivVideoMore;
    this.ivVideoPlayerCover = ivVideoPlayerCover;
    this.ivVote = ivVote;
    this.nextView = nextView;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityName = tvActivityName;
    this.tvContent = tvContent;
    this.tvCountryFlag = tvCountryFlag;
    this.tvFav = tvFav;
    this.tvGift = tvGift;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvTags = tvTags;
    this.tvVideoLike = tvVideoLike;
    this.tvVote = tvVote;
    this.videoItemView = videoItemView;
    this.videoLoadingView = videoLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_content;
      ConstraintLayout clDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicContent == null) {
        break missingId;
      }

      id = R.id.cl_dynamic_menu;
      ConstraintLayout clDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicMenu == null) {
        break missingId;
      }

      id = R.id.cl_spontaneous_moments_content;
      ConstraintLayout clSpontaneousMomentsContent = ViewBindings.findChildViewById(rootView, id);
      if (clSpontaneousMomentsContent == null) {
        break missingId;
      }

      id = R.id.cl_spontaneous_moments_menu;
      ConstraintLayout clSpontaneousMomentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (clSpontaneousMomentsMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gender_and_age_view;
      PRhGenderAndAgeView genderAndAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAgeView == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_moment_comment;
      ImageView ivMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentComment == null) {
        break missingId;
      }

      id = R.id.iv_moment_more;
      ImageView ivMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentMore == null) {
        break missingId;
      }

      id = R.id.iv_rotating_anim;
      ImageView ivRotatingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingAnim == null) {
        break missingId;
      }

      id = R.id.iv_rotating_avatar;
      ImageView ivRotatingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingAvatar == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vide_like;
      ImageView ivVideLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideLike == null) {
        break missingId;
      }

      id = R.id.iv_video_more;
      ImageView ivVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMore == null) {
        break missingId;
      }

      id = R.id.iv_video_player_cover;
      ImageView ivVideoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayerCover == null) {
        break missingId;
      }

      id = R.id.iv_vote;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.next_view;
      FrameLayout nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.tv_activity_content;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tv_activity_name;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.tv_vote;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.video_item_view;
      PRhVideoItemView videoItemView = ViewBindings.findChildViewById(rootView, id);
      if (videoItemView == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      View videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      return new ItemVideoBinding((ConstraintLayout) rootView, avatar, clDynamicContent, clDynamicMenu, clSpontaneousMomentsContent, clSpontaneousMomentsMenu, container, genderAndAgeView, ivComment, ivGift, ivLike, ivMomentComment, ivMomentMore, ivRotatingAnim, ivRotatingAvatar, ivShare, ivVideLike, ivVideoMore, ivVideoPlayerCover, ivVote, nextView, tvActivityContent, tvActivityName, tvContent, tvCountryFlag, tvFav, tvGift, tvLike, tvNickName, tvShare, tvTags, tvVideoLike, tvVote, videoItemView, videoLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
