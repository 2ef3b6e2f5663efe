/*
 * Binds the gift_layout_lucky_banner layout, whose root must be a ConstraintLayout holding four
 * children found by id. Both inflate overloads build the layout detached, optionally add it to a
 * parent, and pass that new root to bind. bind returns a binding over the root and its children,
 * or throws naming the first missing id.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftLayoutLuckyBannerBinding implements ViewBinding {
  /**
   * The field is typed as ConstraintLayout because bind casts the root it is given, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  private GiftLayoutLuckyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivGift, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvNumber) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutLuckyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no container to build layout parameters for, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftLayoutLuckyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // attaching, which leaves attaching to addView. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gift_layout_lucky_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftLayoutLuckyBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view error.
      return new GiftLayoutLuckyBannerBinding((ConstraintLayout) rootView, ivAvatar, ivGift, tvName,
          tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
