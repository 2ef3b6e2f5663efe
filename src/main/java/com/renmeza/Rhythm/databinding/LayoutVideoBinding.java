/*
 * Binds layout_video, whose views are inflated straight into a caller's container rather than
 * under a root of their own. inflate requires a non-null parent, adds the layout's views to it,
 * and passes that parent to bind. bind finds all 38 child views beneath the parent one by one in a
 * fixed order. The first lookup that returns null stops the sequence and raises a
 * NullPointerException naming that id; the private constructor stores the views only when every
 * one is present, so each public field is non-null for the life of the binding.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.ListUserStateView;
import com.renmeza.Rhythm.tools.myview.PRhGenderAndAgeView;
import com.renmeza.Rhythm.tools.myview.PRhVideoLoadingView;

public final class LayoutVideoBinding implements ViewBinding {
  /**
   * Holds the container given to inflate or the view given to bind, not a view the layout itself
   * declares, which is why its type is plain View rather than a layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView avatar;

  /**
   * This field and the next three are ConstraintLayouts found by id beneath the root; they are not
   * the root itself, which stays a plain View.
   */
  @NonNull
  public final ConstraintLayout clDynamicContent;

  @NonNull
  public final ConstraintLayout clDynamicMenu;

  @NonNull
  public final ConstraintLayout clSpontaneousMomentsContent;

  @NonNull
  public final ConstraintLayout clSpontaneousMomentsMenu;

  @NonNull
  public final FrameLayout flMenu;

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

  /**
   * ivMomentMore and ivVideoMore are AppCompatImageView while the other image fields are
   * ImageView; a field's type here must match the class the layout declares at that id.
   */
  @NonNull
  public final AppCompatImageView ivMomentMore;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivRotatingAnim;

  @NonNull
  public final ImageFilterView ivRotatingAvatar;

  @NonNull
  public final ImageView ivRotatingAvatarBg;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideLike;

  @NonNull
  public final AppCompatImageView ivVideoMore;

  @NonNull
  public final ImageView ivVideoPlayerCover;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final ListUserStateView stateView;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final TextView tvComment;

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
  public final TextView tvMomentComment;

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
  public final View vAvatarBg;

  /**
   * Last field, last constructor parameter and last lookup; the field list, the constructor and
   * the final call in bind must stay in the same order when a view is added or removed.
   */
  @NonNull
  public final PRhVideoLoadingView videoLoadingView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order must match the argument order in bind's return statement.
   */
  private LayoutVideoBinding(@NonNull View rootView, @NonNull ImageFilterView avatar,
      @NonNull ConstraintLayout clDynamicContent, @NonNull ConstraintLayout clDynamicMenu,
      @NonNull ConstraintLayout clSpontaneousMomentsContent,
      @NonNull ConstraintLayout clSpontaneousMomentsMenu, @NonNull FrameLayout flMenu,
      @NonNull PRhGenderAndAgeView genderAndAgeView, @NonNull ImageView ivComment,
      @NonNull ImageView ivGift, @NonNull ImageView ivLike, @NonNull ImageView ivMomentComment,
      @NonNull AppCompatImageView ivMomentMore, @NonNull ImageView ivPlayState,
      @NonNull ImageView ivRotatingAnim, @NonNull ImageFilterView ivRotatingAvatar,
      @NonNull ImageView ivRotatingAvatarBg, @NonNull ImageView ivShare,
      @NonNull ImageView ivVideLike, @NonNull AppCompatImageView ivVideoMore,
      @NonNull ImageView ivVideoPlayerCover, @NonNull ImageView ivVote,
      @NonNull ListUserStateView stateView, @NonNull TextView tvActivityContent,
      @NonNull TextView tvActivityName, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvCountryFlag, @NonNull TextView tvFav, @NonNull TextView tvGift,
      @NonNull TextView tvLike, @NonNull TextView tvMomentComment, @NonNull TextView tvNickName,
      @NonNull TextView tvShare, @NonNull TextView tvTags, @NonNull TextView tvVideoLike,
      @NonNull TextView tvVote, @NonNull View vAvatarBg,
      @NonNull PRhVideoLoadingView videoLoadingView) {
    // Stores references to the found views as they are, so each field points at the live view in
    // the hierarchy.
    this.rootView = rootView;
    this.avatar = avatar;
    this.clDynamicContent = clDynamicContent;
    this.clDynamicMenu = clDynamicMenu;
    this.clSpontaneousMomentsContent = clSpontaneousMomentsContent;
    this.clSpontaneousMomentsMenu = clSpontaneousMomentsMenu;
    this.flMenu = flMenu;
    this.genderAndAgeView = genderAndAgeView;
    this.ivComment = ivComment;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivMomentComment = ivMomentComment;
    this.ivMomentMore = ivMomentMore;
    this.ivPlayState = ivPlayState;
    this.ivRotatingAnim = ivRotatingAnim;
    this.ivRotatingAvatar = ivRotatingAvatar;
    this.ivRotatingAvatarBg = ivRotatingAvatarBg;
    this.ivShare = ivShare;
    this.ivVideLike = ivVideLike;
    this.ivVideoMore = ivVideoMore;
    this.ivVideoPlayerCover = ivVideoPlayerCover;
    this.ivVote = ivVote;
    this.stateView = stateView;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityName = tvActivityName;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCountryFlag = tvCountryFlag;
    this.tvFav = tvFav;
    this.tvGift = tvGift;
    this.tvLike = tvLike;
    this.tvMomentComment = tvMomentComment;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvTags = tvTags;
    this.tvVideoLike = tvVideoLike;
    this.tvVote = tvVote;
    this.vAvatarBg = vAvatarBg;
    this.videoLoadingView = videoLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate (or the view passed to bind), so detaching this root
    // removes the caller's whole container, not just this layout's views.
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Repeats the @NonNull contract at runtime because the layout's views need a container to be
    // added to; a null parent throws before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the layout's views to parent directly.
    inflater.inflate(R.layout.layout_video, parent);
    // bind searches all of parent's children, so a view already in parent that carries one of
    // these ids and comes earlier in child order would be bound instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and identifies which
    // lookup failed.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below; only the return
    // at its end leaves bind normally.
    missingId: {
      id = R.id.ej;
      // Lookups run in field order; if several views are missing, only the first in this sequence
      // is reported, so repairing a layout may reveal further missing ids one at a time.
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ml;
      // Example: if avatar is found but no view carries this id, id still equals R.id.ml when the
      // break runs, and the exception names that resource.
      ConstraintLayout clDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicContent == null) {
        break missingId;
      }

      id = R.id.mm;
      ConstraintLayout clDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicMenu == null) {
        break missingId;
      }

      id = R.id.m0;
      ConstraintLayout clSpontaneousMomentsContent = ViewBindings.findChildViewById(rootView, id);
      if (clSpontaneousMomentsContent == null) {
        break missingId;
      }

      id = R.id.m1;
      ConstraintLayout clSpontaneousMomentsMenu = ViewBindings.findChildViewById(rootView, id);
      if (clSpontaneousMomentsMenu == null) {
        break missingId;
      }

      id = R.id.yi;
      FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.a0g;
      // The generic result is cast to PRhGenderAndAgeView on assignment, so a view of another
      // class at this id throws ClassCastException rather than reaching the null check.
      PRhGenderAndAgeView genderAndAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAgeView == null) {
        break missingId;
      }

      id = R.id.a7i;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.af_;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.a91;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.a9f;
      ImageView ivMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentComment == null) {
        break missingId;
      }

      id = R.id.a9g;
      AppCompatImageView ivMomentMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentMore == null) {
        break missingId;
      }

      id = R.id.a_b;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.a_q;
      ImageView ivRotatingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingAnim == null) {
        break missingId;
      }

      id = R.id.a_r;
      // Another ImageFilterView like avatar; both ids must belong to that class or a subclass in
      // the layout.
      ImageFilterView ivRotatingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingAvatar == null) {
        break missingId;
      }

      id = R.id.a_s;
      ImageView ivRotatingAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingAvatarBg == null) {
        break missingId;
      }

      id = R.id.aja;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.aas;
      ImageView ivVideLike = ViewBindings.findChildViewById(rootView, id);
      if (ivVideLike == null) {
        break missingId;
      }

      id = R.id.aax;
      AppCompatImageView ivVideoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMore == null) {
        break missingId;
      }

      id = R.id.aaz;
      ImageView ivVideoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayerCover == null) {
        break missingId;
      }

      id = R.id.ako;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      id = R.id.b_o;
      // The same rule holds for the two other custom classes, ListUserStateView here and
      // PRhVideoLoadingView last: the view must be present and of the right class.
      ListUserStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.bq1;
      TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.bq2;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.bhk;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.bhs;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.bi5;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.biz;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.btp;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.bkb;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.bkx;
      TextView tvMomentComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentComment == null) {
        break missingId;
      }

      id = R.id.blc;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.c04;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.bnu;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.bp4;
      TextView tvVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.c35;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      id = R.id.c4j;
      // vAvatarBg only has to exist; as a plain View it accepts any view class at this id.
      View vAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (vAvatarBg == null) {
        break missingId;
      }

      id = R.id.c74;
      PRhVideoLoadingView videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed; the root is stored uncast, so any View can
      // serve as the root here.
      return new LayoutVideoBinding(rootView, avatar, clDynamicContent, clDynamicMenu,
          clSpontaneousMomentsContent, clSpontaneousMomentsMenu, flMenu, genderAndAgeView, ivComment,
          ivGift, ivLike, ivMomentComment, ivMomentMore, ivPlayState, ivRotatingAnim,
          ivRotatingAvatar, ivRotatingAvatarBg, ivShare, ivVideLike, ivVideoMore, ivVideoPlayerCover,
          ivVote, stateView, tvActivityContent, tvActivityName, tvComment, tvContent, tvCountryFlag,
          tvFav, tvGift, tvLike, tvMomentComment, tvNickName, tvShare, tvTags, tvVideoLike, tvVote,
          vAvatarBg, videoLoadingView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // missing view surfaces as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
