/*
 * Binds the item_edit_words layout, a ConstraintLayout holding four text views. inflate creates
 * the tree and calls bind. bind searches the descendants of the root for each text view in turn
 * and builds the binding only when all four are found. A missing view ends the search with a
 * NullPointerException naming that view's id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemEditWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemEditWordsDelete;

  @NonNull
  public final TextView itemEditWordsEdit;

  @NonNull
  public final TextView itemEditWordsStatus;

  @NonNull
  public final TextView itemEditWordsText;

  private ItemEditWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemEditWordsDelete, @NonNull TextView itemEditWordsEdit,
      @NonNull TextView itemEditWordsStatus, @NonNull TextView itemEditWordsText) {
    this.rootView = rootView;
    this.itemEditWordsDelete = itemEditWordsDelete;
    this.itemEditWordsEdit = itemEditWordsEdit;
    this.itemEditWordsStatus = itemEditWordsStatus;
    this.itemEditWordsText = itemEditWordsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag defers attaching, so the view is
    // added at most once, by the addView call below; that call requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The four lookups run in the same order as the constructor's parameters; the first one that
    // returns null breaks out, and the later ones are never tried.
    missingId: {
      id = R.id.a5p;
      TextView itemEditWordsDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemEditWordsDelete == null) {
        break missingId;
      }

      id = R.id.a5q;
      TextView itemEditWordsEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEditWordsEdit == null) {
        break missingId;
      }

      id = R.id.a5r;
      TextView itemEditWordsStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemEditWordsStatus == null) {
        break missingId;
      }

      id = R.id.a5s;
      TextView itemEditWordsText = ViewBindings.findChildViewById(rootView, id);
      if (itemEditWordsText == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; with any other root it
      // throws ClassCastException instead of returning.
      return new ItemEditWordsBinding((ConstraintLayout) rootView, itemEditWordsDelete,
          itemEditWordsEdit, itemEditWordsStatus, itemEditWordsText);
    }
    // id keeps the value of the failed lookup, and getResourceName turns it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
