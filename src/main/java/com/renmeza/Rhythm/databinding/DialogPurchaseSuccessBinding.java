/*
 * Binds the four views of the dialog_purchase_success layout, btnSure, ivGuardLevel, tvMainMsg and
 * tvSubMsg, to final fields. inflate creates the layout detached and passes the root to bind. bind
 * looks up each view by id, casts the root to ConstraintLayout and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivGuardLevel;

  @NonNull
  public final TextView tvMainMsg;

  @NonNull
  public final TextView tvSubMsg;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private DialogPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull ImageView ivGuardLevel, @NonNull TextView tvMainMsg,
      @NonNull TextView tvSubMsg) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivGuardLevel = ivGuardLevel;
    this.tvMainMsg = tvMainMsg;
    this.tvSubMsg = tvSubMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not applied, and no attachment is
    // attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; attachToParent true
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchaseSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // The search covers only descendants of rootView; a root that is not a ViewGroup yields null
      // here, so the failure reports the name of R.id.ia.
      id = R.id.ia;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.afs;
      ImageView ivGuardLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardLevel == null) {
        break missingId;
      }

      id = R.id.bvy;
      TextView tvMainMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMsg == null) {
        break missingId;
      }

      id = R.id.c0d;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      // All four views were found; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new DialogPurchaseSuccessBinding((ConstraintLayout) rootView, btnSure, ivGuardLevel,
          tvMainMsg, tvSubMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract, so callers get a complete binding or an exception,
    // never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
