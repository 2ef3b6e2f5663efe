/*
 * Binds the views of layout_live_multi_pk into one object of typed, final references, so callers
 * can reach each child without their own findViewById calls. A caller either inflates the layout
 * straight into a parent with inflate, which then binds that parent, or passes an existing root to
 * bind. bind looks up 38 required ids in a fixed order and stops at the first one it cannot find,
 * throwing an exception that names it. Only when every lookup succeeds does bind call the private
 * constructor, so a binding it returns never holds a null view.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.view.pk.PKProgressView;
import com.mivotec.chat.livewidget.view.pk.PkMultiAnchorInfoView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. An instance
 * never changes after it is built, because every field is final and is set once in the
 * constructor.
 */
public final class LayoutLiveMultiPkBinding implements ViewBinding {
  /**
   * The view that was passed to bind. When the binding is built through inflate, this is the
   * caller's parent rather than a new child, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  /**
   * anchorInfoL1 to anchorInfoL3 and anchorInfoR1 to anchorInfoR3 are six PkMultiAnchorInfoView
   * children, each found by its own id, and bind fails if any one of them is absent.
   */
  @NonNull
  public final PkMultiAnchorInfoView anchorInfoL1;

  @NonNull
  public final PkMultiAnchorInfoView anchorInfoL2;

  @NonNull
  public final PkMultiAnchorInfoView anchorInfoL3;

  @NonNull
  public final PkMultiAnchorInfoView anchorInfoR1;

  @NonNull
  public final PkMultiAnchorInfoView anchorInfoR2;

  @NonNull
  public final PkMultiAnchorInfoView anchorInfoR3;

  @NonNull
  public final ConstraintLayout clMultiBottomRank;

  @NonNull
  public final ImageView countDownFiveToOne;

  /**
   * A Guideline only positions constraints, yet it is still required here. Removing its id from
   * the layout makes bind throw, so the field and the layout must change together.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivConnecting;

  /**
   * The six ImageFilterView fields and the six RelativeLayout fields below are grouped into my and
   * other, first to third, by name only. bind never checks which container holds which avatar.
   */
  @NonNull
  public final ImageFilterView ivMyRankFirstAvatar;

  @NonNull
  public final ImageFilterView ivMyRankSecondAvatar;

  @NonNull
  public final ImageFilterView ivMyRankThirdAvatar;

  @NonNull
  public final ImageFilterView ivOtherRankFirstAvatar;

  @NonNull
  public final ImageFilterView ivOtherRankSecondAvatar;

  @NonNull
  public final ImageFilterView ivOtherRankThirdAvatar;

  @NonNull
  public final ImageView ivPkProgressAnimation;

  @NonNull
  public final ConstraintLayout liveRoomPKCont;

  /**
   * BLLinearLayout here and BLTextView for tvPkTime come from com.noober.background. The layout
   * must declare these classes or subclasses of them, or the casts in bind fail.
   */
  @NonNull
  public final BLLinearLayout llConnecting;

  /**
   * pkBlue, pkRed and the four pkCenter lines are typed as plain View, so bind casts nothing for
   * them and accepts any view class that carries those ids.
   */
  @NonNull
  public final View pkBlue;

  @NonNull
  public final View pkCenterHLine;

  @NonNull
  public final View pkCenterLLine;

  @NonNull
  public final View pkCenterLine;

  @NonNull
  public final View pkCenterRLine;

  @NonNull
  public final PKProgressView pkProgressView;

  @NonNull
  public final View pkRed;

  @NonNull
  public final RelativeLayout rlMyRankFirst;

  @NonNull
  public final RelativeLayout rlMyRankSecond;

  @NonNull
  public final RelativeLayout rlMyRankThird;

  @NonNull
  public final RelativeLayout rlOtherRankFirst;

  @NonNull
  public final RelativeLayout rlOtherRankSecond;

  @NonNull
  public final RelativeLayout rlOtherRankThird;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvOtherScore;

