/*
 * Wraps the inflated gift-item layout and holds typed references to its gift name, gift image and
 * two count images, each inside its own container; the second count set is bound under the Rtl
 * names. Both inflate overloads end in bind, which finds every child by ID and passes them to the
 * private constructor, so a binding exists only when every lookup succeeded. The root layout also
 * serves as giftViewParentLayout, so getRoot and that field return the same view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.renmeza.Rhythm.R;

public final class RecyclerItemNewUserGiftBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final BLFrameLayout giftViewParentLayout;

  @NonNull
  public final ImageFilterView tvNumber;

  @NonNull
  public final BLFrameLayout tvNumberContainer;

  @NonNull
  public final ImageFilterView tvNumberRtl;

  @NonNull
  public final BLFrameLayout tvNumberRtlContainer;

  private RecyclerItemNewUserGiftBinding(@NonNull BLFrameLayout rootView,
      @NonNull TextView giftName, @NonNull ImageView giftView,
      @NonNull BLFrameLayout giftViewParentLayout, @NonNull ImageFilterView tvNumber,
      @NonNull BLFrameLayout tvNumberContainer, @NonNull ImageFilterView tvNumberRtl,
      @NonNull BLFrameLayout tvNumberRtlContainer) {
    this.rootView = rootView;
    this.giftName = giftName;
    this.giftView = giftView;
    this.giftViewParentLayout = giftViewParentLayout;
    this.tvNumber = tvNumber;
    this.tvNumberContainer = tvNumberContainer;
    this.tvNumberRtl = tvNumberRtl;
    this.tvNumberRtlContainer = tvNumberRtlContainer;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without attaching; attaching happens below, so the caller's flag alone decides it.
    View root = inflater.inflate(R.layout.recycler_item_new_user_gift, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNewUserGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID; for example,
    // a missing gift image leaves id as R.id.a12, and the exception below names that resource.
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

      // The root is this layout, so it is cast rather than searched for; a root of another type
      // throws ClassCastException here, before the later lookups run.
      BLFrameLayout giftViewParentLayout = (BLFrameLayout) rootView;

      id = R.id.tv_number;
      ImageFilterView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.bx5;
      BLFrameLayout tvNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberContainer == null) {
        break missingId;
      }

      id = R.id.bxd;
      ImageFilterView tvNumberRtl = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtl == null) {
        break missingId;
      }

      id = R.id.bxe;
      BLFrameLayout tvNumberRtlContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRtlContainer == null) {
        break missingId;
      }

      return new RecyclerItemNewUserGiftBinding((BLFrameLayout) rootView, giftName, giftView,
          giftViewParentLayout, tvNumber, tvNumberContainer, tvNumberRtl, tvNumberRtlContainer);
    }
    // Reached only through a break, so id is the first child ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
