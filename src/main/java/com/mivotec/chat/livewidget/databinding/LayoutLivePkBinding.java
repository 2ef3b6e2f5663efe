/*
 * Binds the views of the layout_live_pk resource to typed, final fields, so callers reach each
 * view without their own lookups. inflate adds the layout into a given parent and hands that
 * parent to bind. bind looks up every required id beneath its root in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The finished object holds nothing but those references and the root, which
 * getRoot returns; callers create it once and then only read fields, and no lookup is ever
 * repeated.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.effectsView.WatchLiveTaskReward;
import com.mivotec.chat.livewidget.view.pk.PKAssistLayout;
import com.mivotec.chat.livewidget.view.pk.PKProgressView;
import com.noober.background.view.BLTextView;

import org.libpag.PAGView;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing the concrete type. The
 * class is final and its constructor is private, so instances come only from bind (directly or
 * through inflate), and every instance has all of its fields filled.
 */
public final class LayoutLivePkBinding implements ViewBinding {
  /**
   * The view that bind searched beneath; after inflate it is the parent passed in, not a view
   * created from the layout, so getRoot hands back that caller-owned container.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so readers need no null checks. The references stay fixed for the
   * binding's lifetime and keep their views reachable for as long as the binding is held.
   */
  @NonNull
  public final ConstraintLayout clMultiBottomRank;

  @NonNull
  public final ImageView countDownFiveToOne;

  @NonNull
  public final View eggEmitter;

  /**
   * Declared with the project's own PKAssistLayout type; the view under ViewIds.eggPKAssistLayout
   * must be that class or a subclass, because bind assigns the lookup result straight to this
   * type.
   */
  @NonNull
  public final PKAssistLayout eggPKAssistLayout;

  @NonNull
  public final FrameLayout eggParticleParentView;

  @NonNull
  public final View flowerEmitter;

  @NonNull
  public final PKAssistLayout flowerPKAssistLayout;

  @NonNull
  public final FrameLayout flowerParticleParentView;

  @NonNull
  public final ImageView ivAnimLeft;

  @NonNull
  public final ImageView ivAnimRight;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBgJackpotIcon;

  @NonNull
  public final ImageView ivEgg;

  @NonNull
  public final ImageView ivEnemyMicState;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ImageView ivHostMicState;

  @NonNull
  public final ImageView ivJackpotIcon;

  @NonNull
  public final ImageView ivJackpotIncome;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivMyBgJackpot;

  @NonNull
  public final ImageView ivMyJackpot;

  @NonNull
  public final ImageView ivMyPKLevel;

  /**
   * This and the other five avatar fields are ImageFilterView, so the layout must use that class
   * or a subclass under their ids; any other class fails with a cast error, not with the
   * missing-view message.
   */
  @NonNull
  public final ImageFilterView ivMyRankFirstAvatar;

  @NonNull
  public final ImageFilterView ivMyRankSecondAvatar;

  @NonNull
  public final ImageFilterView ivMyRankThirdAvatar;

  @NonNull
  public final ImageView ivMyResult;

  @NonNull
  public final ImageView ivOtherBgJackpot;

  @NonNull
  public final ImageView ivOtherJackpot;

  @NonNull
  public final ImageView ivOtherJackpotIncome;

  @NonNull
  public final ImageView ivOtherPKLevel;

  @NonNull
  public final ImageFilterView ivOtherRankFirstAvatar;

  @NonNull
  public final ImageFilterView ivOtherRankSecondAvatar;

  @NonNull
  public final ImageFilterView ivOtherRankThirdAvatar;

  @NonNull
  public final ImageView ivOtherResult;

  @NonNull
  public final ImageView ivPkProgressAnimation;

  @NonNull
  public final ImageView ivPkStartAnimation;

  @NonNull
  public final ConstraintLayout liveRoomPKCont;

  @NonNull
  public final LinearLayout llJackpotContent;

  @NonNull
  public final LinearLayout llOtherJackpotContent;

  @NonNull
  public final PAGView pagStartAnimation;

  @NonNull
  public final PAGView pagViewMyResult;

  @NonNull
  public final PAGView pagViewOtherResult;

