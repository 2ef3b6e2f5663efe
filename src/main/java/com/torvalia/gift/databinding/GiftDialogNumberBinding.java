/*
 * Binds the gift_dialog_number layout to typed fields: a ConstraintLayout root holding a number
 * input field and a save text. inflate creates the tree and passes the root to bind, which
 * requires both children and reports the first missing one by resource name.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftDialogNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvSave;

  private GiftDialogNumberBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNumber,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDialogNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent, and attaching
    // afterwards keeps that root for bind.
    View root = inflater.inflate(R.layout.gift_dialog_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDialogNumberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // There are only two lookups. If etNumber is absent, tvSave is never searched and the message
    // names R.id.etNumber.
    missingId: {
      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException when bind is given a view of
      // another type.
      return new GiftDialogNumberBinding((ConstraintLayout) rootView, etNumber, tvSave);
    }
    // getResourceName throws if the id is not in the root's resources. Otherwise it yields a name
    // of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
