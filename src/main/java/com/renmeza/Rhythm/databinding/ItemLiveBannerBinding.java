/*
 * Binds the item_live_banner layout, whose ConstraintLayout root holds a ConvenientBanner and a
 * CardView. inflate creates the layout and hands its root to bind. bind finds the two children by
 * id in order, stops at the first one missing and throws a NullPointerException carrying that id's
 * resource name. The root is exposed twice, through getRoot and through clBanner.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renmeza.Rhythm.R;

public final class ItemLiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConvenientBanner bannerLeftTop;

  @NonNull
  public final CardView cardLeftTop;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Private, so every instance comes from bind with both looked-up children already known to be
   * non-null.
   */
  private ItemLiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConvenientBanner bannerLeftTop, @NonNull CardView cardLeftTop,
      @NonNull ConstraintLayout clBanner) {
    this.rootView = rootView;
    this.bannerLeftTop = bannerLeftTop;
    this.cardLeftTop = cardLeftTop;
    this.clBanner = clBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.f5;
      ConvenientBanner bannerLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeftTop == null) {
        break missingId;
      }

      id = R.id.j8;
      CardView cardLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (cardLeftTop == null) {
        break missingId;
      }

      // No lookup is done for clBanner because it is the root itself, so clBanner and rootView are
      // the same view. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clBanner = (ConstraintLayout) rootView;

      return new ItemLiveBannerBinding((ConstraintLayout) rootView, bannerLeftTop, cardLeftTop,
          clBanner);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. If only cardLeftTop is missing, id holds j8 here, not f5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
