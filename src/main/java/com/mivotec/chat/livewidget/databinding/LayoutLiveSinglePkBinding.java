package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.pk.PKProgressView;

/**
 * Binding for layout_live_single_pk.
 */
public final class LayoutLiveSinglePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgJackpotIcon;

  @NonNull
  public final ImageView ivJackpotIcon;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivMyBgJackpot;

  @NonNull
  public final ImageView ivMyJackpot;

  @NonNull
  public final ImageView ivMyResult;

  @NonNull
  public final ImageView ivOtherAvatar;

  @NonNull
  public final ImageView ivOtherBgJackpot;

  @NonNull
  public final ImageView ivOtherJackpot;

  @NonNull
  public final ImageView ivOtherResult;

  @NonNull
  public final ImageView ivSplitPk;

  @NonNull
  public final LinearLayout llJackpotContent;

  @NonNull
  public final LinearLayout llOtherJackpotContent;

  @NonNull
  public final PKProgressView pkProgressView;

  @NonNull
  public final TextView tvJackpotIncome;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvMyScore;

  @NonNull
  public final TextView tvOtherJackpotIncome;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherScore;

  @NonNull
  public final TextView tvPkTime;

  private LayoutLiveSinglePkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgJackpotIcon, @NonNull ImageView ivJackpotIcon, @NonNull ImageView ivMyAvatar, @NonNull ImageView ivMyBgJackpot, @NonNull ImageView ivMyJackpot, @NonNull ImageView ivMyResult, @NonNull ImageView ivOtherAvatar, @NonNull ImageView ivOtherBgJackpot, @NonNull ImageView ivOtherJackpot, @NonNull ImageView ivOtherResult, @NonNull ImageView ivSplitPk, @NonNull LinearLayout llJackpotContent, @NonNull LinearLayout llOtherJackpotContent, @NonNull PKProgressView pkProgressView, @NonNull TextView tvJackpotIncome, @NonNull TextView tvMyName, @NonNull TextView tvMyScore, @NonNull TextView tvOtherJackpotIncome, @NonNull TextView tvOtherName, @NonNull TextView tvOtherScore, @NonNull TextView tvPkTime) {
    this.rootView = rootView;
    this.ivBgJackpotIcon = ivBgJackpotIcon;
    this.ivJackpotIcon = ivJackpotIcon;
    this.ivMyAvatar = ivMyAvatar;
    this.ivMyBgJackpot = ivMyBgJackpot;
    this.ivMyJackpot = ivMyJackpot;
    this.ivMyResult = ivMyResult;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOtherBgJackpot = ivOtherBgJackpot;
    this.ivOtherJackpot = ivOtherJackpot;
    this.ivOtherResult = ivOtherResult;
    this.ivSplitPk = ivSplitPk;
    this.llJackpotContent = llJackpotContent;
    this.llOtherJackpotContent = llOtherJackpotContent;
    this.pkProgressView = pkProgressView;
    this.tvJackpotIncome = tvJackpotIncome;
    this.tvMyName = tvMyName;
    this.tvMyScore = tvMyScore;
    this.tvOtherJackpotIncome = tvOtherJackpotIncome;
    this.tvOtherName = tvOtherName;
    this.tvOtherScore = tvOtherScore;
    this.tvPkTime = tvPkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSinglePkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSinglePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_live_single_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSinglePkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_bg_jackpot_icon;
      ImageView ivBgJackpotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBgJackpotIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_jackpot_icon;
      ImageView ivJackpotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJackpotIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_my_avatar;
      ImageView ivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAvatar == null) {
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

      id = ViewIds.iv_my_result;
      ImageView ivMyResult = ViewBindings.findChildViewById(rootView, id);
      if (ivMyResult == null) {
        break missingId;
      }

      id = ViewIds.iv_other_avatar;
      ImageView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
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

      id = ViewIds.iv_other_result;
      ImageView ivOtherResult = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherResult == null) {
        break missingId;
      }

      id = ViewIds.iv_split_pk;
      ImageView ivSplitPk = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitPk == null) {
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

      id = ViewIds.pk_progress_view;
      PKProgressView pkProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkProgressView == null) {
        break missingId;
      }

      id = ViewIds.tv_jackpot_income;
      TextView tvJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = ViewIds.tvMyScore;
      TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMyScore == null) {
        break missingId;
      }

      id = ViewIds.tv_other_jackpot_income;
      TextView tvOtherJackpotIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherJackpotIncome == null) {
        break missingId;
      }

      id = ViewIds.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      id = ViewIds.tvOtherScore;
      TextView tvOtherScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherScore == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_time;
      TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      return new LayoutLiveSinglePkBinding((ConstraintLayout) rootView, ivBgJackpotIcon, ivJackpotIcon, ivMyAvatar, ivMyBgJackpot, ivMyJackpot, ivMyResult, ivOtherAvatar, ivOtherBgJackpot, ivOtherJackpot, ivOtherResult, ivSplitPk, llJackpotContent, llOtherJackpotContent, pkProgressView, tvJackpotIncome, tvMyName, tvMyScore, tvOtherJackpotIncome, tvOtherName, tvOtherScore, tvPkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
