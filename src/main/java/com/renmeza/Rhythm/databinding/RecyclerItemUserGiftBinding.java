/*
 * Binds the gift-item layout with text count badges and no badge containers. Both inflate
 * overloads run through bind, which finds the gift name, gift image, number and Rtl number beneath
 * the root, so a binding exists only when all four lookups succeed. The root is cast and stored
 * twice, once for getRoot and once as giftViewParentLayout. A missing child ends bind with a
 * NullPointerException that names the resource ID of the first view not found.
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

public final class RecyclerItemUserGiftBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final BLFrameLayout giftViewParentLayout;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final BLTextView tvNumberRtl;

  private RecyclerItemUserGiftBinding(@NonNull BLFrameLayout rootView,
      @NonNull TextView giftName, @NonNull ImageView giftView,
      @NonNull BLFrameLayout giftViewParentLayout, @NonNull BLTextView tvNumber,
      @NonNull BLTextView tvNumberRtl) {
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
  public static RecyclerItemUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to the flag so bind runs on
    // the inflated view either way.
    View root = inflater.inflate(R.layout.recycler_item_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first miss; if the Rtl number is absent, id is
    // R.id.bxd when the block exits.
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

      // The root is cast rather than looked up because it is this view; a root of another type
      // throws ClassCastException before the number lookups.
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

      return new RecyclerItemUserGiftBinding((BLFrameLayout) rootView, giftName, giftView,
          giftViewParentLayout, tvNumber, tvNumberRtl);
    }
    // Only a break reaches this point, so the message names the view that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
