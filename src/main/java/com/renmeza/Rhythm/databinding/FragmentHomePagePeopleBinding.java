/*
 * Holds typed references to the views of the fragment_home_page_people layout that it finds by id,
 * so callers can use them as fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. Bind finds each required view in a fixed order and
 * passes all of them to the private constructor. If any lookup fails, bind throws instead of
 * returning a partial object, so every field of a returned instance is non-null. The fields are
 * final and written once, so a binding stays tied to the tree it was built from, and a new
 * inflation needs a new bind call.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.view.BLImageView;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

/**
 * Instances come only from bind, since the constructor is private; each one holds the root plus 45
 * child views.
 */
public final class FragmentHomePagePeopleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its declared
   * type matches the cast that bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from bind's lookup and
   * never reassigned; the reference only points into the tree that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout clCf;

  @NonNull
  public final ConstraintLayout clCfAndZb;

  @NonNull
  public final ConstraintLayout clCfPositive;

  @NonNull
  public final ConstraintLayout clCfProgress;

  @NonNull
  public final ConstraintLayout clFansAndRankingGroup;

  @NonNull
  public final ConstraintLayout clGiftHall;

  @NonNull
  public final ConstraintLayout clZb;

  @NonNull
  public final ConstraintLayout clZbPositive;

  @NonNull
  public final ConstraintLayout clZbProgress;

  @NonNull
  public final FlexboxLayout flexboxUserInterestTagContent;

  /**
   * The three avatars are separate fields rather than a collection, so code that fills them by
   * position must map indexes 1 to 3 onto these names itself.
   */
  @NonNull
  public final PRhCircleImageView ivContributionAvatar1;

  @NonNull
  public final PRhCircleImageView ivContributionAvatar2;

  @NonNull
  public final PRhCircleImageView ivContributionAvatar3;

  @NonNull
  public final BLImageView ivFansItem;

  @NonNull
  public final PRhCircleImageView ivFansRank1;

  @NonNull
  public final PRhCircleImageView ivFansRank2;

  @NonNull
  public final PRhCircleImageView ivFansRank3;

  @NonNull
  public final ImageView ivGiftHallMore;

  @NonNull
  public final BLImageView ivRankingItem;

  @NonNull
  public final LinearLayout llGiftHallImg;

  @NonNull
  public final FrameLayout luckyLevelLayout;

  @NonNull
  public final ConstraintLayout luckyPositive;

  @NonNull
  public final ConstraintLayout luckyProgress;

  /**
   * As with progressBarCf and progressBarZb, ProgressBar clamps values passed to setProgress to
   * its current range. Set the max before the progress scaled against it: with max 100,
   * setProgress(150) shows 100.
   */
  @NonNull
  public final ProgressBar luckyProgressBar;

  @NonNull
  public final ProgressBar progressBarCf;

  @NonNull
  public final ProgressBar progressBarZb;

  /**
   * The TextViews from here on include several Name/Value pairs; each pair is two independent
   * views, so setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView tvCfCurrentProgressName;

  @NonNull
  public final TextView tvCfCurrentProgressValue;

  @NonNull
  public final TextView tvContentIntroduce;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvFansGroupName;

  @NonNull
  public final TextView tvGiftHallNum;

  @NonNull
  public final TextView tvGiftHallTitle;

  @NonNull
  public final TextView tvLiveLevelName;

  @NonNull
  public final TextView tvLiveLevelValue;

  @NonNull
  public final TextView tvLuckyLevelName;

  @NonNull
  public final TextView tvLuckyLevelValue;

  @NonNull
  public final TextView tvLuckyProgressName;

  @NonNull
  public final TextView tvLuckyProgressValue;

  @NonNull
  public final TextView tvUserInterestTagTitle;

  @NonNull
  public final TextView tvUserSignatureName;

  @NonNull
  public final TextView tvWealthLevelName;

  @NonNull
  public final TextView tvWealthLevelValue;

  @NonNull
  public final TextView tvZbCurrentProgressName;

  @NonNull
  public final TextView tvZbCurrentProgressValue;

  /**
   * Stores its arguments without checking them, relying on bind having already rejected nulls.
   * Many parameters share a type, so a swapped pair in bind's call would still compile and
   * silently bind the wrong views; keep both lists in the same order.
   */
  private FragmentHomePagePeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCf, @NonNull ConstraintLayout clCfAndZb,
      @NonNull ConstraintLayout clCfPositive, @NonNull ConstraintLayout clCfProgress,
      @NonNull ConstraintLayout clFansAndRankingGroup, @NonNull ConstraintLayout clGiftHall,
      @NonNull ConstraintLayout clZb, @NonNull ConstraintLayout clZbPositive,
      @NonNull ConstraintLayout clZbProgress, @NonNull FlexboxLayout flexboxUserInterestTagContent,
      @NonNull PRhCircleImageView ivContributionAvatar1,
      @NonNull PRhCircleImageView ivContributionAvatar2,
      @NonNull PRhCircleImageView ivContributionAvatar3, @NonNull BLImageView ivFansItem,
      @NonNull PRhCircleImageView ivFansRank1, @NonNull PRhCircleImageView ivFansRank2,
      @NonNull PRhCircleImageView ivFansRank3, @NonNull ImageView ivGiftHallMore,
      @NonNull BLImageView ivRankingItem, @NonNull LinearLayout llGiftHallImg,
      @NonNull FrameLayout luckyLevelLayout, @NonNull ConstraintLayout luckyPositive,
      @NonNull ConstraintLayout luckyProgress, @NonNull ProgressBar luckyProgressBar,
      @NonNull ProgressBar progressBarCf, @NonNull ProgressBar progressBarZb,
      @NonNull TextView tvCfCurrentProgressName, @NonNull TextView tvCfCurrentProgressValue,
      @NonNull TextView tvContentIntroduce, @NonNull TextView tvContribution,
      @NonNull TextView tvFansGroupName, @NonNull TextView tvGiftHallNum,
      @NonNull TextView tvGiftHallTitle, @NonNull TextView tvLiveLevelName,
      @NonNull TextView tvLiveLevelValue, @NonNull TextView tvLuckyLevelName,
      @NonNull TextView tvLuckyLevelValue, @NonNull TextView tvLuckyProgressName,
      @NonNull TextView tvLuckyProgressValue, @NonNull TextView tvUserInterestTagTitle,
      @NonNull TextView tvUserSignatureName, @NonNull TextView tvWealthLevelName,
      @NonNull TextView tvWealthLevelValue, @NonNull TextView tvZbCurrentProgressName,
      @NonNull TextView tvZbCurrentProgressValue) {
    this.rootView = rootView;
    this.clCf = clCf;
    this.clCfAndZb = clCfAndZb;
    this.clCfPositive = clCfPositive;
    this.clCfProgress = clCfProgress;
    this.clFansAndRankingGroup = clFansAndRankingGroup;
    this.clGiftHall = clGiftHall;
    this.clZb = clZb;
    this.clZbPositive = clZbPositive;
    this.clZbProgress = clZbProgress;
    this.flexboxUserInterestTagContent = flexboxUserInterestTagContent;
    this.ivContributionAvatar1 = ivContributionAvatar1;
    this.ivContributionAvatar2 = ivContributionAvatar2;
    this.ivContributionAvatar3 = ivContributionAvatar3;
    this.ivFansItem = ivFansItem;
    this.ivFansRank1 = ivFansRank1;
    this.ivFansRank2 = ivFansRank2;
    this.ivFansRank3 = ivFansRank3;
    this.ivGiftHallMore = ivGiftHallMore;
    this.ivRankingItem = ivRankingItem;
    this.llGiftHallImg = llGiftHallImg;
    this.luckyLevelLayout = luckyLevelLayout;
    this.luckyPositive = luckyPositive;
    this.luckyProgress = luckyProgress;
    this.luckyProgressBar = luckyProgressBar;
    this.progressBarCf = progressBarCf;
    this.progressBarZb = progressBarZb;
    this.tvCfCurrentProgressName = tvCfCurrentProgressName;
    this.tvCfCurrentProgressValue = tvCfCurrentProgressValue;
    this.tvContentIntroduce = tvContentIntroduce;
    this.tvContribution = tvContribution;
    this.tvFansGroupName = tvFansGroupName;
    this.tvGiftHallNum = tvGiftHallNum;
    this.tvGiftHallTitle = tvGiftHallTitle;
    this.tvLiveLevelName = tvLiveLevelName;
    this.tvLiveLevelValue = tvLiveLevelValue;
    this.tvLuckyLevelName = tvLuckyLevelName;
    this.tvLuckyLevelValue = tvLuckyLevelValue;
    this.tvLuckyProgressName = tvLuckyProgressName;
    this.tvLuckyProgressValue = tvLuckyProgressValue;
    this.tvUserInterestTagTitle = tvUserInterestTagTitle;
    this.tvUserSignatureName = tvUserSignatureName;
    this.tvWealthLevelName = tvWealthLevelName;
    this.tvWealthLevelValue = tvWealthLevelValue;
    this.tvZbCurrentProgressName = tvZbCurrentProgressName;
    this.tvZbCurrentProgressValue = tvZbCurrentProgressValue;
  }

  /**
   * Returns the same root that bind received, with the narrower ConstraintLayout type that bind's
   * cast established.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the root in the layout are not
   * applied. A caller that adds this root to a container itself must supply layout params.
   */
  @NonNull
  public static FragmentHomePagePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params are built from it, but always with
   * attach set to false. Attaching happens afterwards through addView, and only when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentHomePagePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_page_people, parent, false);
    // This is the only place parent is dereferenced, so parent may be null only while
    // attachToParent is false; true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView, in the same order as the field declarations, and
   * builds the binding only after every lookup succeeds. rootView must be this layout's
   * ConstraintLayout root; otherwise the cast before the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHomePagePeopleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      // Each step writes id before its lookup, so on a break id still holds the one that failed.
      // Example: if clCf and clCfAndZb are found but the R.id.m5 lookup returns null, the block
      // exits with id equal to R.id.m5, no later lookup runs, and the message names that resource.
      id = R.id.m3;
      // findChildViewById takes its return type from this variable. A view of another class under
      // this id throws ClassCastException at this assignment instead of taking the missing-view
      // path.
      ConstraintLayout clCf = ViewBindings.findChildViewById(rootView, id);
      if (clCf == null) {
        break missingId;
      }

      id = R.id.m4;
      ConstraintLayout clCfAndZb = ViewBindings.findChildViewById(rootView, id);
      if (clCfAndZb == null) {
        break missingId;
      }

      id = R.id.m5;
      ConstraintLayout clCfPositive = ViewBindings.findChildViewById(rootView, id);
      if (clCfPositive == null) {
        break missingId;
      }

      id = R.id.m6;
      ConstraintLayout clCfProgress = ViewBindings.findChildViewById(rootView, id);
      if (clCfProgress == null) {
        break missingId;
      }

      id = R.id.mq;
      ConstraintLayout clFansAndRankingGroup = ViewBindings.findChildViewById(rootView, id);
      if (clFansAndRankingGroup == null) {
        break missingId;
      }

      id = R.id.mv;
      ConstraintLayout clGiftHall = ViewBindings.findChildViewById(rootView, id);
      if (clGiftHall == null) {
        break missingId;
      }

      id = R.id.o5;
      ConstraintLayout clZb = ViewBindings.findChildViewById(rootView, id);
      if (clZb == null) {
        break missingId;
      }

      id = R.id.o6;
      ConstraintLayout clZbPositive = ViewBindings.findChildViewById(rootView, id);
      if (clZbPositive == null) {
        break missingId;
      }

      id = R.id.o7;
      ConstraintLayout clZbProgress = ViewBindings.findChildViewById(rootView, id);
      if (clZbProgress == null) {
        break missingId;
      }

      // The FlexboxLayout type comes from an external layout library, so that library must be
      // present at runtime for this lookup and the class to load.
      id = R.id.zh;
      FlexboxLayout flexboxUserInterestTagContent = ViewBindings.findChildViewById(rootView, id);
      if (flexboxUserInterestTagContent == null) {
        break missingId;
      }

      // The three avatar lookups run in suffix order 1, 2, 3, so when several are missing only the
      // lowest-numbered one is reported.
      id = R.id.adb;
      PRhCircleImageView ivContributionAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar1 == null) {
        break missingId;
      }

      id = R.id.adc;
      PRhCircleImageView ivContributionAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar2 == null) {
        break missingId;
      }

      id = R.id.add;
      PRhCircleImageView ivContributionAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivContributionAvatar3 == null) {
        break missingId;
      }

      id = R.id.aef;
      BLImageView ivFansItem = ViewBindings.findChildViewById(rootView, id);
      if (ivFansItem == null) {
        break missingId;
      }

      // The fans rank views follow the same rule: ivFansRank1 is checked before 2 and 3, and the
      // first null stops the whole method.
      id = R.id.aeh;
      PRhCircleImageView ivFansRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFansRank1 == null) {
        break missingId;
      }

      id = R.id.aej;
      PRhCircleImageView ivFansRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFansRank2 == null) {
        break missingId;
      }

      id = R.id.ael;
      PRhCircleImageView ivFansRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFansRank3 == null) {
        break missingId;
      }

      id = R.id.afc;
      ImageView ivGiftHallMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftHallMore == null) {
        break missingId;
      }

      id = R.id.aio;
      BLImageView ivRankingItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingItem == null) {
        break missingId;
      }

      id = R.id.ap3;
      LinearLayout llGiftHallImg = ViewBindings.findChildViewById(rootView, id);
      if (llGiftHallImg == null) {
        break missingId;
      }

      id = R.id.ard;
      FrameLayout luckyLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckyLevelLayout == null) {
        break missingId;
      }

      id = R.id.are;
      ConstraintLayout luckyPositive = ViewBindings.findChildViewById(rootView, id);
      if (luckyPositive == null) {
        break missingId;
      }

      id = R.id.arf;
      ConstraintLayout luckyProgress = ViewBindings.findChildViewById(rootView, id);
      if (luckyProgress == null) {
        break missingId;
      }

      // The three ProgressBar lookups sit between the layout containers and the TextViews,
      // following field declaration order rather than any grouping by id.
      id = R.id.arg;
      ProgressBar luckyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (luckyProgressBar == null) {
        break missingId;
      }

      id = R.id.azp;
      ProgressBar progressBarCf = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCf == null) {
        break missingId;
      }

      id = R.id.azu;
      ProgressBar progressBarZb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarZb == null) {
        break missingId;
      }

      // From here the lookups cover the TextView fields. Only the presence and class of each view
      // are checked, not its text or visibility.
      id = R.id.bqr;
      TextView tvCfCurrentProgressName = ViewBindings.findChildViewById(rootView, id);
      if (tvCfCurrentProgressName == null) {
        break missingId;
      }

      id = R.id.bqs;
      TextView tvCfCurrentProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCfCurrentProgressValue == null) {
        break missingId;
      }

      id = R.id.bhv;
      TextView tvContentIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvContentIntroduce == null) {
        break missingId;
      }

      id = R.id.bru;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.bt_;
      TextView tvFansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupName == null) {
        break missingId;
      }

      id = R.id.btr;
      TextView tvGiftHallNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHallNum == null) {
        break missingId;
      }

      id = R.id.bts;
      TextView tvGiftHallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftHallTitle == null) {
        break missingId;
      }

      id = R.id.bvq;
      TextView tvLiveLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLevelName == null) {
        break missingId;
      }

      id = R.id.bvr;
      TextView tvLiveLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLevelValue == null) {
        break missingId;
      }

      // The lucky level and lucky progress TextViews are looked up after the live level ones,
      // following field order; the error on a missing one names the first of them to fail.
      id = R.id.bkl;
      TextView tvLuckyLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyLevelName == null) {
        break missingId;
      }

      id = R.id.bkm;
      TextView tvLuckyLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyLevelValue == null) {
        break missingId;
      }

      id = R.id.bkn;
      TextView tvLuckyProgressName = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyProgressName == null) {
        break missingId;
      }

      id = R.id.bko;
      TextView tvLuckyProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyProgressValue == null) {
        break missingId;
      }

      id = R.id.c2s;
      TextView tvUserInterestTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInterestTagTitle == null) {
        break missingId;
      }

      id = R.id.c2w;
      TextView tvUserSignatureName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSignatureName == null) {
        break missingId;
      }

      id = R.id.c3_;
      TextView tvWealthLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevelName == null) {
        break missingId;
      }

      id = R.id.c3a;
      TextView tvWealthLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevelValue == null) {
        break missingId;
      }

      id = R.id.c3f;
      TextView tvZbCurrentProgressName = ViewBindings.findChildViewById(rootView, id);
      if (tvZbCurrentProgressName == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all 45 child views were found.
      id = R.id.c3g;
      TextView tvZbCurrentProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZbCurrentProgressValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException only when no child is missing. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentHomePagePeopleBinding((ConstraintLayout) rootView, clCf, clCfAndZb,
          clCfPositive, clCfProgress, clFansAndRankingGroup, clGiftHall, clZb, clZbPositive,
          clZbProgress, flexboxUserInterestTagContent, ivContributionAvatar1,
          ivContributionAvatar2, ivContributionAvatar3, ivFansItem, ivFansRank1, ivFansRank2,
          ivFansRank3, ivGiftHallMore, ivRankingItem, llGiftHallImg, luckyLevelLayout, luckyPositive,
          luckyProgress, luckyProgressBar, progressBarCf, progressBarZb, tvCfCurrentProgressName,
          tvCfCurrentProgressValue, tvContentIntroduce, tvContribution, tvFansGroupName,
          tvGiftHallNum, tvGiftHallTitle, tvLiveLevelName, tvLiveLevelValue, tvLuckyLevelName,
          tvLuckyLevelValue, tvLuckyProgressName, tvLuckyProgressValue, tvUserInterestTagTitle,
          tvUserSignatureName, tvWealthLevelName, tvWealthLevelValue, tvZbCurrentProgressName,
          tvZbCurrentProgressValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The failure is a NullPointerException whose message is
    // the fixed prefix followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
