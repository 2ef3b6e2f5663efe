/*
 * Holds typed references to the views of one item layout, namely a ConstraintLayout root and one
 * ImageFilterView child. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up the single child by id and throws if it is absent.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemPkBarEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageFilterView ivImage;

  private ItemPkBarEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageFilterView ivImage) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkBarEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkBarEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. Attaching happens afterwards and only on
    // request, and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.item_pk_bar_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkBarEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root itself rather than a looked-up child, so clItem and getRoot return the
      // same object. The cast throws ClassCastException if rootView is another view type.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.iv_image;
      // The result is cast to ImageFilterView, so a view of another class under this id fails with
      // a ClassCastException instead of reaching the null check.
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemPkBarEffectBinding((ConstraintLayout) rootView, clItem, ivImage);
    }
    // Reached only when the image child is missing, so id holds ViewIds.iv_image here and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