  /**
   * pkBlue, pkCenterLine and pkRed are typed as plain View, so any view class under their ids
   * satisfies bind; only their presence is checked.
   */
  @NonNull
  public final View pkBlue;

  @NonNull
  public final View pkCenterLine;

  @NonNull
  public final PKProgressView pkProgressView;

  @NonNull
  public final View pkRed;

  /**
   * bind only finds views and creates none, so custom classes such as this one, PKProgressView and
   * PAGView must already exist beneath the root when bind runs.
   */
  @NonNull
  public final WatchLiveTaskReward pkWatchLiveTaskReward;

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
  public final AppCompatTextView tvJackpotIncome;

  /**
   * tvMyScore and tvOtherScore are plain TextView, so any TextView subclass is accepted under
   * their ids, unlike the AppCompatTextView and BLTextView fields, which need those exact classes
   * or their subclasses.
   */
  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final BLTextView tvMyWinningStreak;

  @NonNull
  public final AppCompatTextView tvOtherJackpotIncome;

  @NonNull
  public final TextView tvOtherScore;

  @NonNull
  public final BLTextView tvOtherWinningStreak;

  @NonNull
  public final BLTextView tvPkTime;

  /**
   * vMy, vOther and vRank are plain View as well; bind checks only that they exist.
   */
  @NonNull
  public final View vMy;

  @NonNull
  public final View vOther;

  @NonNull
  public final View vRank;

