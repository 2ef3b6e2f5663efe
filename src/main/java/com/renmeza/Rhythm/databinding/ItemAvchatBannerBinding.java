/*
 * Binds item_avchat_banner, a CardView root wrapping one AvChatBannerView. inflate passes the
 * inflated card to bind. bind finds the banner view by id and wraps both, or throws a
 * NullPointerException naming the id if the banner view is absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.ui.avchat.view.AvChatBannerView;

public final class ItemAvchatBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvChatBannerView bannerLayout;

  private ItemAvchatBannerBinding(@NonNull CardView rootView,
      @NonNull AvChatBannerView bannerLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvchatBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvchatBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the card itself for bind; with a true
    // attachToParent the card is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_avchat_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvchatBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f4;
      // findChildViewById searches the card's descendants and returns null when no view has this
      // id.
      AvChatBannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new ItemAvchatBannerBinding((CardView) rootView, bannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
