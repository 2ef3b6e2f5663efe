/*
 * Binds the default list header: its views go straight into the given parent, which then acts as
 * the root for bind. Only a hint text and an image are required; bind throws naming whichever is
 * missing first.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class Recyclerview2DefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView image;

  /**
   * Private, so each instance comes from bind with both views found.
   */
  private Recyclerview2DefaultHeaderViewBinding(@NonNull View rootView, @NonNull TextView hint,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.hint = hint;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Recyclerview2DefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime, so this check fails fast with a named
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes inflate attach the views, so no detached header is possible.
    inflater.inflate(LayoutIds.recyclerview2_default_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static Recyclerview2DefaultHeaderViewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      // hint is checked first; if both views are missing, only hint is reported.
      id = ViewIds.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      return new Recyclerview2DefaultHeaderViewBinding(rootView, hint, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
