/*
 * Binds the intro layout, which is inflated into an existing parent and holds a ShapeableImageView
 * cover, a MarqueeTextView info view, a name TextView and a LinearLayout with id txtLayout.
 * inflate attaches the content to parent and binds parent, so the binding's root is the caller's
 * container. bind resolves the four views in order and throws a NullPointerException naming the
 * first one absent.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.MarqueeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftLayoutIntroBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final MarqueeTextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout txtLayout;

  private GiftLayoutIntroBinding(@NonNull View rootView, @NonNull ShapeableImageView ivCover,
      @NonNull MarqueeTextView tvInfo, @NonNull TextView tvName,
      @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.txtLayout = txtLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftLayoutIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check reports a null parent by name instead of letting inflation or bind fail
    // on it later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attachment on inflate is fixed here; unlike the row bindings, there is no overload that
    // inflates without a parent or without attaching.
    inflater.inflate(R.layout.gift_layout_intro, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the container lacks tvInfo, the ivCover check passes, then the break runs with
    // id set to R.id.tvInfo, and the thrown message names it.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      MarqueeTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtLayout;
      LinearLayout txtLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtLayout == null) {
        break missingId;
      }

      // rootView is passed through uncast, so getRoot returns the same container that was given to
      // bind.
      return new GiftLayoutIntroBinding(rootView, ivCover, tvInfo, tvName, txtLayout);
    }
    // Only the first missing id is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
