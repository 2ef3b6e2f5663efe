/*
 * Binds the item_rank_banner_vp layout, whose LinearLayout root holds a single required child,
 * ivCircle. inflate creates the view tree and passes its root to bind. bind fetches the child by
 * id R.id.ad3 and builds the holder, or throws NullPointerException naming that id if the child is
 * absent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

public final class ItemRankBannerVpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PRhCircleImageView ivCircle;

  private ItemRankBannerVpBinding(@NonNull LinearLayout rootView,
      @NonNull PRhCircleImageView ivCircle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBannerVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBannerVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects; the
    // parent, if given, only sets layout params until addView attaches it.
    View root = inflater.inflate(R.layout.item_rank_banner_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBannerVpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad3;
      PRhCircleImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-LinearLayout root with the child
      // present fails here with ClassCastException.
      return new ItemRankBannerVpBinding((LinearLayout) rootView, ivCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