  @NonNull
  public final BLTextView tvPkTime;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order must match the call at the end of bind exactly. Many neighbouring parameters share a
   * type, so swapping two of them would still compile but would store the wrong view in a field.
   */
  private LayoutLiveMultiPkBinding(@NonNull View rootView,
      @NonNull PkMultiAnchorInfoView anchorInfoL1, @NonNull PkMultiAnchorInfoView anchorInfoL2,
      @NonNull PkMultiAnchorInfoView anchorInfoL3, @NonNull PkMultiAnchorInfoView anchorInfoR1,
      @NonNull PkMultiAnchorInfoView anchorInfoR2, @NonNull PkMultiAnchorInfoView anchorInfoR3,
      @NonNull ConstraintLayout clMultiBottomRank, @NonNull ImageView countDownFiveToOne,
      @NonNull Guideline guideline3, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivConnecting,
      @NonNull ImageFilterView ivMyRankFirstAvatar, @NonNull ImageFilterView ivMyRankSecondAvatar,
      @NonNull ImageFilterView ivMyRankThirdAvatar, @NonNull ImageFilterView ivOtherRankFirstAvatar,
      @NonNull ImageFilterView ivOtherRankSecondAvatar,
      @NonNull ImageFilterView ivOtherRankThirdAvatar, @NonNull ImageView ivPkProgressAnimation,
      @NonNull ConstraintLayout liveRoomPKCont, @NonNull BLLinearLayout llConnecting,
      @NonNull View pkBlue, @NonNull View pkCenterHLine, @NonNull View pkCenterLLine,
      @NonNull View pkCenterLine, @NonNull View pkCenterRLine,
      @NonNull PKProgressView pkProgressView, @NonNull View pkRed,
      @NonNull RelativeLayout rlMyRankFirst, @NonNull RelativeLayout rlMyRankSecond,
      @NonNull RelativeLayout rlMyRankThird, @NonNull RelativeLayout rlOtherRankFirst,
      @NonNull RelativeLayout rlOtherRankSecond, @NonNull RelativeLayout rlOtherRankThird,
      @NonNull TextView tvConnecting, @NonNull TextView tvMyScore, @NonNull TextView tvOtherScore,
      @NonNull BLTextView tvPkTime) {
    this.rootView = rootView;
    this.anchorInfoL1 = anchorInfoL1;
    this.anchorInfoL2 = anchorInfoL2;
    this.anchorInfoL3 = anchorInfoL3;
    this.anchorInfoR1 = anchorInfoR1;
    this.anchorInfoR2 = anchorInfoR2;
    this.anchorInfoR3 = anchorInfoR3;
    this.clMultiBottomRank = clMultiBottomRank;
    this.countDownFiveToOne = countDownFiveToOne;
    this.guideline3 = guideline3;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivConnecting = ivConnecting;
    this.ivMyRankFirstAvatar = ivMyRankFirstAvatar;
    this.ivMyRankSecondAvatar = ivMyRankSecondAvatar;
    this.ivMyRankThirdAvatar = ivMyRankThirdAvatar;
    this.ivOtherRankFirstAvatar = ivOtherRankFirstAvatar;
    this.ivOtherRankSecondAvatar = ivOtherRankSecondAvatar;
    this.ivOtherRankThirdAvatar = ivOtherRankThirdAvatar;
    this.ivPkProgressAnimation = ivPkProgressAnimation;
    this.liveRoomPKCont = liveRoomPKCont;
    this.llConnecting = llConnecting;
    this.pkBlue = pkBlue;
    this.pkCenterHLine = pkCenterHLine;
    this.pkCenterLLine = pkCenterLLine;
    this.pkCenterLine = pkCenterLine;
    this.pkCenterRLine = pkCenterRLine;
    this.pkProgressView = pkProgressView;
    this.pkRed = pkRed;
    this.rlMyRankFirst = rlMyRankFirst;
    this.rlMyRankSecond = rlMyRankSecond;
    this.rlMyRankThird = rlMyRankThird;
    this.rlOtherRankFirst = rlOtherRankFirst;
    this.rlOtherRankSecond = rlOtherRankSecond;
    this.rlOtherRankThird = rlOtherRankThird;
    this.tvConnecting = tvConnecting;
    this.tvMyScore = tvMyScore;
    this.tvOtherScore = tvOtherScore;
    this.tvPkTime = tvPkTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and attaches it there, then binds parent itself. There is no
   * attachToParent flag, so the inflated views always join parent. Other views already in parent
   * that reuse these ids could be matched by bind instead of the new ones.
   */
  @NonNull
  public static LayoutLiveMultiPkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check makes a null
    // parent fail at once with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate(int, ViewGroup) attaches the inflated views to
    // that root, which is why parent, not the return value, is the view passed to bind.
    inflater.inflate(LayoutIds.layout_live_multi_pk, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveMultiPkBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and
    // identifies the view that was not found.
    int id;
    // The labelled block gives one shared exit. Any failed lookup breaks out to the error path
    // after the block, while full success returns from inside it.
    missingId: {
      // Each step assigns id before its lookup. For example, if anchor_info_l1 is found but
      // anchor_info_l2 is not, id holds anchor_info_l2 at the break, and the exception names that
      // id.
      id = ViewIds.anchor_info_l1;
      // The cast runs before the null check. A view that has this id but a different class
      // therefore throws ClassCastException, not the missing-view exception.
      PkMultiAnchorInfoView anchorInfoL1 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoL1 == null) {
        break missingId;
      }

      id = ViewIds.anchor_info_l2;
      PkMultiAnchorInfoView anchorInfoL2 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoL2 == null) {
        break missingId;
      }

      id = ViewIds.anchor_info_l3;
      PkMultiAnchorInfoView anchorInfoL3 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoL3 == null) {
        break missingId;
      }

