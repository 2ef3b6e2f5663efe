/*
 * Binds the children of the dialog_auto_reply layout to typed final fields so callers can reach
 * them without further lookups. A caller either inflates the layout with one of the inflate
 * overloads, which passes the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order. It builds the object only when
 * every lookup succeeds. The first child that cannot be found ends the lookups and raises a
 * NullPointerException carrying that id's resource name.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

public final class DialogAutoReplyBinding implements ViewBinding {
  /**
   * Holds the same object as contentLayout, because bind passes the root, cast to
   * ConstraintLayout, for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView textCount;

  /**
   * Private, so every instance comes from bind, which calls this only after every lookup has
   * returned a view.
   */
  private DialogAutoReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText editText, @NonNull View lineH,
      @NonNull View lineV, @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull TextView textCount) {
    this.rootView = rootView;
    this.alertLayout = alertLayout;
    this.alertTitle = alertTitle;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.lineH = lineH;
    this.lineV = lineV;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent view group supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand when asked. A non-null
    // parent is then used only to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_auto_reply, parent, false);
    // When attachToParent is true the caller must pass a parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoReplyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labelled block, and full success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cz;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, R.id.cz);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, R.id.d1);
      if (alertTitle == null) {
        break missingId;
      }

      // Does no lookup, because contentLayout is the root itself. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.t8;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.t8);
      if (editText == null) {
        break missingId;
      }

      id = R.id.amh;
      View lineH = ViewBindings.findChildViewById(rootView, R.id.amh);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.aml;
      View lineV = ViewBindings.findChildViewById(rootView, R.id.aml);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, R.id.avg);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.azd;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, R.id.azd);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.bck;
      TextView textCount = ViewBindings.findChildViewById(rootView, R.id.bck);
      if (textCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new DialogAutoReplyBinding((ConstraintLayout) rootView, alertLayout, alertTitle,
          contentLayout, editText, lineH, lineV, negativeButton, positiveButton, textCount);
    }
    // Turns the stored id into its full resource name for the message. For example, a failure at
    // the editText step reports the name of R.id.t8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
