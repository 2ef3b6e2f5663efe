/*
 * Holds typed references to the sixteen child views of the fragment_pk_result_dialog_v2 layout,
 * plus its ConstraintLayout root. Both inflate overloads create the tree and delegate to bind.
 * bind resolves every child by id, one after another, and constructs the binding only when none is
 * missing. Callers then read the public final fields directly. Three lose and three win result
 * items are separate fields, so each slot is addressed by its own view id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.view.PkResultUserItem;

public final class FragmentPkResultDialogV2Binding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPkResultBg;

  @NonNull
  public final ImageFilterView ivPkResultEnd;

  @NonNull
  public final ImageFilterView ivPkResultStart;

  /**
   * One of six PkResultUserItem slots. Lose and win items are individual fields rather than a
   * collection, so code that fills them must name each slot.
   */
  @NonNull
  public final PkResultUserItem pkResultLose01;

  @NonNull
  public final PkResultUserItem pkResultLose02;

  @NonNull
  public final PkResultUserItem pkResultLose03;

  @NonNull
  public final PkResultUserItem pkResultWin01;

  @NonNull
  public final PkResultUserItem pkResultWin02;

  @NonNull
  public final PkResultUserItem pkResultWin03;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEndScore;

  @NonNull
  public final TextView tvEscape;

  @NonNull
  public final TextView tvStartScore;

  /**
   * Declared as plain View, so the lookup for this id accepts any widget type.
   */
  @NonNull
  public final View verticalLine;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the non-null annotations
   * hold for each field.
   */
  private FragmentPkResultDialogV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull Guideline guideline, @NonNull ImageView ivPkResultBg,
      @NonNull ImageFilterView ivPkResultEnd, @NonNull ImageFilterView ivPkResultStart,
      @NonNull PkResultUserItem pkResultLose01, @NonNull PkResultUserItem pkResultLose02,
      @NonNull PkResultUserItem pkResultLose03, @NonNull PkResultUserItem pkResultWin01,
      @NonNull PkResultUserItem pkResultWin02, @NonNull PkResultUserItem pkResultWin03,
      @NonNull ProgressBar progressBar, @NonNull TextView tvEndScore, @NonNull TextView tvEscape,
      @NonNull TextView tvStartScore, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.guideline = guideline;
    this.ivPkResultBg = ivPkResultBg;
    this.ivPkResultEnd = ivPkResultEnd;
    this.ivPkResultStart = ivPkResultStart;
    this.pkResultLose01 = pkResultLose01;
    this.pkResultLose02 = pkResultLose02;
    this.pkResultLose03 = pkResultLose03;
    this.pkResultWin01 = pkResultWin01;
    this.pkResultWin02 = pkResultWin02;
    this.pkResultWin03 = pkResultWin03;
    this.progressBar = progressBar;
    this.tvEndScore = tvEndScore;
    this.tvEscape = tvEscape;
    this.tvStartScore = tvStartScore;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkResultDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the root's layout_ attributes are not
    // resolved against a parent and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkResultDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attach forced to false. With attach true, the
    // inflater would return parent, and bind would look for these ids under the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_pk_result_dialog_v2, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkResultDialogV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the first failing view. Lose
    // items are checked before win items: if pk_result_lose_02 and pk_result_win_01 are both
    // missing, the message names pk_result_lose_02.
    missingId: {
      id = ViewIds.btn_ok;
      // findChildViewById is generic, so the assignment casts the result. A view with this id but
      // of an unrelated type throws ClassCastException here, not the NullPointerException below.
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_result_bg;
      ImageView ivPkResultBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultBg == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_result_end;
      ImageFilterView ivPkResultEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultEnd == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_result_start;
      ImageFilterView ivPkResultStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPkResultStart == null) {
        break missingId;
      }

      id = ViewIds.pk_result_lose_01;
      PkResultUserItem pkResultLose01 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultLose01 == null) {
        break missingId;
      }

      id = ViewIds.pk_result_lose_02;
      PkResultUserItem pkResultLose02 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultLose02 == null) {
        break missingId;
      }

      id = ViewIds.pk_result_lose_03;
      PkResultUserItem pkResultLose03 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultLose03 == null) {
        break missingId;
      }

      id = ViewIds.pk_result_win_01;
      PkResultUserItem pkResultWin01 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultWin01 == null) {
        break missingId;
      }

      id = ViewIds.pk_result_win_02;
      PkResultUserItem pkResultWin02 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultWin02 == null) {
        break missingId;
      }

      id = ViewIds.pk_result_win_03;
      PkResultUserItem pkResultWin03 = ViewBindings.findChildViewById(rootView, id);
      if (pkResultWin03 == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_end_score;
      TextView tvEndScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEndScore == null) {
        break missingId;
      }

      id = ViewIds.tv_escape;
      TextView tvEscape = ViewBindings.findChildViewById(rootView, id);
      if (tvEscape == null) {
        break missingId;
      }

      id = ViewIds.tv_start_score;
      TextView tvStartScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScore == null) {
        break missingId;
      }

      id = ViewIds.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must be a ConstraintLayout or the
      // cast fails.
      return new FragmentPkResultDialogV2Binding((ConstraintLayout) rootView, btnOk, guideline,
          ivPkResultBg, ivPkResultEnd, ivPkResultStart, pkResultLose01, pkResultLose02,
          pkResultLose03, pkResultWin01, pkResultWin02, pkResultWin03, progressBar, tvEndScore,
          tvEscape, tvStartScore, verticalLine);
    }
    // Executes only when a lookup broke out of the block. It converts id to its resource name and
    // throws, so no half-filled binding escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