  /**
   * Reached only from bind, after all 64 lookups have succeeded. The argument order must match
   * both this list and the call in bind. Many neighbouring parameters share a type (ImageView,
   * RelativeLayout, ImageFilterView), so swapping two of them would still compile but would wire
   * the wrong view to a field.
   */
  private LayoutLivePkBinding(@NonNull View rootView, @NonNull ConstraintLayout clMultiBottomRank,
      @NonNull ImageView countDownFiveToOne, @NonNull View eggEmitter,
      @NonNull PKAssistLayout eggPKAssistLayout, @NonNull FrameLayout eggParticleParentView,
      @NonNull View flowerEmitter, @NonNull PKAssistLayout flowerPKAssistLayout,
      @NonNull FrameLayout flowerParticleParentView, @NonNull ImageView ivAnimLeft,
      @NonNull ImageView ivAnimRight, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBgJackpotIcon, @NonNull ImageView ivEgg,
      @NonNull ImageView ivEnemyMicState, @NonNull ImageView ivFlower,
      @NonNull ImageView ivHostMicState, @NonNull ImageView ivJackpotIcon,
      @NonNull ImageView ivJackpotIncome, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivMyBgJackpot, @NonNull ImageView ivMyJackpot,
      @NonNull ImageView ivMyPKLevel, @NonNull ImageFilterView ivMyRankFirstAvatar,
      @NonNull ImageFilterView ivMyRankSecondAvatar, @NonNull ImageFilterView ivMyRankThirdAvatar,
      @NonNull ImageView ivMyResult, @NonNull ImageView ivOtherBgJackpot,
      @NonNull ImageView ivOtherJackpot, @NonNull ImageView ivOtherJackpotIncome,
      @NonNull ImageView ivOtherPKLevel, @NonNull ImageFilterView ivOtherRankFirstAvatar,
      @NonNull ImageFilterView ivOtherRankSecondAvatar,
      @NonNull ImageFilterView ivOtherRankThirdAvatar, @NonNull ImageView ivOtherResult,
      @NonNull ImageView ivPkProgressAnimation, @NonNull ImageView ivPkStartAnimation,
      @NonNull ConstraintLayout liveRoomPKCont, @NonNull LinearLayout llJackpotContent,
      @NonNull LinearLayout llOtherJackpotContent, @NonNull PAGView pagStartAnimation,
      @NonNull PAGView pagViewMyResult, @NonNull PAGView pagViewOtherResult, @NonNull View pkBlue,
      @NonNull View pkCenterLine, @NonNull PKProgressView pkProgressView, @NonNull View pkRed,
      @NonNull WatchLiveTaskReward pkWatchLiveTaskReward, @NonNull RelativeLayout rlMyRankFirst,
      @NonNull RelativeLayout rlMyRankSecond, @NonNull RelativeLayout rlMyRankThird,
      @NonNull RelativeLayout rlOtherRankFirst, @NonNull RelativeLayout rlOtherRankSecond,
      @NonNull RelativeLayout rlOtherRankThird, @NonNull AppCompatTextView tvJackpotIncome,
      @NonNull TextView tvMyScore, @NonNull BLTextView tvMyWinningStreak,
      @NonNull AppCompatTextView tvOtherJackpotIncome, @NonNull TextView tvOtherScore,
      @NonNull BLTextView tvOtherWinningStreak, @NonNull BLTextView tvPkTime, @NonNull View vMy,
      @NonNull View vOther, @NonNull View vRank) {
    // Plain assignments with no checks; the @NonNull annotations are not enforced at runtime, so
    // the fields are non-null only because bind has rejected every null before calling.
    this.rootView = rootView;
    this.clMultiBottomRank = clMultiBottomRank;
    this.countDownFiveToOne = countDownFiveToOne;
    this.eggEmitter = eggEmitter;
    this.eggPKAssistLayout = eggPKAssistLayout;
    this.eggParticleParentView = eggParticleParentView;
    this.flowerEmitter = flowerEmitter;
    this.flowerPKAssistLayout = flowerPKAssistLayout;
    this.flowerParticleParentView = flowerParticleParentView;
    this.ivAnimLeft = ivAnimLeft;
    this.ivAnimRight = ivAnimRight;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBgJackpotIcon = ivBgJackpotIcon;
    this.ivEgg = ivEgg;
    this.ivEnemyMicState = ivEnemyMicState;
    this.ivFlower = ivFlower;
    this.ivHostMicState = ivHostMicState;
    this.ivJackpotIcon = ivJackpotIcon;
    this.ivJackpotIncome = ivJackpotIncome;
    this.ivMuteAudio = ivMuteAudio;
    this.ivMyBgJackpot = ivMyBgJackpot;
    this.ivMyJackpot = ivMyJackpot;
    this.ivMyPKLevel = ivMyPKLevel;
    this.ivMyRankFirstAvatar = ivMyRankFirstAvatar;
    this.ivMyRankSecondAvatar = ivMyRankSecondAvatar;
    this.ivMyRankThirdAvatar = ivMyRankThirdAvatar;
    this.ivMyResult = ivMyResult;
    this.ivOtherBgJackpot = ivOtherBgJackpot;
    this.ivOtherJackpot = ivOtherJackpot;
    this.ivOtherJackpotIncome = ivOtherJackpotIncome;
    this.ivOtherPKLevel = ivOtherPKLevel;
    this.ivOtherRankFirstAvatar = ivOtherRankFirstAvatar;
    this.ivOtherRankSecondAvatar = ivOtherRankSecondAvatar;
    this.ivOtherRankThirdAvatar = ivOtherRankThirdAvatar;
    this.ivOtherResult = ivOtherResult;
    this.ivPkProgressAnimation = ivPkProgressAnimation;
    this.ivPkStartAnimation = ivPkStartAnimation;
    this.liveRoomPKCont = liveRoomPKCont;
    this.llJackpotContent = llJackpotContent;
    this.llOtherJackpotContent = llOtherJackpotContent;
    this.pagStartAnimation = pagStartAnimation;
    this.pagViewMyResult = pagViewMyResult;
    this.pagViewOtherResult = pagViewOtherResult;
    this.pkBlue = pkBlue;
    this.pkCenterLine = pkCenterLine;
    this.pkProgressView = pkProgressView;
    this.pkRed = pkRed;
    this.pkWatchLiveTaskReward = pkWatchLiveTaskReward;
    this.rlMyRankFirst = rlMyRankFirst;
    this.rlMyRankSecond = rlMyRankSecond;
    this.rlMyRankThird = rlMyRankThird;
    this.rlOtherRankFirst = rlOtherRankFirst;
    this.rlOtherRankSecond = rlOtherRankSecond;
    this.rlOtherRankThird = rlOtherRankThird;
    this.tvJackpotIncome = tvJackpotIncome;
    this.tvMyScore = tvMyScore;
    this.tvMyWinningStreak = tvMyWinningStreak;
    this.tvOtherJackpotIncome = tvOtherJackpotIncome;
    this.tvOtherScore = tvOtherScore;
    this.tvOtherWinningStreak = tvOtherWinningStreak;
    this.tvPkTime = tvPkTime;
    this.vMy = vMy;
    this.vOther = vOther;
    this.vRank = vRank;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged on every call. After inflate that root is the parent
    // argument, so code that adds getRoot to another container is moving the caller's parent, not
    // just the inflated content.
    return rootView;
  }

