/*
 * Binds the dialog_gift_suit_helper layout, whose root is a CardView, to typed fields for that
 * root and three children. bind casts the root first, then resolves a ScrollView and two
 * ImageViews by id, and throws with the name of the first missing one.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class DialogGiftSuitHelperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView object as rootView, so the layout root is exposed publicly under this
   * name.
   */
  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final ScrollView dialogScrollView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGiftSuitTips;

  private DialogGiftSuitHelperBinding(@NonNull CardView rootView,
      @NonNull CardView dialogCardView, @NonNull ScrollView dialogScrollView,
      @NonNull ImageView ivClose, @NonNull ImageView ivGiftSuitTips) {
    this.rootView = rootView;
    this.dialogCardView = dialogCardView;
    this.dialogScrollView = dialogScrollView;
    this.ivClose = ivClose;
    this.ivGiftSuitTips = ivGiftSuitTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftSuitHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftSuitHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift_suit_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftSuitHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child is present.
      CardView dialogCardView = (CardView) rootView;

      // DialogGiftWallHelperBinding uses the same ids R.id.rx and R.id.ad4, but findChildViewById
      // searches only below the given root, so the two layouts do not interfere.
      id = R.id.rx;
      ScrollView dialogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollView == null) {
        break missingId;
      }

      id = R.id.ad4;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.aff;
      ImageView ivGiftSuitTips = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSuitTips == null) {
        break missingId;
      }

      return new DialogGiftSuitHelperBinding((CardView) rootView, dialogCardView, dialogScrollView,
          ivClose, ivGiftSuitTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
