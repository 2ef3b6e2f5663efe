/*
 * Binds the content_hallelujah layout to typed references for its gold-coin image and text. The
 * inflate overloads build the view tree and pass it to bind, which looks up both children and
 * builds an immutable holder. A missing child makes bind throw with the view's resource name.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class ContentHallelujahBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoldCoin;

  @NonNull
  public final TextView tvGoldCoin;

  private ContentHallelujahBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoldCoin, @NonNull TextView tvGoldCoin) {
    this.rootView = rootView;
    this.ivGoldCoin = ivGoldCoin;
    this.tvGoldCoin = tvGoldCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHallelujahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHallelujahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its layout params be applied while leaving the
    // optional addView to the caller's flag.
    View root = inflater.inflate(LayoutIds.content_hallelujah, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHallelujahBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return and lands on the throw, with id naming the lookup that failed;
    // iv_gold_coin is checked before tv_gold_coin.
    missingId: {
      id = ViewIdResources.iv_gold_coin;
      ImageView ivGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldCoin == null) {
        break missingId;
      }

      id = ViewIdResources.tv_gold_coin;
      TextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new ContentHallelujahBinding((ConstraintLayout) rootView, ivGoldCoin, tvGoldCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