  /**
   * Takes no attach flag: the layout is always added into parent, and the binding is then resolved
   * against parent itself. If parent already holds earlier children that carry the same ids, the
   * lookups can return those views instead of the ones just inflated.
   */
  @NonNull
  public static LayoutLivePkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. With a null root, the two-argument
    // inflate would return a detached view that nothing here keeps, so this check fails early with
    // the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent because parent is non-null. Its
    // return value is ignored, since bind searches from parent rather than from the inflated view.
    inflater.inflate(LayoutIds.layout_live_pk, parent);
    // Binding against parent means ids are resolved among all of parent's descendants, which now
    // include the newly inflated views.
    return bind(parent);
  }

  /**
   * Accepts any view that already contains the layout's views, such as a parent after inflate. It
   * either returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static LayoutLivePkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block used as a jump target. Each failed lookup breaks out to the error path below
    // with id still holding the id that failed, while success returns from inside, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one absent id is
      // reported even if several are missing. For example, if both ViewIds.ivAnimLeft and
      // ViewIds.v_rank were absent, the message would name only the ivAnimLeft resource, and once
      // that view was restored the next call would report v_rank.
      id = ViewIds.cl_multiBottomRank;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself, and it returns null when rootView is not a ViewGroup, so such a root
      // fails right here. The result type is inferred from the local variable, so a view of an
      // incompatible class under this id throws ClassCastException at this assignment instead of
      // taking the missing-view path.
      ConstraintLayout clMultiBottomRank = ViewBindings.findChildViewById(rootView, id);
      if (clMultiBottomRank == null) {
        // Leaves the labeled block at once; the later lookups are skipped and the views already
        // found are discarded.
        break missingId;
      }

      id = ViewIds.countDownFiveToOne;
      ImageView countDownFiveToOne = ViewBindings.findChildViewById(rootView, id);
      if (countDownFiveToOne == null) {
        break missingId;
      }

      id = ViewIds.eggEmitter;
      View eggEmitter = ViewBindings.findChildViewById(rootView, id);
      if (eggEmitter == null) {
        break missingId;
      }

      id = ViewIds.eggPKAssistLayout;
      PKAssistLayout eggPKAssistLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggPKAssistLayout == null) {
        break missingId;
      }

      id = ViewIds.eggParticleParentView;
      FrameLayout eggParticleParentView = ViewBindings.findChildViewById(rootView, id);
      if (eggParticleParentView == null) {
        break missingId;
      }

      id = ViewIds.flowerEmitter;
      View flowerEmitter = ViewBindings.findChildViewById(rootView, id);
      if (flowerEmitter == null) {
        break missingId;
      }

      id = ViewIds.flowerPKAssistLayout;
      PKAssistLayout flowerPKAssistLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowerPKAssistLayout == null) {
        break missingId;
      }

      id = ViewIds.flowerParticleParentView;
      FrameLayout flowerParticleParentView = ViewBindings.findChildViewById(rootView, id);
      if (flowerParticleParentView == null) {
        break missingId;
      }

      id = ViewIds.ivAnimLeft;
      ImageView ivAnimLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLeft == null) {
        break missingId;
      }

      id = ViewIds.ivAnimRight;
      ImageView ivAnimRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimRight == null) {
        break missingId;
      }

      id = ViewIds.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = ViewIds.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Resource ids mix snake_case (this one) and camelCase (neighbours such as ivEnemyMicState),
      // while the locals and fields are all camelCase. Renaming a view therefore touches the
      // ViewIds constant, the local, the constructor parameter and the field.
      id = ViewIds.iv_bg_jackpot_icon;
      ImageView ivBgJackpotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgJackpotIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_egg;
      ImageView ivEgg = ViewBindings.findChildViewById(rootView, id);
      if (ivEgg == null) {
        break missingId;
      }

      id = ViewIds.ivEnemyMicState;
      ImageView ivEnemyMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivEnemyMicState == null) {
        break missingId;
      }

      id = ViewIds.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = ViewIds.ivHostMicState;
      ImageView ivHostMicState = ViewBindings.findChildViewById(rootView, id);
      if (ivHostMicState == null) {
        break missingId;
      }

      id = ViewIds.iv_jackpot_icon;
      ImageView ivJackpotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJackpotIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_jackpot_income;
      ImageView ivJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.ivMuteAudio;
      ImageView ivMuteAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = ViewIds.iv_my_bg_jackpot;
      ImageView ivMyBgJackpot = ViewBindings.findChildViewById(rootView, id);
      if (ivMyBgJackpot == null) {
        break missingId;
      }

      id = ViewIds.iv_my_jackpot;
      ImageView ivMyJackpot = ViewBindings.findChildViewById(rootView, id);
      if (ivMyJackpot == null) {
        break missingId;
      }

      id = ViewIds.iv_myPKLevel;
      ImageView ivMyPKLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPKLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_my_rank_First_avatar;
      ImageFilterView ivMyRankFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankFirstAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_my_rank_Second_avatar;
      ImageFilterView ivMyRankSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankSecondAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_my_rank_Third_avatar;
      ImageFilterView ivMyRankThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRankThirdAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_my_Result;
      ImageView ivMyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivMyResult == null) {
        break missingId;
      }

      id = ViewIds.iv_other_bg_jackpot;
      ImageView ivOtherBgJackpot = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherBgJackpot == null) {
        break missingId;
      }

      id = ViewIds.iv_other_jackpot;
      ImageView ivOtherJackpot = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherJackpot == null) {
        break missingId;
      }

      id = ViewIds.iv_other_jackpot_income;
      ImageView ivOtherJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.iv_otherPKLevel;
      ImageView ivOtherPKLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPKLevel == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_First_avatar;
      ImageFilterView ivOtherRankFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankFirstAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_Second_avatar;
      ImageFilterView ivOtherRankSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankSecondAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_rank_Third_avatar;
      ImageFilterView ivOtherRankThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherRankThirdAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_other_Result;
      ImageView ivOtherResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherResult == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_progress_animation;
      ImageView ivPkProgressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPkProgressAnimation == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_start_animation;
      ImageView ivPkStartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPkStartAnimation == null) {
        break missingId;
      }

      // Because the search skips rootView itself, this id, like every other, must belong to a
      // descendant; passing a view that itself carries the id ends in the missing-view error.
      id = ViewIds.liveRoomPKCont;
      ConstraintLayout liveRoomPKCont = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomPKCont == null) {
        break missingId;
      }

      id = ViewIds.ll_jackpot_content;
      LinearLayout llJackpotContent = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotContent == null) {
        break missingId;
      }

      id = ViewIds.ll_other_jackpot_content;
      LinearLayout llOtherJackpotContent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherJackpotContent == null) {
        break missingId;
      }

      id = ViewIds.pagStartAnimation;
      PAGView pagStartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pagStartAnimation == null) {
        break missingId;
      }

      id = ViewIds.pagView_my_Result;
      PAGView pagViewMyResult = ViewBindings.findChildViewById(rootView, id);
      if (pagViewMyResult == null) {
        break missingId;
      }

      id = ViewIds.pagView_other_Result;
      PAGView pagViewOtherResult = ViewBindings.findChildViewById(rootView, id);
      if (pagViewOtherResult == null) {
        break missingId;
      }

      id = ViewIds.pk_blue;
      View pkBlue = ViewBindings.findChildViewById(rootView, id);
      if (pkBlue == null) {
        break missingId;
      }

      id = ViewIds.pkCenterLine;
      View pkCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (pkCenterLine == null) {
        break missingId;
      }

      // PKProgressView, like the other custom types, must be the exact class or a subclass under
      // this id; the null check here only catches absence.
      id = ViewIds.pk_progress_view;
      PKProgressView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = ViewIds.pk_red;
      View pkRed = ViewBindings.findChildViewById(rootView, id);
      if (pkRed == null) {
        break missingId;
      }

      id = ViewIds.pkWatchLiveTaskReward;
      WatchLiveTaskReward pkWatchLiveTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (pkWatchLiveTaskReward == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_First;
      RelativeLayout rlMyRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankFirst == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_Second;
      RelativeLayout rlMyRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankSecond == null) {
        break missingId;
      }

      id = ViewIds.rl_my_rank_Third;
      RelativeLayout rlMyRankThird = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRankThird == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_First;
      RelativeLayout rlOtherRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankFirst == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_Second;
      RelativeLayout rlOtherRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankSecond == null) {
        break missingId;
      }

      id = ViewIds.rl_other_rank_Third;
      RelativeLayout rlOtherRankThird = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherRankThird == null) {
        break missingId;
      }

      // Text views use three declared types. A view under tv_jackpot_income whose class is not
      // AppCompatTextView or a subclass of it fails the cast, even though it is a TextView.
      id = ViewIds.tv_jackpot_income;
      AppCompatTextView tvJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = ViewIds.tv_my_WinningStreak;
      BLTextView tvMyWinningStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvMyWinningStreak == null) {
        break missingId;
      }

      id = ViewIds.tv_other_jackpot_income;
      AppCompatTextView tvOtherJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.tvOtherScore;
      TextView tvOtherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = ViewIds.tv_other_WinningStreak;
      BLTextView tvOtherWinningStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWinningStreak == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_time;
      BLTextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = ViewIds.v_my;
      View vMy = ViewBindings.findChildViewById(rootView, id);
      if (vMy == null) {
        break missingId;
      }

      id = ViewIds.v_other;
      View vOther = ViewBindings.findChildViewById(rootView, id);
      if (vOther == null) {
        break missingId;
      }

      // The final lookup; getting past this check means all 64 ids resolved to views of the right
      // types.
      id = ViewIds.v_rank;
      View vRank = ViewBindings.findChildViewById(rootView, id);
      if (vRank == null) {
        break missingId;
      }

      // Passes the locals in the same order as the constructor's parameters, with rootView first.
      // This is the only path that creates a binding, so every field of the result is non-null.
      return new LayoutLivePkBinding(rootView, clMultiBottomRank, countDownFiveToOne, eggEmitter,
          eggPKAssistLayout, eggParticleParentView, flowerEmitter, flowerPKAssistLayout,
          flowerParticleParentView, ivAnimLeft, ivAnimRight, ivArrowLeft, ivArrowRight,
          ivBgJackpotIcon, ivEgg, ivEnemyMicState, ivFlower, ivHostMicState, ivJackpotIcon,
          ivJackpotIncome, ivMuteAudio, ivMyBgJackpot, ivMyJackpot, ivMyPKLevel, ivMyRankFirstAvatar,
          ivMyRankSecondAvatar, ivMyRankThirdAvatar, ivMyResult, ivOtherBgJackpot, ivOtherJackpot,
          ivOtherJackpotIncome, ivOtherPKLevel, ivOtherRankFirstAvatar, ivOtherRankSecondAvatar,
          ivOtherRankThirdAvatar, ivOtherResult, ivPkProgressAnimation, ivPkStartAnimation,
          liveRoomPKCont, llJackpotContent, llOtherJackpotContent, pagStartAnimation,
          pagViewMyResult, pagViewOtherResult, pkBlue, pkCenterLine, pkProgressView, pkRed,
          pkWatchLiveTaskReward, rlMyRankFirst, rlMyRankSecond, rlMyRankThird, rlOtherRankFirst,
          rlOtherRankSecond, rlOtherRankThird, tvJackpotIncome, tvMyScore, tvMyWinningStreak,
          tvOtherJackpotIncome, tvOtherScore, tvOtherWinningStreak, tvPkTime, vMy, vOther, vRank);
    }
    // Reached only through a break. getResourceName uses rootView's Resources to turn the int id
    // back into its full package:type/entry name. It throws Resources.NotFoundException itself if
    // those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate need no throws
    // clause. The message ends with the resolved name; for example, a missing v_rank yields a name
    // ending in id/v_rank.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
