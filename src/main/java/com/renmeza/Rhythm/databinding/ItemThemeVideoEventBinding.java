/*
 * Holds typed references to the 21 children of an item_theme_video_event view tree under a
 * ConstraintLayout root: avatar, follow button, nickname row, gender and age view, background,
 * video cover and state, photo grid, counters for comments, gifts, likes, shares and votes, and
 * more. inflate builds the tree and hands the root to bind. bind resolves all 21 ids in one fixed
 * sequence; the first miss ends the lookup and throws with that id's resource name, so a returned
 * binding always has every field set. The fields are final and never reassigned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhGenderAgeView;

public final class ItemThemeVideoEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView dot;

  /**
   * A FlexboxLayout from the flexbox library; bind expects this exact class or a subclass at its
   * id.
   */
  @NonNull
  public final FlexboxLayout flNickname;

  /**
   * The app's own view class; bind fails with ClassCastException if the view at this id has
   * another type.
   */
  @NonNull
  public final PRhGenderAgeView genderAgeView;

  @NonNull
  public final ImageFilterView ivBg;

  /**
   * Typed as BLTextView, a text view, so callers set text or drawables on it, not an image.
   */
  @NonNull
  public final BLTextView ivVideoChosen;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickname;

  /**
   * The platform android.widget.GridLayout, not the androidx one; a view of the other class at
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final GridLayout photo;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvVoteCount;

  @NonNull
  public final ImageFilterView videoPlayerCover;

  /**
   * Takes the root plus the 21 children in the same order bind finds them; private, so only bind
   * can call it.
   */
  private ItemThemeVideoEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView btnFollow, @NonNull TextView content,
      @NonNull ImageView dot, @NonNull FlexboxLayout flNickname,
      @NonNull PRhGenderAgeView genderAgeView, @NonNull ImageFilterView ivBg,
      @NonNull BLTextView ivVideoChosen, @NonNull ImageView ivVideoState, @NonNull ImageView living,
      @NonNull ImageView more, @NonNull TextView nickname, @NonNull GridLayout photo,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvGiftCount, @NonNull TextView tvLikeCount, @NonNull TextView tvShareCount,
      @NonNull TextView tvTranslate, @NonNull TextView tvVoteCount,
      @NonNull ImageFilterView videoPlayerCover) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.content = content;
    this.dot = dot;
    this.flNickname = flNickname;
    this.genderAgeView = genderAgeView;
    this.ivBg = ivBg;
    this.ivVideoChosen = ivVideoChosen;
    this.ivVideoState = ivVideoState;
    this.living = living;
    this.more = more;
    this.nickname = nickname;
    this.photo = photo;
    this.tvCommentCount = tvCommentCount;
    this.tvCountryFlag = tvCountryFlag;
    this.tvGiftCount = tvGiftCount;
    this.tvLikeCount = tvLikeCount;
    this.tvShareCount = tvShareCount;
    this.tvTranslate = tvTranslate;
    this.tvVoteCount = tvVoteCount;
    this.videoPlayerCover = videoPlayerCover;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeVideoEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are taken from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeVideoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and the addView
    // below attaches when asked. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_theme_video_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeVideoEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each step sets id before searching, so whichever lookup breaks, id holds exactly the view
      // that was not found.
      id = R.id.ej;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.pq;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sd;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.xp;
      FlexboxLayout flNickname = ViewBindings.findChildViewById(rootView, id);
      if (flNickname == null) {
        break missingId;
      }

      id = R.id.a0e;
      // findChildViewById casts to the declared type without a check, so a mismatched view fails
      // here with ClassCastException instead of reaching the missing-view report.
      PRhGenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.acm;
      ImageFilterView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.aka;
      BLTextView ivVideoChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChosen == null) {
        break missingId;
      }

      id = R.id.ab0;
      // The lookup for ivVideoState uses R.id.ab0; its position in this sequence, not the id
      // value, decides when it is checked.
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.anm;
      ImageView living = ViewBindings.findChildViewById(rootView, id);
      if (living == null) {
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

      id = R.id.brc;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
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

      id = R.id.c78;
      ImageFilterView videoPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCover == null) {
        break missingId;
      }

      // Reached only once all 21 lookups have returned non-null; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemThemeVideoEventBinding((ConstraintLayout) rootView, avatar, btnFollow, content,
          dot, flNickname, genderAgeView, ivBg, ivVideoChosen, ivVideoState, living, more, nickname,
          photo, tvCommentCount, tvCountryFlag, tvGiftCount, tvLikeCount, tvShareCount,
          tvTranslate, tvVoteCount, videoPlayerCover);
    }
    // With several views missing, only the earliest in lookup order is reported; if both avatar
    // and nickname are missing, the message names R.id.ej.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
