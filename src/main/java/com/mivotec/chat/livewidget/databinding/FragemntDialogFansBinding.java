/*
 * Holds typed references to the views of the layout LayoutIds.fragemnt_dialog_fans, so callers can
 * reach each child without repeated lookups. Callers either call inflate, which inflates that
 * layout and passes its root to bind, or call bind directly on a root that is already inflated.
 * bind finds each of the 56 child views by its ViewIds constant. Only when every one is found does
 * it pass them, with the root, to the private constructor, which stores them in public final
 * fields. If any child is absent, bind throws a NullPointerException naming the first missing id,
 * so it never returns a partly filled binding.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot. The constructor is private, so bind is the only way to make an instance.
 */
public final class FragemntDialogFansBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received,
   * narrowed to BLConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * All public view fields are final and set once in the constructor. If a view is later removed
   * from the hierarchy or replaced, these references still point at the old instances.
   */
  @NonNull
  public final BLLinearLayout btnJoin;

  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final BLConstraintLayout clFansNumber;

  @NonNull
  public final BLConstraintLayout clFansNumberJoin;

  @NonNull
  public final ConstraintLayout clJoin;

  @NonNull
  public final BLConstraintLayout clNextProgress;

  @NonNull
  public final TextView endAt;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * Each of the three numbered avatar slots has a Join twin and a BLView at the same rank among
   * the ivStrokeRank fields. bind requires all twelve of these views.
   */
  @NonNull
  public final ImageFilterView ivAvatarRank1;

  @NonNull
  public final ImageFilterView ivAvatarRank1Join;

  @NonNull
  public final ImageFilterView ivAvatarRank2;

  @NonNull
  public final ImageFilterView ivAvatarRank2Join;

  @NonNull
  public final ImageFilterView ivAvatarRank3;

  @NonNull
  public final ImageFilterView ivAvatarRank3Join;

  @NonNull
  public final ImageView ivEditGroupName;

  @NonNull
  public final ImageView ivFansDialogTop;

  /**
   * Like the rank slots, the group leader and me avatars each have a BLView partner declared
   * beside them. bind looks up each pair one after the other.
   */
  @NonNull
  public final ImageFilterView ivGroupLeaderAvatar;

  @NonNull
  public final BLView ivGroupLeaderStroke;

  @NonNull
  public final ImageFilterView ivMeAvatar;

  @NonNull
  public final BLView ivMeStroke;

  @NonNull
  public final ImageView ivNoJoin;

  @NonNull
  public final ImageView ivNumberMore;

  @NonNull
  public final ImageView ivNumberMoreJoin;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final BLView ivStroke;

  @NonNull
  public final BLView ivStrokeRank1;

  @NonNull
  public final BLView ivStrokeRank1Join;

  @NonNull
  public final BLView ivStrokeRank2;

  @NonNull
  public final BLView ivStrokeRank2Join;

  @NonNull
  public final BLView ivStrokeRank3;

  @NonNull
  public final BLView ivStrokeRank3Join;

  @NonNull
  public final ImageView ivUpward;

  /**
   * Several fields come in plain and Join pairs, such as llFansGroup and llFansGroupJoin. Each
   * member of a pair has its own id and its own lookup, so one cannot stand in for the other when
   * missing.
   */
  @NonNull
  public final BLLinearLayout llFansGroup;

  @NonNull
  public final BLLinearLayout llFansGroupJoin;

  @NonNull
  public final ProgressBar progressBarLevel;

  /**
   * The two RecyclerViews are only located by this class. It sets no adapter or layout manager on
   * them, so a caller must supply both before either list can show items.
   */
  @NonNull
  public final RecyclerView rvEnhanceIntimacy;

  @NonNull
  public final RecyclerView rvPrivilege;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEnhanceIntimacy;

  /**
   * Declared as BLTextView rather than plain TextView, so the view with this id in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final BLTextView tvEnter;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansGroup;

  @NonNull
  public final TextView tvFansGroupJoin;

  @NonNull
  public final TextView tvFansGroupName;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLevelFrom;

  @NonNull
  public final TextView tvLevelTo;

  @NonNull
  public final TextView tvMeFans;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoJoinPrice;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberJoin;

  @NonNull
  public final TextView tvPrivilege;

  @NonNull
  public final TextView tvRight;

  /**
   * Last field in the list. Its position matches the constructor's last parameter and the last
   * lookup in bind, so adding a view means adding it in all three places.
   */
  @NonNull
  public final TextView tvXpRequires;

  private FragemntDialogFansBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout btnJoin, @NonNull ConstraintLayout clFans,
      @NonNull BLConstraintLayout clFansNumber, @NonNull BLConstraintLayout clFansNumberJoin,
      @NonNull ConstraintLayout clJoin, @NonNull BLConstraintLayout clNextProgress,
      @NonNull TextView endAt, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivAvatarRank1, @NonNull ImageFilterView ivAvatarRank1Join,
      @NonNull ImageFilterView ivAvatarRank2, @NonNull ImageFilterView ivAvatarRank2Join,
      @NonNull ImageFilterView ivAvatarRank3, @NonNull ImageFilterView ivAvatarRank3Join,
      @NonNull ImageView ivEditGroupName, @NonNull ImageView ivFansDialogTop,
      @NonNull ImageFilterView ivGroupLeaderAvatar, @NonNull BLView ivGroupLeaderStroke,
      @NonNull ImageFilterView ivMeAvatar, @NonNull BLView ivMeStroke, @NonNull ImageView ivNoJoin,
      @NonNull ImageView ivNumberMore, @NonNull ImageView ivNumberMoreJoin,
      @NonNull ImageView ivRule, @NonNull BLView ivStroke, @NonNull BLView ivStrokeRank1,
      @NonNull BLView ivStrokeRank1Join, @NonNull BLView ivStrokeRank2,
      @NonNull BLView ivStrokeRank2Join, @NonNull BLView ivStrokeRank3,
      @NonNull BLView ivStrokeRank3Join, @NonNull ImageView ivUpward,
      @NonNull BLLinearLayout llFansGroup, @NonNull BLLinearLayout llFansGroupJoin,
      @NonNull ProgressBar progressBarLevel, @NonNull RecyclerView rvEnhanceIntimacy,
      @NonNull RecyclerView rvPrivilege, @NonNull TextView tvEndTime,
      @NonNull TextView tvEnhanceIntimacy, @NonNull BLTextView tvEnter, @NonNull TextView tvFans,
      @NonNull TextView tvFansGroup, @NonNull TextView tvFansGroupJoin,
      @NonNull TextView tvFansGroupName, @NonNull TextView tvJoin, @NonNull TextView tvLeft,
      @NonNull TextView tvLevelFrom, @NonNull TextView tvLevelTo, @NonNull TextView tvMeFans,
      @NonNull TextView tvNickname, @NonNull TextView tvNoJoinPrice, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberJoin, @NonNull TextView tvPrivilege, @NonNull TextView tvRight,
      @NonNull TextView tvXpRequires) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clFans = clFans;
    this.clFansNumber = clFansNumber;
    this.clFansNumberJoin = clFansNumberJoin;
    this.clJoin = clJoin;
    this.clNextProgress = clNextProgress;
    this.endAt = endAt;
    this.ivAvatar = ivAvatar;
    this.ivAvatarRank1 = ivAvatarRank1;
    this.ivAvatarRank1Join = ivAvatarRank1Join;
    this.ivAvatarRank2 = ivAvatarRank2;
    this.ivAvatarRank2Join = ivAvatarRank2Join;
    this.ivAvatarRank3 = ivAvatarRank3;
    this.ivAvatarRank3Join = ivAvatarRank3Join;
    this.ivEditGroupName = ivEditGroupName;
    this.ivFansDialogTop = ivFansDialogTop;
    this.ivGroupLeaderAvatar = ivGroupLeaderAvatar;
    this.ivGroupLeaderStroke = ivGroupLeaderStroke;
    this.ivMeAvatar = ivMeAvatar;
    this.ivMeStroke = ivMeStroke;
    this.ivNoJoin = ivNoJoin;
    this.ivNumberMore = ivNumberMore;
    this.ivNumberMoreJoin = ivNumberMoreJoin;
    this.ivRule = ivRule;
    this.ivStroke = ivStroke;
    this.ivStrokeRank1 = ivStrokeRank1;
    this.ivStrokeRank1Join = ivStrokeRank1Join;
    this.ivStrokeRank2 = ivStrokeRank2;
    this.ivStrokeRank2Join = ivStrokeRank2Join;
    this.ivStrokeRank3 = ivStrokeRank3;
    this.ivStrokeRank3Join = ivStrokeRank3Join;
    this.ivUpward = ivUpward;
    this.llFansGroup = llFansGroup;
    this.llFansGroupJoin = llFansGroupJoin;
    this.progressBarLevel = progressBarLevel;
    this.rvEnhanceIntimacy = rvEnhanceIntimacy;
    this.rvPrivilege = rvPrivilege;
    this.tvEndTime = tvEndTime;
    this.tvEnhanceIntimacy = tvEnhanceIntimacy;
    this.tvEnter = tvEnter;
    this.tvFans = tvFans;
    this.tvFansGroup = tvFansGroup;
    this.tvFansGroupJoin = tvFansGroupJoin;
    this.tvFansGroupName = tvFansGroupName;
    this.tvJoin = tvJoin;
    this.tvLeft = tvLeft;
    this.tvLevelFrom = tvLevelFrom;
    this.tvLevelTo = tvLevelTo;
    this.tvMeFans = tvMeFans;
    this.tvNickname = tvNickname;
    this.tvNoJoinPrice = tvNoJoinPrice;
    this.tvNumber = tvNumber;
    this.tvNumberJoin = tvNumberJoin;
    this.tvPrivilege = tvPrivilege;
    this.tvRight = tvRight;
    this.tvXpRequires = tvXpRequires;
  }

  /**
   * Returns the top view of the inflated layout. It is the same object bind was given, so it is
   * the view to attach or set as content.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragemntDialogFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used for layout params during inflation. Attaching is done
   * separately, after inflation, and only on request.
   */
  @NonNull
  public static FragemntDialogFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. bind needs that root, because it casts it to BLConstraintLayout and searches beneath
    // it.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_fans, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone leaves no view unchecked: every required child is still verified by bind,
    // which can throw.
    return bind(root);
  }

  /**
   * Works on any already inflated view, as long as it is a BLConstraintLayout with all the ids
   * below under it. The search runs once, here, and the fields are never refreshed afterwards.
   */
  @NonNull
  public static FragemntDialogFansBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw, with id
    // still holding the failed lookup's id. For example, if cl_join is absent, btn_join through
    // cl_fans_number_join are found, id becomes ViewIds.cl_join, the lookup yields null, and the
    // message names that resource.
    missingId: {
      // id is set before each lookup, not after, so that at any break it names the view that was
      // just searched for.
      id = ViewIds.btn_join;
      // findChildViewById looks under rootView and returns null when no view has this id. Its
      // result type is inferred from the variable, so a view of the wrong class fails with
      // ClassCastException here instead of reaching the null check.
      BLLinearLayout btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = ViewIds.cl_fans;
      ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }

      id = ViewIds.cl_fans_number;
      BLConstraintLayout clFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (clFansNumber == null) {
        break missingId;
      }

      id = ViewIds.cl_fans_number_join;
      BLConstraintLayout clFansNumberJoin = ViewBindings.findChildViewById(rootView, id);
      if (clFansNumberJoin == null) {
        break missingId;
      }

      id = ViewIds.cl_join;
      ConstraintLayout clJoin = ViewBindings.findChildViewById(rootView, id);
      if (clJoin == null) {
        break missingId;
      }

      id = ViewIds.cl_next_progress;
      BLConstraintLayout clNextProgress = ViewBindings.findChildViewById(rootView, id);
      if (clNextProgress == null) {
        break missingId;
      }

      // Same pattern as every lookup: set id, search, break on null. Lookups stop at the first
      // absence, so later views are not searched at all once one is missing.
      id = ViewIds.endAt;
      TextView endAt = ViewBindings.findChildViewById(rootView, id);
      if (endAt == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_1;
      ImageFilterView ivAvatarRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank1 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_1_join;
      ImageFilterView ivAvatarRank1Join = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank1Join == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_2;
      ImageFilterView ivAvatarRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank2 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_2_join;
      ImageFilterView ivAvatarRank2Join = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank2Join == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_3;
      ImageFilterView ivAvatarRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank3 == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar_rank_3_join;
      ImageFilterView ivAvatarRank3Join = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank3Join == null) {
        break missingId;
      }

      id = ViewIds.iv_editGroupName;
      ImageView ivEditGroupName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditGroupName == null) {
        break missingId;
      }

      id = ViewIds.iv_fans_dialog_top;
      ImageView ivFansDialogTop = ViewBindings.findChildViewById(rootView, id);
      if (ivFansDialogTop == null) {
        break missingId;
      }

      id = ViewIds.iv_group_leader_avatar;
      ImageFilterView ivGroupLeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupLeaderAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_group_leader_stroke;
      BLView ivGroupLeaderStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupLeaderStroke == null) {
        break missingId;
      }

      id = ViewIds.iv_me_avatar;
      ImageFilterView ivMeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMeAvatar == null) {
        break missingId;
      }

      id = ViewIds.iv_me_stroke;
      BLView ivMeStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivMeStroke == null) {
        break missingId;
      }

      id = ViewIds.iv_no_join;
      ImageView ivNoJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNoJoin == null) {
        break missingId;
      }

      id = ViewIds.iv_number_more;
      ImageView ivNumberMore = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberMore == null) {
        break missingId;
      }

      id = ViewIds.iv_number_more_join;
      ImageView ivNumberMoreJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberMoreJoin == null) {
        break missingId;
      }

      id = ViewIds.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      // ivStroke is looked up separately from the ranked stroke views that follow. Each of them
      // needs its own id in the layout.
      id = ViewIds.iv_stroke;
      BLView ivStroke = ViewBindings.findChildViewById(rootView, id);
      if (ivStroke == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_1;
      BLView ivStrokeRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank1 == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_1_join;
      BLView ivStrokeRank1Join = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank1Join == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_2;
      BLView ivStrokeRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank2 == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_2_join;
      BLView ivStrokeRank2Join = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank2Join == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_3;
      BLView ivStrokeRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank3 == null) {
        break missingId;
      }

      id = ViewIds.iv_stroke_rank_3_join;
      BLView ivStrokeRank3Join = ViewBindings.findChildViewById(rootView, id);
      if (ivStrokeRank3Join == null) {
        break missingId;
      }

      id = ViewIds.iv_upward;
      ImageView ivUpward = ViewBindings.findChildViewById(rootView, id);
      if (ivUpward == null) {
        break missingId;
      }

      id = ViewIds.ll_fans_group;
      BLLinearLayout llFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (llFansGroup == null) {
        break missingId;
      }

      id = ViewIds.ll_fans_group_join;
      BLLinearLayout llFansGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (llFansGroupJoin == null) {
        break missingId;
      }

      id = ViewIds.progressBar_level;
      ProgressBar progressBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevel == null) {
        break missingId;
      }

      // A RecyclerView found here is returned as-is. Items only appear once the caller configures
      // it.
      id = ViewIds.rv_enhance_intimacy;
      RecyclerView rvEnhanceIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (rvEnhanceIntimacy == null) {
        break missingId;
      }

      id = ViewIds.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = ViewIds.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ViewIds.tv_enhance_intimacy;
      TextView tvEnhanceIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceIntimacy == null) {
        break missingId;
      }

      // The lookup result is assigned to a BLTextView variable, so a plain TextView with this id
      // throws ClassCastException at this line, not later at use.
      id = ViewIds.tv_enter;
      BLTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = ViewIds.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group;
      TextView tvFansGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroup == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_join;
      TextView tvFansGroupJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupJoin == null) {
        break missingId;
      }

      id = ViewIds.tv_fans_group_name;
      TextView tvFansGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvFansGroupName == null) {
        break missingId;
      }

      id = ViewIds.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ViewIds.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_level_from;
      TextView tvLevelFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelFrom == null) {
        break missingId;
      }

      id = ViewIds.tv_level_to;
      TextView tvLevelTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTo == null) {
        break missingId;
      }

      id = ViewIds.tv_me_fans;
      TextView tvMeFans = ViewBindings.findChildViewById(rootView, id);
      if (tvMeFans == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.tv_no_join_price;
      TextView tvNoJoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoJoinPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_number_join;
      TextView tvNumberJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberJoin == null) {
        break missingId;
      }

      id = ViewIds.tv_privilege;
      TextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      id = ViewIds.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Final check. Passing it means all 56 lookups returned non-null views.
      id = ViewIds.tv_xp_requires;
      TextView tvXpRequires = ViewBindings.findChildViewById(rootView, id);
      if (tvXpRequires == null) {
        break missingId;
      }

      // The cast of rootView comes only after all lookups. If the root is of another type and a
      // child is also missing, the missing child is reported first; with all children present, the
      // cast itself throws ClassCastException.
      return new FragemntDialogFansBinding((BLConstraintLayout) rootView, btnJoin, clFans,
          clFansNumber, clFansNumberJoin, clJoin, clNextProgress, endAt, ivAvatar, ivAvatarRank1,
          ivAvatarRank1Join, ivAvatarRank2, ivAvatarRank2Join, ivAvatarRank3, ivAvatarRank3Join,
          ivEditGroupName, ivFansDialogTop, ivGroupLeaderAvatar, ivGroupLeaderStroke, ivMeAvatar,
          ivMeStroke, ivNoJoin, ivNumberMore, ivNumberMoreJoin, ivRule, ivStroke, ivStrokeRank1,
          ivStrokeRank1Join, ivStrokeRank2, ivStrokeRank2Join, ivStrokeRank3, ivStrokeRank3Join,
          ivUpward, llFansGroup, llFansGroupJoin, progressBarLevel, rvEnhanceIntimacy, rvPrivilege,
          tvEndTime, tvEnhanceIntimacy, tvEnter, tvFans, tvFansGroup, tvFansGroupJoin,
          tvFansGroupName, tvJoin, tvLeft, tvLevelFrom, tvLevelTo, tvMeFans, tvNickname,
          tvNoJoinPrice, tvNumber, tvNumberJoin, tvPrivilege, tvRight, tvXpRequires);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so it surfaces at binding time instead
    // of as a null field later. Nothing in this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
