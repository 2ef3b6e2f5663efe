/*
 * Binds the item_home_gift layout, whose root is a BLFrameLayout. inflate creates the tree and
 * hands it to bind. bind finds a name text view, an image view, and two number text views below
 * the root. The same root object is also exposed a second time as giftViewParentLayout. If any
 * looked-up child is missing, bind throws rather than returning a partial binding.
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
 * 礼物
 */
public final class ItemHomeGiftBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftView;

  /**
   * This refers to the same object as rootView, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final BLFrameLayout giftViewParentLayout;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final BLTextView tvNumberRtl;

  private ItemHomeGiftBinding(@NonNull BLFrameLayout rootView, @NonNull TextView giftName,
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
  public static ItemHomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false gives the root matching layout params. The optional
    // attach below calls addView on parent, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw after this block, with id naming the view that was
    // missing. Lookups stop at the first miss.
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

      // The lookup helper only searches the root's descendants, so the root itself is never
      // matched; that is why this field is taken by casting rootView directly instead of by id.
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

      // Both this cast and the one above need a BLFrameLayout root, or they throw
      // ClassCastException.
      return new ItemHomeGiftBinding((BLFrameLayout) rootView, giftName, giftView,
          giftViewParentLayout, tvNumber, tvNumberRtl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
