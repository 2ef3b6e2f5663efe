/*
 * Binds the three views of the dialog_incognito_access layout, ivClose, sureAccess and tvTips, to
 * the fields of an immutable holder. Both inflate overloads inflate the layout detached and pass
 * its root to bind. bind finds each child by id, casts the root to ConstraintLayout and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class DialogIncognitoAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView sureAccess;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so the only way to get an instance is through bind once all three views are found.
   */
  private DialogIncognitoAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView sureAccess, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.sureAccess = sureAccess;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncognitoAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncognitoAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_incognito_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncognitoAccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    missingId: {
      // Lookups search only the root's descendants, so a root that itself carries one of these ids
      // does not count as found.
      id = R.id.a7a;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.bad;
      TextView sureAccess = ViewBindings.findChildViewById(rootView, id);
      if (sureAccess == null) {
        break missingId;
      }

      id = R.id.bo5;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogIncognitoAccessBinding((ConstraintLayout) rootView, ivClose, sureAccess,
          tvTips);
    }
    // The message uses the package:type/entry name of the id that failed; for example, a missing
    // sureAccess reports the name for R.id.bad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
