/*
 * Wraps one inflated layout, LayoutIds.fragemnt_dialog_wish, and exposes its root plus fifty-two
 * views below it as typed, final, non-null fields. Callers either use inflate, which inflates the
 * layout and then hands the result to bind, or call bind directly on a view tree they already
 * hold. bind looks up each view by its ViewIds constant in a fixed order, and the first lookup
 * that returns null aborts the whole bind with a NullPointerException naming that ID. A binding
 * object therefore only exists when every view was found, and its references never change
 * afterwards.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * Implements the ViewBinding contract, whose single required method is getRoot; the instance is
 * created only through the static factories below, because the constructor is private.
 */
public final class FragemntDialogWishBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot read it as a field the way
   * they read the child views; it is the exact view object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here on is assigned exactly once in the constructor, and bind rejects
   * a null for each of them first, so code holding a binding can dereference any field without a
   * null check.
   */
  @NonNull
  public final BLConstraintLayout clChangeWish;

  @NonNull
  public final ConstraintLayout clRankAction;

  @NonNull
  public final BLConstraintLayout clRule;

  @NonNull
  public final ConstraintLayout clSatisfyWish;

  @NonNull
  public final ConstraintLayout clWish;

  /**
   * ImageFilterView is the constraintlayout utility image view, not a plain ImageView; the four
   * fields declared with it (this one, ivFirst, ivSecond, ivThird) must keep that type in the
   * layout or the lookup assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivAnchorAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinWish;

  /**
   * Fields ending in Back, such as this one, are separate views with their own IDs from their
   * counterparts without the suffix, so setting an image or text on one leaves the other
   * untouched.
   */
  @NonNull
  public final ImageView ivCoinWishBack;

  @NonNull
  public final ImageView ivDetails;

  @NonNull
  public final ImageFilterView ivFirst;

  @NonNull
  public final ImageView ivFirstBg;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftWish;

  @NonNull
  public final ImageView ivGiftWishBack;

  @NonNull
  public final ImageView ivRankMore;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivRuleBack;

  @NonNull
  public final ImageFilterView ivSecond;

  @NonNull
  public final ImageView ivSecondBg;

  @NonNull
  public final ImageFilterView ivThird;

  @NonNull
  public final ImageView ivThirdBg;

  @NonNull
  public final BLConstraintLayout llContent;

  @NonNull
  public final BLConstraintLayout llContentWish;

  @NonNull
  public final BLConstraintLayout llContentWishBack;

  @NonNull
  public final ProgressBar progressBarWish;

  @NonNull
  public final ProgressBar progressBarWishBack;

  @NonNull
  public final AppCompatTextView tvChangeWish;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final TextView tvCoinWish;

  @NonNull
  public final TextView tvCoinWishBack;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvFinishDown;

  @NonNull
  public final AppCompatTextView tvFulfillYourWishTodayName;

  @NonNull
  public final TextView tvFulfillYourWishTodayValue;

  @NonNull
  public final TextView tvGiftNameWish;

  @NonNull
  public final TextView tvGiftNameWishBack;

  @NonNull
  public final AppCompatTextView tvLastPlaceName;

  @NonNull
  public final TextView tvLastPlaceValue;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressBack;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final AppCompatTextView tvSatisfyWish;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalBack;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final BLTextView tvWishPatronSaint;

  /**
   * Private so that bind is the only way to build an instance. Arguments are matched by position
   * against the call in bind, and many neighbouring parameters share a type, for example the run
   * of TextView parameters, so swapping two of them compiles and then silently wires a field to
   * the wrong view.
   */
  private FragemntDialogWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout clChangeWish, @NonNull ConstraintLayout clRankAction,
      @NonNull BLConstraintLayout clRule, @NonNull ConstraintLayout clSatisfyWish,
      @NonNull ConstraintLayout clWish, @NonNull ImageFilterView ivAnchorAvatar,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoin, @NonNull ImageView ivCoinWish,
      @NonNull ImageView ivCoinWishBack, @NonNull ImageView ivDetails,
      @NonNull ImageFilterView ivFirst, @NonNull ImageView ivFirstBg, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftWish, @NonNull ImageView ivGiftWishBack,
      @NonNull ImageView ivRankMore, @NonNull ImageView ivRotate, @NonNull ImageView ivRuleBack,
      @NonNull ImageFilterView ivSecond, @NonNull ImageView ivSecondBg,
      @NonNull ImageFilterView ivThird, @NonNull ImageView ivThirdBg,
      @NonNull BLConstraintLayout llContent, @NonNull BLConstraintLayout llContentWish,
      @NonNull BLConstraintLayout llContentWishBack, @NonNull ProgressBar progressBarWish,
      @NonNull ProgressBar progressBarWishBack, @NonNull AppCompatTextView tvChangeWish,
      @NonNull AppCompatTextView tvCoin, @NonNull TextView tvCoinWish,
      @NonNull TextView tvCoinWishBack, @NonNull BLTextView tvContent, @NonNull TextView tvFinish,
      @NonNull TextView tvFinishDown, @NonNull AppCompatTextView tvFulfillYourWishTodayName,
      @NonNull TextView tvFulfillYourWishTodayValue, @NonNull TextView tvGiftNameWish,
      @NonNull TextView tvGiftNameWishBack, @NonNull AppCompatTextView tvLastPlaceName,
      @NonNull TextView tvLastPlaceValue, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressBack, @NonNull TextView tvRank,
      @NonNull AppCompatTextView tvSatisfyWish, @NonNull TextView tvTimeName,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalBack, @NonNull TextView tvWish,
      @NonNull BLTextView tvWishPatronSaint) {
    this.rootView = rootView;
    this.clChangeWish = clChangeWish;
    this.clRankAction = clRankAction;
    this.clRule = clRule;
    this.clSatisfyWish = clSatisfyWish;
    this.clWish = clWish;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivCoinWish = ivCoinWish;
    this.ivCoinWishBack = ivCoinWishBack;
    this.ivDetails = ivDetails;
    this.ivFirst = ivFirst;
    this.ivFirstBg = ivFirstBg;
    this.ivGift = ivGift;
    this.ivGiftWish = ivGiftWish;
    this.ivGiftWishBack = ivGiftWishBack;
    this.ivRankMore = ivRankMore;
    this.ivRotate = ivRotate;
    this.ivRuleBack = ivRuleBack;
    this.ivSecond = ivSecond;
    this.ivSecondBg = ivSecondBg;
    this.ivThird = ivThird;
    this.ivThirdBg = ivThirdBg;
    this.llContent = llContent;
    this.llContentWish = llContentWish;
    this.llContentWishBack = llContentWishBack;
    this.progressBarWish = progressBarWish;
    this.progressBarWishBack = progressBarWishBack;
    this.tvChangeWish = tvChangeWish;
    this.tvCoin = tvCoin;
    this.tvCoinWish = tvCoinWish;
    this.tvCoinWishBack = tvCoinWishBack;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvFinishDown = tvFinishDown;
    this.tvFulfillYourWishTodayName = tvFulfillYourWishTodayName;
    this.tvFulfillYourWishTodayValue = tvFulfillYourWishTodayValue;
    this.tvGiftNameWish = tvGiftNameWish;
    this.tvGiftNameWishBack = tvGiftNameWishBack;
    this.tvLastPlaceName = tvLastPlaceName;
    this.tvLastPlaceValue = tvLastPlaceValue;
    this.tvProgress = tvProgress;
    this.tvProgressBack = tvProgressBack;
    this.tvRank = tvRank;
    this.tvSatisfyWish = tvSatisfyWish;
    this.tvTimeName = tvTimeName;
    this.tvTimeValue = tvTimeValue;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalBack = tvTotalBack;
    this.tvWish = tvWish;
    this.tvWishPatronSaint = tvWishPatronSaint;
  }

  /**
   * Returns the top of the bound hierarchy, the same object that was given to bind; when inflate
   * ran with attachToParent true, this is the view that was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching. With a null parent,
   * LayoutInflater cannot build LayoutParams from a parent, so the layout_ attributes on the root
   * element are not applied until the caller adds the view to a container.
   */
  @NonNull
  public static FragemntDialogWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used only so the inflater can build matching LayoutParams for
   * the root. Attaching is done separately, and passing attachToParent true requires a non-null
   * parent, because parent.addView is then called on it directly.
   */
  @NonNull
  public static FragemntDialogWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent. bind needs that root, because it casts the view to ConstraintLayout and searches
    // beneath it.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_wish, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if a required view is missing, the root has already
      // been added to the parent when the NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the root of an already inflated copy of the layout. That root must be a
   * ConstraintLayout, or the cast in the final constructor call throws a ClassCastException, and
   * only after every lookup has succeeded. Lookups go through ViewBindings.findChildViewById,
   * which searches the views below rootView and not rootView itself.
   */
  @NonNull
  public static FragemntDialogWishBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below still knows which
    // ID was being looked up when the search failed.
    int id;
    // Each break out of this labeled block skips the return at its end and lands on the error path
    // after it; reaching the end of the block means all fifty-two views were found.
    missingId: {
      // The ID is stored in id before each lookup, not afterwards. This order matters: if the
      // lookup then returns null, the break leaves id holding exactly the ID that failed, which is
      // what the error message reports.
      id = ViewIds.cl_Change_wish;
      BLConstraintLayout clChangeWish = ViewBindings.findChildViewById(rootView, id);
      if (clChangeWish == null) {
        break missingId;
      }

      id = ViewIds.cl_rank_action;
      ConstraintLayout clRankAction = ViewBindings.findChildViewById(rootView, id);
      if (clRankAction == null) {
        break missingId;
      }

      id = ViewIds.cl_rule;
      BLConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = ViewIds.cl_Satisfy_wish;
      ConstraintLayout clSatisfyWish = ViewBindings.findChildViewById(rootView, id);
      if (clSatisfyWish == null) {
        break missingId;
      }

      id = ViewIds.cl_wish;
      ConstraintLayout clWish = ViewBindings.findChildViewById(rootView, id);
      if (clWish == null) {
        break missingId;
      }

      id = ViewIds.iv_anchor_avatar;
      ImageFilterView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing view is reported. For example, if
      // both iv_close and tv_title were absent, the exception would name iv_close, because its
      // lookup comes earlier and ends the block before tv_title is tried.
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.iv_coin_wish;
      ImageView ivCoinWish = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinWish == null) {
        break missingId;
      }

      id = ViewIds.iv_coin_wish_back;
      ImageView ivCoinWishBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinWishBack == null) {
        break missingId;
      }

      id = ViewIds.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = ViewIds.iv_first;
      ImageFilterView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = ViewIds.iv_first_bg;
      ImageView ivFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBg == null) {
        break missingId;
      }

      id = ViewIds.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_wish;
      ImageView ivGiftWish = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWish == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_wish_back;
      ImageView ivGiftWishBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWishBack == null) {
        break missingId;
      }

      id = ViewIds.iv_rank_more;
      ImageView ivRankMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRankMore == null) {
        break missingId;
      }

      id = ViewIds.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = ViewIds.iv_rule_back;
      ImageView ivRuleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleBack == null) {
        break missingId;
      }

      id = ViewIds.iv_second;
      ImageFilterView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = ViewIds.iv_second_bg;
      ImageView ivSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondBg == null) {
        break missingId;
      }

      id = ViewIds.iv_third;
      ImageFilterView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = ViewIds.iv_third_bg;
      ImageView ivThirdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdBg == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      BLConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_content_wish;
      BLConstraintLayout llContentWish = ViewBindings.findChildViewById(rootView, id);
      if (llContentWish == null) {
        break missingId;
      }

      id = ViewIds.ll_content_wish_back;
      BLConstraintLayout llContentWishBack = ViewBindings.findChildViewById(rootView, id);
      if (llContentWishBack == null) {
        break missingId;
      }

      // Each lookup result is assigned straight to the field's declared type, here ProgressBar. A
      // view with this ID but an unrelated class in the layout therefore throws a
      // ClassCastException at this assignment instead of breaking to the missing-ID path.
      id = ViewIds.progressBar_wish;
      ProgressBar progressBarWish = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWish == null) {
        break missingId;
      }

      id = ViewIds.progressBar_wish_back;
      ProgressBar progressBarWishBack = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWishBack == null) {
        break missingId;
      }

      id = ViewIds.tv_Change_wish;
      AppCompatTextView tvChangeWish = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWish == null) {
        break missingId;
      }

      id = ViewIds.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_wish;
      TextView tvCoinWish = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinWish == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_wish_back;
      TextView tvCoinWishBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinWishBack == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = ViewIds.tv_finish_down;
      TextView tvFinishDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDown == null) {
        break missingId;
      }

      id = ViewIds.tv_Fulfill_your_wish_today_name;
      AppCompatTextView tvFulfillYourWishTodayName = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfillYourWishTodayName == null) {
        break missingId;
      }

      id = ViewIds.tv_Fulfill_your_wish_today_value;
      TextView tvFulfillYourWishTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFulfillYourWishTodayValue == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_name_wish;
      TextView tvGiftNameWish = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNameWish == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_name_wish_back;
      TextView tvGiftNameWishBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNameWishBack == null) {
        break missingId;
      }

      id = ViewIds.tv_Last_place_name;
      AppCompatTextView tvLastPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlaceName == null) {
        break missingId;
      }

      id = ViewIds.tv_Last_place_value;
      TextView tvLastPlaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlaceValue == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = ViewIds.tv_progress_back;
      TextView tvProgressBack = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBack == null) {
        break missingId;
      }

      id = ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = ViewIds.tv_Satisfy_wish;
      AppCompatTextView tvSatisfyWish = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfyWish == null) {
        break missingId;
      }

      id = ViewIds.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = ViewIds.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_total_back;
      TextView tvTotalBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBack == null) {
        break missingId;
      }

      id = ViewIds.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // Last of the fifty-two lookups; once this check passes, every local variable handed to the
      // constructor below is non-null.
      id = ViewIds.tv_Wish_patron_saint;
      BLTextView tvWishPatronSaint = ViewBindings.findChildViewById(rootView, id);
      if (tvWishPatronSaint == null) {
        break missingId;
      }

      // Only reached when no break fired. The cast to ConstraintLayout is the one place where the
      // root's own type is checked, and the argument order must stay aligned with the private
      // constructor's parameter list.
      return new FragemntDialogWishBinding((ConstraintLayout) rootView, clChangeWish, clRankAction,
          clRule, clSatisfyWish, clWish, ivAnchorAvatar, ivClose, ivCoin, ivCoinWish, ivCoinWishBack,
          ivDetails, ivFirst, ivFirstBg, ivGift, ivGiftWish, ivGiftWishBack, ivRankMore, ivRotate,
          ivRuleBack, ivSecond, ivSecondBg, ivThird, ivThirdBg, llContent, llContentWish,
          llContentWishBack, progressBarWish, progressBarWishBack, tvChangeWish, tvCoin, tvCoinWish,
          tvCoinWishBack, tvContent, tvFinish, tvFinishDown, tvFulfillYourWishTodayName,
          tvFulfillYourWishTodayValue, tvGiftNameWish, tvGiftNameWishBack, tvLastPlaceName,
          tvLastPlaceValue, tvProgress, tvProgressBack, tvRank, tvSatisfyWish, tvTimeName,
          tvTimeValue, tvTitle, tvTotal, tvTotalBack, tvWish, tvWishPatronSaint);
    }
    // Turns the numeric ID left in id by the failed lookup into its full resource name, in the
    // package:type/entry form, so the message names the layout ID instead of a raw integer. If the
    // ID has no resource name in these Resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with a NullPointerException carrying the prefix plus the resource name, for
    // example the prefix followed by the name of iv_close when that lookup failed. No binding is
    // returned in this case, so callers never receive a partially filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
