/*
 * Wraps the item_pk_record_random layout, exposing its ConstraintLayout root and ten required
 * child views, which include a progress bar and score and time text views. The inflate overloads
 * create the view tree and hand its root to bind. bind resolves the children one at a time in
 * declaration order and stops at the first one that is missing. A binding therefore exists only
 * when every child was found, which is why each field can be marked non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.belviria.common.widget.GenderAgeView;

public final class ItemPkRecordRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenderAgeView genderAndAge;

  @NonNull
  public final ImageFilterView headPic;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ProgressBar progressBarPkProgress;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvLeftScore;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvRightScore;

  private ItemPkRecordRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenderAgeView genderAndAge, @NonNull ImageFilterView headPic,
      @NonNull ImageView ivResult, @NonNull ImageView level, @NonNull TextView nickname,
      @NonNull ProgressBar progressBarPkProgress, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvLeftScore, @NonNull TextView tvPkTime, @NonNull TextView tvRightScore) {
    this.rootView = rootView;
    this.genderAndAge = genderAndAge;
    this.headPic = headPic;
    this.ivResult = ivResult;
    this.level = level;
    this.nickname = nickname;
    this.progressBarPkProgress = progressBarPkProgress;
    this.tvCountryFlag = tvCountryFlag;
    this.tvLeftScore = tvLeftScore;
    this.tvPkTime = tvPkTime;
    this.tvRightScore = tvRightScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRecordRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkRecordRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the item root itself, which is what
    // bind expects. With true it would return the parent instead.
    View root = inflater.inflate(LayoutIds.item_pk_record_random, parent, false);
    // A true flag with a null parent fails here at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkRecordRandomBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested id. Breaking out of this labeled block therefore
    // carries exactly that id to the error path below.
    missingId: {
      id = ViewIds.genderAndAge;
      GenderAgeView genderAndAge = ViewBindings.findChildViewById(rootView, id);
      if (genderAndAge == null) {
        break missingId;
      }

      id = ViewIds.headPic;
      ImageFilterView headPic = ViewBindings.findChildViewById(rootView, id);
      if (headPic == null) {
        break missingId;
      }

      id = ViewIds.iv_Result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = ViewIds.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The progress bar is checked after nickname and before the text views, so if both it and
      // tv_left_score were absent, only progressBar_pk_progress would be reported.
      id = ViewIds.progressBar_pk_progress;
      ProgressBar progressBarPkProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPkProgress == null) {
        break missingId;
      }

      id = ViewIds.tvCountryFlag;
      TextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = ViewIds.tv_left_score;
      TextView tvLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScore == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_time;
      TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = ViewIds.tv_right_score;
      TextView tvRightScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScore == null) {
        break missingId;
      }

      // The constructor just stores the ten found children, plus the root cast to
      // ConstraintLayout. A non-ConstraintLayout root throws ClassCastException here instead of
      // the missing-view exception.
      return new ItemPkRecordRandomBinding((ConstraintLayout) rootView, genderAndAge, headPic,
          ivResult, level, nickname, progressBarPkProgress, tvCountryFlag, tvLeftScore, tvPkTime,
          tvRightScore);
    }
    // Resolves the failing id to its resource name, then throws a NullPointerException whose
    // message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
