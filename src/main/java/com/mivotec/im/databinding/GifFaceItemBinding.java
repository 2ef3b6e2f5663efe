/*
 * Holds typed references to a face item's GIF image view and its loading overlay. The views are
 * obtained either by inflating the item layout or by binding an existing view. The bind method
 * throws if the image, loading container or loading image cannot be found, so a returned binding
 * always has all three fields set.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class GifFaceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView img;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView loadingImg;

  private GifFaceItemBinding(@NonNull LinearLayout rootView, @NonNull GifImageView img,
      @NonNull LinearLayout loading, @NonNull ImageView loadingImg) {
    this.rootView = rootView;
    this.img = img;
    this.loading = loading;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view, so a list adapter or other caller must attach getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent for layout params. Attaching is done by
    // hand afterwards, and a true flag requires a non-null parent.
    View root = inflater.inflate(LayoutIds.gif_face_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifFaceItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run img, then loading, then loading_img. The first null jumps past the return
    // with id pointing at that view.
    missingId: {
      id = ViewIds.img;
      GifImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = ViewIds.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = ViewIds.loading_img;
      ImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      return new GifFaceItemBinding((LinearLayout) rootView, img, loading, loadingImg);
    }
    // Only the break path reaches this point, so id is never a view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
