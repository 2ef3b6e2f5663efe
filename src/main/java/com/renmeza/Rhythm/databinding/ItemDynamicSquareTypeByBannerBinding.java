/*
 * Binds the banner-style square item by building a LinearLayout root from the layout or accepting
 * one. It then resolves a ConvenientBanner, a CardView and a RecyclerView beneath that root.
 * actvityBannerRoot is the root object itself, kept under its own field alongside getRoot. A
 * missing child stops bind with a NullPointerException carrying the resource name of the first one
 * not found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renmeza.Rhythm.R;

public final class ItemDynamicSquareTypeByBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changing its layout params or children also changes
   * the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout actvityBannerRoot;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final CardView cvBannerContainer;

  @NonNull
  public final RecyclerView rvMoreTopicList;

  private ItemDynamicSquareTypeByBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actvityBannerRoot, @NonNull ConvenientBanner banner,
      @NonNull CardView cvBannerContainer, @NonNull RecyclerView rvMoreTopicList) {
    this.rootView = rootView;
    this.actvityBannerRoot = actvityBannerRoot;
    this.banner = banner;
    this.cvBannerContainer = cvBannerContainer;
    this.rvMoreTopicList = rvMoreTopicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSquareTypeByBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSquareTypeByBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, because inflating straight into the
    // parent returns the parent rather than this item's root. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_dynamic_square_type_by_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSquareTypeByBannerBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
    missingId: {
      LinearLayout actvityBannerRoot = (LinearLayout) rootView;

      id = R.id.f3;
      // The assignment casts the generic result, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.qy;
      CardView cvBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerContainer == null) {
        break missingId;
      }

      id = R.id.b6d;
      RecyclerView rvMoreTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreTopicList == null) {
        break missingId;
      }

      return new ItemDynamicSquareTypeByBannerBinding((LinearLayout) rootView, actvityBannerRoot,
          banner, cvBannerContainer, rvMoreTopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
