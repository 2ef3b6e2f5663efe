/*
 * Binds the item_home_sub_gift_suit layout, which is built like the single-gift item. It has a
 * BLFrameLayout root with a name text view, an image view, and two number text views. inflate
 * creates the tree and calls bind. bind resolves the children and also exposes the root a second
 * time as giftViewParentLayout. Any missing child ends bind with a NullPointerException.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.renmeza.Rhythm.R;

/**
 * 组合礼物
 */
public final class ItemHomeSubGiftSuitBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftView;

  /**
   * This holds the same object as rootView; it is filled by casting the root in bind, not by an id
   * lookup.
   */
  @NonNull
  public final BLFrameLayout giftViewParentLayout;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final BLTextView tvNumberRtl;

  private ItemHomeSubGiftSuitBinding(@NonNull BLFrameLayout rootView, @NonNull TextView giftName,
      @NonNull ImageView giftView, @NonNull BLFrameLayout giftViewParentLayout,
      @NonNull BLTextView tvNumber, @NonNull BLTextView tvNumberRtl) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftView = giftView;
    this.giftViewParentLayout = giftViewParentLayout;
    this.tvNumber = tvNumber;
    this.tvNumberRtl = tvNumberRtl;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubGiftSuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubGiftSuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the false flag leaves adding to the check below.
    // That check calls addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_sub_gift_suit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubGiftSuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks to the throw below, with id still set to the view not found. The
    // later lookups are skipped, so only the first gap is reported.
    missingId: {
      id = R.id.a0x;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.a12;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // The lookups below search only beneath the root, so the root is taken by cast. This cast
      // runs after two lookups, so a wrong root type still fails only after the name and image
      // views were found.
      BLFrameLayout giftViewParentLayout = (BLFrameLayout) rootView;

      id = R.id.tv_number;
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.bxd;
      BLTextView tvNumberRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtl == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout for these casts to succeed.
      return new ItemHomeSubGiftSuitBinding((BLFrameLayout) rootView, giftName, giftView,
          giftViewParentLayout, tvNumber, tvNumberRtl);
    }
    // getResourceName maps the failing id to its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
