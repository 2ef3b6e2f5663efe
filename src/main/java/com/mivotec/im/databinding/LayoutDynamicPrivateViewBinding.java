/*
 * Gives typed access to the seven views of the layout_dynamic_private_view layout, which is
 * inflated straight into a parent the caller supplies rather than under a root of its own. inflate
 * attaches the layout to parent and then binds against parent, so that parent becomes the
 * binding's root. bind can also be called on any view that already contains these children. The
 * views are found in a fixed order, and the first one absent stops binding with an exception
 * naming its id.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LayoutDynamicPrivateViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was given to bind; after inflate, that is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardPhoto;

  /**
   * Declared as a plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View ivCover;

  @NonNull
  public final AppCompatImageView ivKey;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvPhotoCount;

  private LayoutDynamicPrivateViewBinding(@NonNull View rootView, @NonNull CardView cardPhoto,
      @NonNull View ivCover, @NonNull AppCompatImageView ivKey, @NonNull AppCompatImageView ivPhoto,
      @NonNull ImageView ivVideoState, @NonNull TextView tvLockDesc,
      @NonNull TextView tvPhotoCount) {
    this.rootView = rootView;
    this.cardPhoto = cardPhoto;
    this.ivCover = ivCover;
    this.ivKey = ivKey;
    this.ivPhoto = ivPhoto;
    this.ivVideoState = ivVideoState;
    this.tvLockDesc = tvLockDesc;
    this.tvPhotoCount = tvPhotoCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicPrivateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches only when its root is non-null. Without this check, a null
    // parent would produce a detached tree that bind(parent) could never see.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root, inflation attaches the new views to
    // parent.
    inflater.inflate(LayoutIds.layout_dynamic_private_view, parent);
    // Binding parent rather than the inflated views means the lookups search all of parent's
    // descendants. If parent already held a view with one of these ids, the earlier one can be
    // found instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutDynamicPrivateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cardPhoto;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = ViewIds.ivCover;
      View ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ViewIds.ivKey;
      AppCompatImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.ivVideoState;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = ViewIds.tvLockDesc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = ViewIds.tvPhotoCount;
      TextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      // Casting to View cannot fail, so unlike the other bindings, any root class is accepted
      // here.
      return new LayoutDynamicPrivateViewBinding((View) rootView, cardPhoto, ivCover, ivKey,
          ivPhoto, ivVideoState, tvLockDesc, tvPhotoCount);
    }
    // Reports the first of the seven ids, in lookup order, that had no matching view under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