      id = ViewIds.anchor_info_r1;
      PkMultiAnchorInfoView anchorInfoR1 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoR1 == null) {
        break missingId;
      }

      id = ViewIds.anchor_info_r2;
      PkMultiAnchorInfoView anchorInfoR2 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoR2 == null) {
        break missingId;
      }

      id = ViewIds.anchor_info_r3;
      PkMultiAnchorInfoView anchorInfoR3 = (PkMultiAnchorInfoView) ViewBindings.findChildViewById(rootView, id);
      if (anchorInfoR3 == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. When several ids are absent,
      // only the first absent one in this sequence is reported, and later ones are never checked.
      id = ViewIds.cl_multiBottomRank;
      ConstraintLayout clMultiBottomRank = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMultiBottomRank == null) {
        break missingId;
      }

      id = ViewIds.countDownFiveToOne;
      ImageView countDownFiveToOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (countDownFiveToOne == null) {
        break missingId;
      }

      id = ViewIds.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = ViewIds.ivArrowLeft;
      ImageView ivArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = ViewIds.ivArrowRight;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.ivConnecting;
      ImageView ivConnecting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConnecting == null) {
        break missingId;
      }

      // Each avatar id is resolved on its own, separately from the rank containers further down.
      // The lookup only requires that the id exists among rootView's descendants.
      id = ViewIds.iv_my_rank_First_avatar;
      ImageFilterView ivMyRankFirstAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankFirstAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_my_rank_Second_avatar;
      ImageFilterView ivMyRankSecondAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankSecondAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_my_rank_Third_avatar;
      ImageFilterView ivMyRankThirdAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankThirdAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_First_avatar;
      ImageFilterView ivOtherRankFirstAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankFirstAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_Second_avatar;
      ImageFilterView ivOtherRankSecondAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankSecondAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_Third_avatar;
      ImageFilterView ivOtherRankThirdAvatar = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankThirdAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_progress_animation;
      ImageView ivPkProgressAnimation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkProgressAnimation == null) {
        break missingId;
      }

      id = ViewIds.liveRoomPKCont;
      ConstraintLayout liveRoomPKCont = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPKCont == null) {
        break missingId;
      }

      id = ViewIds.llConnecting;
      // As with the other casts, a view with this id must be a BLLinearLayout. A plain
      // LinearLayout would pass the null check but fail the cast.
      BLLinearLayout llConnecting = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llConnecting == null) {
        break missingId;
      }

      id = ViewIds.pk_blue;
      // No cast is needed for a View field, so absence is the only way this step can fail.
      View pkBlue = ViewBindings.findChildViewById(rootView, id);
      if (pkBlue == null) {
        break missingId;
      }

      id = ViewIds.pkCenterHLine;
      View pkCenterHLine = ViewBindings.findChildViewById(rootView, id);
      if (pkCenterHLine == null) {
        break missingId;
      }

      id = ViewIds.pkCenterLLine;
      View pkCenterLLine = ViewBindings.findChildViewById(rootView, id);
      if (pkCenterLLine == null) {
        break missingId;
      }

      id = ViewIds.pkCenterLine;
      View pkCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (pkCenterLine == null) {
        break missingId;
      }

      id = ViewIds.pkCenterRLine;
      View pkCenterRLine = ViewBindings.findChildViewById(rootView, id);
      if (pkCenterRLine == null) {
        break missingId;
      }

      id = ViewIds.pk_progress_view;
      PKProgressView pkProgressView = (PKProgressView) ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = ViewIds.pk_red;
      View pkRed = ViewBindings.findChildViewById(rootView, id);
      if (pkRed == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_First;
      RelativeLayout rlMyRankFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankFirst == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_Second;
      RelativeLayout rlMyRankSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankSecond == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_Third;
      RelativeLayout rlMyRankThird = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankThird == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_First;
      RelativeLayout rlOtherRankFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankFirst == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_Second;
      RelativeLayout rlOtherRankSecond = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankSecond == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_Third;
      RelativeLayout rlOtherRankThird = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankThird == null) {
        break missingId;
      }

      id = ViewIds.tvConnecting;
      TextView tvConnecting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = ViewIds.tvMyScore;
      TextView tvMyScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = ViewIds.tvOtherScore;
      TextView tvOtherScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScore == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 38 ids were found with the
      // expected classes.
      id = ViewIds.tv_pk_time;
      BLTextView tvPkTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      // This is the only place an instance is created. Every argument is non-null here, which is
      // what allows each field to carry @NonNull.
      return new LayoutLiveMultiPkBinding(rootView, anchorInfoL1, anchorInfoL2, anchorInfoL3,
          anchorInfoR1, anchorInfoR2, anchorInfoR3, clMultiBottomRank, countDownFiveToOne,
          guideline3, ivArrowLeft, ivArrowRight, ivConnecting, ivMyRankFirstAvatar,
          ivMyRankSecondAvatar, ivMyRankThirdAvatar, ivOtherRankFirstAvatar,
          ivOtherRankSecondAvatar, ivOtherRankThirdAvatar, ivPkProgressAnimation, liveRoomPKCont,
          llConnecting, pkBlue, pkCenterHLine, pkCenterLLine, pkCenterLine, pkCenterRLine,
          pkProgressView, pkRed, rlMyRankFirst, rlMyRankSecond, rlMyRankThird, rlOtherRankFirst,
          rlOtherRankSecond, rlOtherRankThird, tvConnecting, tvMyScore, tvOtherScore, tvPkTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException itself if these resources do
    // not know the id. The local String reuses the label's name, which Java allows because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch binding failures must
    // catch that type. The message is the fixed prefix followed by the resource name of the first
    // id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
