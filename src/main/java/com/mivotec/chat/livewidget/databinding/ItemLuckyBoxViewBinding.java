/*
 * Binds one layout that carries two parallel sets of views, one whose names end in Countdown and
 * one without that suffix, under the ConstraintLayouts clCountdown and clInitiate. bind is the
 * only place references are resolved. It checks each required id in a fixed order, stops at the
 * first one absent and throws with its resource name; otherwise it passes every result to the
 * private constructor. The inflate overloads only build the tree and delegate to bind. No instance
 * exists unless every lookup succeeded, so each field can be read without a null check.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLView;

public final class ItemLuckyBoxViewBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot(). bind also stores the same object in
   * clItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clCountdown and clInitiate are found by id below the root, so they are containers inside the
   * card, not the card itself. Neither one's visibility is set here.
   */
  @NonNull
  public final ConstraintLayout clCountdown;

  @NonNull
  public final ConstraintLayout clInitiate;

  /**
   *  最外层布局
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * The lookup result is cast to the declared type on assignment. A view with this id of another
   * class throws ClassCastException inside bind instead of the missing-view exception.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivAvatarCountdown;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinCountdown;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftCountdown;

  @NonNull
  public final ImageView ivLuckyBox;

  @NonNull
  public final ImageView ivLuckyBoxCountdown;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llCostCountdown;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llNumberCountdown;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCoinCountdown;

  /**
   * Most text fields come in pairs, a name without the suffix plus its Countdown twin, and each
   * half is resolved by its own id. Both must be present, or bind fails.
   */
  @NonNull
  public final TextView tvConditionsOfParticipationName;

  @NonNull
  public final TextView tvConditionsOfParticipationNameCountdown;

  /**
   * This field has no counterpart without the suffix, while tvHint and tvNext have no Countdown
   * twin. The two sets are not exact mirrors, so code written for one set cannot assume the other
   * has the same members.
   */
  @NonNull
  public final TextView tvConditionsOfParticipationStateCountdown;

  @NonNull
  public final TextView tvConditionsOfParticipationValue;

  @NonNull
  public final TextView tvConditionsOfParticipationValueCountdown;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostCountdown;

  /**
   * tvHint and tvNext exist only once in the layout, with no Countdown variant.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNumberName;

  @NonNull
  public final TextView tvNumberNameCountdown;

  @NonNull
  public final AppCompatTextView tvNumberValue;

  @NonNull
  public final AppCompatTextView tvNumberValueCountdown;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCountdown;

  /**
   * vLine and vLineCountdown are typed as plain View, so any view class carrying these ids passes
   * the cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineCountdown;

  /**
   * The stroke views are cast to BLView. A layout that uses another class for these ids makes bind
   * fail with ClassCastException.
   */
  @NonNull
  public final BLView vStroke;

  @NonNull
  public final BLView vStrokeCountdown;

  /**
   * The constructor is private, so only bind builds instances. Many parameters share a type, so
   * two swapped arguments in the call from bind would still compile and silently bind the wrong
   * views.
   */
  private ItemLuckyBoxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountdown, @NonNull ConstraintLayout clInitiate,
      @NonNull ConstraintLayout clItem, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivAvatarCountdown, @NonNull ImageView ivCoin,
      @NonNull ImageView ivCoinCountdown, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftCountdown, @NonNull ImageView ivLuckyBox,
      @NonNull ImageView ivLuckyBoxCountdown, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llCostCountdown, @NonNull LinearLayout llNumber,
      @NonNull LinearLayout llNumberCountdown, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCoinCountdown, @NonNull TextView tvConditionsOfParticipationName,
      @NonNull TextView tvConditionsOfParticipationNameCountdown,
      @NonNull TextView tvConditionsOfParticipationStateCountdown,
      @NonNull TextView tvConditionsOfParticipationValue,
      @NonNull TextView tvConditionsOfParticipationValueCountdown, @NonNull TextView tvCost,
      @NonNull TextView tvCostCountdown, @NonNull TextView tvHint, @NonNull TextView tvNext,
      @NonNull TextView tvNumberName, @NonNull TextView tvNumberNameCountdown,
      @NonNull AppCompatTextView tvNumberValue,
      @NonNull AppCompatTextView tvNumberValueCountdown, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCountdown, @NonNull View vLine, @NonNull View vLineCountdown,
      @NonNull BLView vStroke, @NonNull BLView vStrokeCountdown) {
    this.rootView = rootView;
    this.clCountdown = clCountdown;
    this.clInitiate = clInitiate;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivAvatarCountdown = ivAvatarCountdown;
    this.ivCoin = ivCoin;
    this.ivCoinCountdown = ivCoinCountdown;
    this.ivGift = ivGift;
    this.ivGiftCountdown = ivGiftCountdown;
    this.ivLuckyBox = ivLuckyBox;
    this.ivLuckyBoxCountdown = ivLuckyBoxCountdown;
    this.llCost = llCost;
    this.llCostCountdown = llCostCountdown;
    this.llNumber = llNumber;
    this.llNumberCountdown = llNumberCountdown;
    this.tvCoin = tvCoin;
    this.tvCoinCountdown = tvCoinCountdown;
    this.tvConditionsOfParticipationName = tvConditionsOfParticipationName;
    this.tvConditionsOfParticipationNameCountdown = tvConditionsOfParticipationNameCountdown;
    this.tvConditionsOfParticipationStateCountdown = tvConditionsOfParticipationStateCountdown;
    this.tvConditionsOfParticipationValue = tvConditionsOfParticipationValue;
    this.tvConditionsOfParticipationValueCountdown = tvConditionsOfParticipationValueCountdown;
    this.tvCost = tvCost;
    this.tvCostCountdown = tvCostCountdown;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
    this.tvNumberName = tvNumberName;
    this.tvNumberNameCountdown = tvNumberNameCountdown;
    this.tvNumberValue = tvNumberValue;
    this.tvNumberValueCountdown = tvNumberValueCountdown;
    this.tvTime = tvTime;
    this.tvTimeCountdown = tvTimeCountdown;
    this.vLine = vLine;
    this.vLineCountdown = vLineCountdown;
    this.vStroke = vStroke;
    this.vStrokeCountdown = vStrokeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot() returns the same ConstraintLayout held in clItem.
    return rootView;
  }

  @NonNull
  public static ItemLuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so layout params are built for it. Attaching happens by
    // hand on the next lines, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_lucky_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyBoxViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup break to the shared throw after it. A full
    // success returns from inside the block and never reaches the throw.
    missingId: {
      // id is assigned before each lookup, so after a break it holds the id of the first view not
      // found. For example, with both iv_gift and tv_hint absent, only iv_gift is reported.
      id = ViewIds.cl_countdown;
      ConstraintLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = ViewIds.cl_initiate;
      ConstraintLayout clInitiate = ViewBindings.findChildViewById(rootView, id);
      if (clInitiate == null) {
        break missingId;
      }

      // clItem is the root cast, not a lookup. It sits after two lookups, so a root of the wrong
      // type yields the missing-view exception if cl_countdown or cl_initiate is absent, and
      // ClassCastException here otherwise.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Each Countdown twin is looked up right after its counterpart, so a missing twin is
      // reported before any later view of the other set.
      id = ViewIds.iv_avatar_countdown;
      ImageFilterView ivAvatarCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCountdown == null) {
        break missingId;
      }

      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.iv_coin_countdown;
      ImageView ivCoinCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinCountdown == null) {
        break missingId;
      }

      id = ViewIds.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.iv_gift_countdown;
      ImageView ivGiftCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCountdown == null) {
        break missingId;
      }

      id = ViewIds.iv_lucky_box;
      ImageView ivLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBox == null) {
        break missingId;
      }

      id = ViewIds.iv_lucky_box_countdown;
      ImageView ivLuckyBoxCountdown = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBoxCountdown == null) {
        break missingId;
      }

      id = ViewIds.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = ViewIds.ll_cost_countdown;
      LinearLayout llCostCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCostCountdown == null) {
        break missingId;
      }

      id = ViewIds.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = ViewIds.ll_number_countdown;
      LinearLayout llNumberCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llNumberCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ViewIds.tv_coin_countdown;
      AppCompatTextView tvCoinCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCountdown == null) {
        break missingId;
      }

      // The conditions-of-participation views are checked as name, name Countdown, state
      // Countdown, value, then value Countdown. That order decides which missing id appears first
      // in the message.
      id = ViewIds.tv_conditions_of_participation_name;
      TextView tvConditionsOfParticipationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsOfParticipationName == null) {
        break missingId;
      }

      id = ViewIds.tv_conditions_of_participation_name_countdown;
      TextView tvConditionsOfParticipationNameCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsOfParticipationNameCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_conditions_of_participation_state_countdown;
      TextView tvConditionsOfParticipationStateCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsOfParticipationStateCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_conditions_of_participation_value;
      TextView tvConditionsOfParticipationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsOfParticipationValue == null) {
        break missingId;
      }

      id = ViewIds.tv_conditions_of_participation_value_countdown;
      TextView tvConditionsOfParticipationValueCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionsOfParticipationValueCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = ViewIds.tv_cost_countdown;
      TextView tvCostCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCountdown == null) {
        break missingId;
      }

      // tvHint and tvNext are required even though they have no Countdown variants. If either is
      // removed from the layout, every bind fails.
      id = ViewIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_number_name;
      TextView tvNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberName == null) {
        break missingId;
      }

      id = ViewIds.tv_number_name_countdown;
      TextView tvNumberNameCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberNameCountdown == null) {
        break missingId;
      }

      id = ViewIds.tv_number_value;
      AppCompatTextView tvNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = ViewIds.tv_number_value_countdown;
      AppCompatTextView tvNumberValueCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberValueCountdown == null) {
        break missingId;
      }

      // The time views follow the same pattern as the rest: an absent tv_time aborts the whole
      // bind, even if every Countdown view is present.
      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time_countdown;
      TextView tvTimeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountdown == null) {
        break missingId;
      }

      // vLine is the only lookup typed as plain View, so for this id only presence is checked, not
      // the class.
      id = ViewIds.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = ViewIds.v_line_countdown;
      View vLineCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vLineCountdown == null) {
        break missingId;
      }

      // BLView is inferred from the assignment, so the generic call casts the found view to it.
      id = ViewIds.v_stroke;
      BLView vStroke = ViewBindings.findChildViewById(rootView, id);
      if (vStroke == null) {
        break missingId;
      }

      id = ViewIds.v_stroke_countdown;
      BLView vStrokeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (vStrokeCountdown == null) {
        break missingId;
      }

      // rootView and clItem are the same object, passed twice. Arguments follow the constructor's
      // parameter order exactly.
      return new ItemLuckyBoxViewBinding((ConstraintLayout) rootView, clCountdown, clInitiate,
          clItem, ivAvatar, ivAvatarCountdown, ivCoin, ivCoinCountdown, ivGift, ivGiftCountdown,
          ivLuckyBox, ivLuckyBoxCountdown, llCost, llCostCountdown, llNumber, llNumberCountdown,
          tvCoin, tvCoinCountdown, tvConditionsOfParticipationName,
          tvConditionsOfParticipationNameCountdown, tvConditionsOfParticipationStateCountdown,
          tvConditionsOfParticipationValue, tvConditionsOfParticipationValueCountdown, tvCost,
          tvCostCountdown, tvHint, tvNext, tvNumberName, tvNumberNameCountdown, tvNumberValue,
          tvNumberValueCountdown, tvTime, tvTimeCountdown, vLine, vLineCountdown, vStroke,
          vStrokeCountdown);
    }
    // Reached only through a break. getResourceName gives the package-qualified name in the form
    // package:id/entry for the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the prefix followed by that resource name, so the log shows which view
    // the layout is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
