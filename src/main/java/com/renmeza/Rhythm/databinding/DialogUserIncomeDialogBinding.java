/*
 * Gives typed access to the fourteen required children of the dialog_user_income_dialog layout,
 * whose root is a ConstraintLayout. A caller gets an instance from one of the inflate methods,
 * which build the tree, optionally attach it to a parent and call bind. bind looks up each child
 * by id in a fixed order and passes all of them to the private constructor. If any child is
 * missing, bind throws a NullPointerException that names the first missing id, so no partly filled
 * binding is ever returned.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogUserIncomeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivToLive;

  @NonNull
  public final AppCompatImageView ivToLiveIcon;

  @NonNull
  public final AppCompatImageView ivToTask;

  @NonNull
  public final AppCompatImageView ivToTaskIcon;

  @NonNull
  public final TextView tvGetIncomeHint;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToLive;

  @NonNull
  public final TextView tvToTask;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Despite its prefix, tvWithdrawalBg is bound as an AppCompatImageView, so TextView methods
   * cannot be called on it.
   */
  @NonNull
  public final AppCompatImageView tvWithdrawalBg;

  @NonNull
  public final TextView tvWithdrawalCoin;

  @NonNull
  public final TextView tvWithdrawalHint;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogUserIncomeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivToLive,
      @NonNull AppCompatImageView ivToLiveIcon, @NonNull AppCompatImageView ivToTask,
      @NonNull AppCompatImageView ivToTaskIcon, @NonNull TextView tvGetIncomeHint,
      @NonNull TextView tvTemp, @NonNull TextView tvTitle, @NonNull TextView tvToLive,
      @NonNull TextView tvToTask, @NonNull TextView tvWithdrawal,
      @NonNull AppCompatImageView tvWithdrawalBg, @NonNull TextView tvWithdrawalCoin,
      @NonNull TextView tvWithdrawalHint) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivToLive = ivToLive;
    this.ivToLiveIcon = ivToLiveIcon;
    this.ivToTask = ivToTask;
    this.ivToTaskIcon = ivToTaskIcon;
    this.tvGetIncomeHint = tvGetIncomeHint;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
    this.tvToLive = tvToLive;
    this.tvToTask = tvToTask;
    this.tvWithdrawal = tvWithdrawal;
    this.tvWithdrawalBg = tvWithdrawalBg;
    this.tvWithdrawalCoin = tvWithdrawalCoin;
    this.tvWithdrawalHint = tvWithdrawalHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIncomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from the XML until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserIncomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. A true attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_income_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserIncomeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    // Example: if the five image views and tvGetIncomeHint are found but tvTemp is not, id holds
    // R.id.bnv when the break runs. The exception names that resource, and the remaining seven
    // lookups are skipped.
    missingId: {
      id = R.id.a7g;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.aaf;
      AppCompatImageView ivToLive = ViewBindings.findChildViewById(rootView, id);
      if (ivToLive == null) {
        break missingId;
      }

      id = R.id.aag;
      AppCompatImageView ivToLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToLiveIcon == null) {
        break missingId;
      }

      id = R.id.aah;
      AppCompatImageView ivToTask = ViewBindings.findChildViewById(rootView, id);
      if (ivToTask == null) {
        break missingId;
      }

      id = R.id.aai;
      AppCompatImageView ivToTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToTaskIcon == null) {
        break missingId;
      }

      id = R.id.bje;
      TextView tvGetIncomeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIncomeHint == null) {
        break missingId;
      }

      id = R.id.bnv;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      // R.id.tvTitle is also bound as tvTitle in DialogVersionBinding, so a change to that id
      // touches both layouts.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.boa;
      TextView tvToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvToLive == null) {
        break missingId;
      }

      id = R.id.bod;
      TextView tvToTask = ViewBindings.findChildViewById(rootView, id);
      if (tvToTask == null) {
        break missingId;
      }

      id = R.id.bpc;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.bpd;
      AppCompatImageView tvWithdrawalBg = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalBg == null) {
        break missingId;
      }

      id = R.id.bpe;
      TextView tvWithdrawalCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalCoin == null) {
        break missingId;
      }

      id = R.id.bpf;
      TextView tvWithdrawalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalHint == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all fourteen lookups, so a root of another type
      // fails with a ClassCastException at this point.
      return new DialogUserIncomeDialogBinding((ConstraintLayout) rootView, ivCoin, ivToLive,
          ivToLiveIcon, ivToTask, ivToTaskIcon, tvGetIncomeHint, tvTemp, tvTitle, tvToLive,
          tvToTask, tvWithdrawal, tvWithdrawalBg, tvWithdrawalCoin, tvWithdrawalHint);
    }
    // Runs only after a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
