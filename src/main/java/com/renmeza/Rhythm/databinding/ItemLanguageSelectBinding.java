/*
 * Holds typed references to the item_language_select views: a RelativeLayout root with a check
 * image and a text view. inflate inflates the layout and passes its root to bind. bind looks up
 * each child by id, casts the root and builds the binding, or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLanguageCheck;

  @NonNull
  public final TextView tvLanguageText;

  /**
   * Private, so bind is the only way to build one, and it does so only after both lookups have
   * returned a view.
   */
  private ItemLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLanguageCheck, @NonNull TextView tvLanguageText) {
    this.rootView = rootView;
    this.ivLanguageCheck = ivLanguageCheck;
    this.tvLanguageText = tvLanguageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here and attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.a8u;
      ImageView ivLanguageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageCheck == null) {
        break missingId;
      }

      // If a8u was found but bk5 is not, id holds bk5 at the break and the message names that
      // entry.
      id = R.id.bk5;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      return new ItemLanguageSelectBinding((RelativeLayout) rootView, ivLanguageCheck,
          tvLanguageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
