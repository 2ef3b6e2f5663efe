/*
 * Wraps the item_pk_sticker layout, whose root ConstraintLayout is exposed both through getRoot
 * and as clItem, together with one image view. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up the image by id or throws.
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

public final class ItemPkStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageFilterView ivImage;

  private ItemPkStickerBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemPkStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() and sets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_pk_sticker, parent, false);
    // Attaching by hand requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkStickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root itself, not a looked-up child, so it cannot be missing. It is the same
      // object that getRoot returns.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemPkStickerBinding((ConstraintLayout) rootView, clItem, ivImage);
    }
    // Only the iv_image lookup can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
