/*
 * Binds the crystal layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate adds the layout's views to parent and then binds
 * parent itself, so getRoot returns that parent. bind resolves six views in order: a bottom
 * LinearLayout, three images and two AppCompat text views. It throws at the first one missing.
 * Because the root is kept as a plain View, bind accepts any container that holds these ids.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftLayoutCrystalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageFilterView ivCrystal;

  @NonNull
  public final ImageView ivCrystalTop;

  @NonNull
  public final AppCompatTextView tvPrize;

  @NonNull
  public final AppCompatTextView tvTitle;

  private GiftLayoutCrystalBinding(@NonNull View rootView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView ivCircle, @NonNull ImageFilterView ivCrystal,
      @NonNull ImageView ivCrystalTop, @NonNull AppCompatTextView tvPrize,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivCircle = ivCircle;
    this.ivCrystal = ivCrystal;
    this.ivCrystalTop = ivCrystalTop;
    this.tvPrize = tvPrize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutCrystalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, so a null argument becomes a NullPointerException naming it before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why the next line
    // binds parent and not the returned view.
    inflater.inflate(R.layout.gift_layout_crystal, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutCrystalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When bind is called on a view that holds none of the crystal views, it fails at the first
    // check, and the message names bottomLayout.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivCrystal;
      ImageFilterView ivCrystal = ViewBindings.findChildViewById(rootView, id);
      if (ivCrystal == null) {
        break missingId;
      }

      id = R.id.ivCrystalTop;
      ImageView ivCrystalTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrystalTop == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      AppCompatTextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied, so rootView is stored as whatever view was passed in.
      return new GiftLayoutCrystalBinding(rootView, bottomLayout, ivCircle, ivCrystal, ivCrystalTop,
          tvPrize, tvTitle);
    }
    // Building the message needs the view's Resources, and the message ends with the
    // package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
