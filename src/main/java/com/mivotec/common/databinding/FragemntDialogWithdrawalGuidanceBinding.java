/*
 * Gives typed access to every view of the fragemnt_dialog_withdrawal_guidance layout, whose root
 * is a ConstraintLayout. Callers either use an inflate overload, which builds the layout and hands
 * its root to bind, or call bind on a view tree that is already inflated. bind looks up all
 * thirteen child views by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. The fields are final, so one binding stays tied to the single
 * view tree it was built from.
 */
package com.mivotec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragemntDialogWithdrawalGuidanceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDifference;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final ImageView ivTotal;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDifferenceNumber;

  /**
   * BLTextView comes from com.noober.background. The generic findChildViewById result is cast on
   * assignment, so a view of another class at this id throws ClassCastException instead of
   * reaching the null check.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances come only from bind, which passes a non-null reference for every view.
   */
  private FragemntDialogWithdrawalGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivContent,
      @NonNull ImageView ivDifference, @NonNull ImageView ivProgress, @NonNull ImageView ivTotal,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDifference,
      @NonNull TextView tvDifferenceNumber, @NonNull BLTextView tvNext,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivDifference = ivDifference;
    this.ivProgress = ivProgress;
    this.ivTotal = ivTotal;
    this.progressBar = progressBar;
    this.tvDifference = tvDifference;
    this.tvDifferenceNumber = tvDifferenceNumber;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogWithdrawalGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not resolved against any
    // container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogWithdrawalGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout parameters suited to
    // parent's type while leaving attachment to the next step. This way the root is added to
    // parent at most once.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_withdrawal_guidance, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogWithdrawalGuidanceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step stores the id before searching, and a null result breaks straight to the throw.
    // For example, if iv_bg is found but iv_close is not, id is ViewIds.iv_close when the break
    // runs, and later lookups are skipped.
    missingId: {
      id = ViewIds.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = ViewIds.iv_difference;
      ImageView ivDifference = ViewBindings.findChildViewById(rootView, id);
      if (ivDifference == null) {
        break missingId;
      }

      id = ViewIds.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = ViewIds.iv_total;
      ImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_difference;
      TextView tvDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvDifference == null) {
        break missingId;
      }

      id = ViewIds.tv_difference_number;
      TextView tvDifferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferenceNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = ViewIds.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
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

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException even when every child was found.
      return new FragemntDialogWithdrawalGuidanceBinding((ConstraintLayout) rootView, ivBg, ivClose,
          ivContent, ivDifference, ivProgress, ivTotal, progressBar, tvDifference,
          tvDifferenceNumber, tvNext, tvProgress, tvTitle, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // with no resource entry makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
