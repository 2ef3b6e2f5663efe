/*
 * Binds a ConstraintLayout-rooted dialog layout that holds an ImageView, an ImageFilterView and a
 * TextView. The inflate overloads inflate the layout, attach it only when asked, and delegate to
 * bind. bind finds the three ids in order and returns a holder, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogAccountSecurityPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivGoBindAccount;

  @NonNull
  public final TextView tvGoBindAccount;

  /**
   * Stores the views as given; their being non-null is guaranteed by bind, not checked here.
   */
  private DialogAccountSecurityPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageFilterView ivGoBindAccount,
      @NonNull TextView tvGoBindAccount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoBindAccount = ivGoBindAccount;
    this.tvGoBindAccount = tvGoBindAccount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Narrows the return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DialogAccountSecurityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSecurityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_account_security_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSecurityPromptBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found; it is reported in the exception.
    int id;
    missingId: {
      id = R.id.ad4;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The found view must be an ImageFilterView; a view of another type under this id throws
      // ClassCastException on assignment.
      id = R.id.afk;
      ImageFilterView ivGoBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBindAccount == null) {
        break missingId;
      }

      id = R.id.bu4;
      TextView tvGoBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBindAccount == null) {
        break missingId;
      }

      return new DialogAccountSecurityPromptBinding((ConstraintLayout) rootView, ivClose,
          ivGoBindAccount, tvGoBindAccount);
    }
    // Reached only by break, with id already naming the failed lookup, for example R.id.bu4 when
    // only the TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
