/*
 * Binds the dialog_auto_reply layout. inflate builds the view tree, bind resolves its children by
 * id into public final fields, and getRoot hands back the top ConstraintLayout. Lookups are
 * all-or-nothing: a binding either exists with every field set, or construction throws before any
 * instance is made. The root doubles as contentLayout, so that field and getRoot return the same
 * view.
 */
package com.norravo.avchat.databinding;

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

import com.norravo.avchat.R;

public final class DialogAutoReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertTitle;

  /**
   * Alias of rootView, not a separate child. A layout change that moves the content into a nested
   * container would not be reflected here.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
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
    // Equivalent to passing a null parent with attachToParent false. The root then carries no
    // layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added below instead, and that
    // requires a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.dialog_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoReplyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    // Every break leaves the block with id set to the lookup that failed. The return at the end is
    // reached only when all eight lookups succeed.
    missingId: {
      id = R.id.alertLayout;
      ConstraintLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view. A root of any
      // other type fails this cast with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.lineH;
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.textCount;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new DialogAutoReplyBinding((ConstraintLayout) rootView, alertLayout, alertTitle,
          contentLayout, editText, lineH, lineV, negativeButton, positiveButton, textCount);
    }
    // Example: if lineV is absent, the five lookups before it succeed, id is left at R.id.lineV,
    // and the message carries that resource's full name. The later buttons and textCount are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks one of these ids therefore fails here, at bind time, rather than later
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
