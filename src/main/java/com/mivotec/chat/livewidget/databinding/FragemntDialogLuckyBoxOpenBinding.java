/*
 * Binds the lucky-box-open dialog layout to typed view references. Either inflate method loads the
 * layout and hands its root to bind. bind looks up eight child views by id and passes them, with
 * the root, to the private constructor. The finished object only holds final references, reached
 * through its public fields and getRoot. A missing view makes bind throw a NullPointerException
 * naming the first id it could not find.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

import org.libpag.PAGView;

public final class FragemntDialogLuckyBoxOpenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PAGView pvResult;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final AppCompatTextView tvBonus;

  @NonNull
  public final TextView tvCongratulationsOnWinning;

  @NonNull
  public final TextView tvResult;

  private FragemntDialogLuckyBoxOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clResult, @NonNull ImageView ivBonus, @NonNull ImageView ivClose,
      @NonNull PAGView pvResult, @NonNull TextView tvAdd, @NonNull AppCompatTextView tvBonus,
      @NonNull TextView tvCongratulationsOnWinning, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.clResult = clResult;
    this.ivBonus = ivBonus;
    this.ivClose = ivClose;
    this.pvResult = pvResult;
    this.tvAdd = tvAdd;
    this.tvBonus = tvBonus;
    this.tvCongratulationsOnWinning = tvCongratulationsOnWinning;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragemntDialogLuckyBoxOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntDialogLuckyBoxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is always false so the inflater returns
    // the inflated view itself rather than the parent, and attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.fragemnt_dialog_lucky_box_open, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntDialogLuckyBoxOpenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each successful lookup falls through to the return, while a failed one breaks out of this
    // block with id still holding the missing id. Lookups run in a fixed order, so if both
    // iv_bonus and tv_add are absent the message names iv_bonus.
    missingId: {
      id = ViewIds.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = ViewIds.iv_bonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.pv_result;
      PAGView pvResult = ViewBindings.findChildViewById(rootView, id);
      if (pvResult == null) {
        break missingId;
      }

      id = ViewIds.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_bonus;
      AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = ViewIds.tv_congratulations_on_winning;
      TextView tvCongratulationsOnWinning = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsOnWinning == null) {
        break missingId;
      }

      id = ViewIds.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragemntDialogLuckyBoxOpenBinding((ConstraintLayout) rootView, clResult, ivBonus,
          ivClose, pvResult, tvAdd, tvBonus, tvCongratulationsOnWinning, tvResult);
    }
    // Converts the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
