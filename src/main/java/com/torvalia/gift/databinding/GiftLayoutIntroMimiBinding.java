/*
 * Binds a variant of the intro layout that adds a gift ImageView to the ShapeableImageView cover,
 * the MarqueeTextView info view, the name TextView and the txtLayout LinearLayout. Its content is
 * inflated into a caller-given parent, and bind then runs on that parent, which becomes the
 * binding's root. bind checks the five ids in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.MarqueeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftLayoutIntroMimiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MarqueeTextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout txtLayout;

  private GiftLayoutIntroMimiBinding(@NonNull View rootView, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivGift, @NonNull MarqueeTextView tvInfo, @NonNull TextView tvName,
      @NonNull LinearLayout txtLayout) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivGift = ivGift;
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
  public static GiftLayoutIntroMimiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected by name, since the layout's views need a container to be inflated
    // into and then bound from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the content, so the next line can
    // find the views under parent.
    inflater.inflate(R.layout.gift_layout_intro_mimi, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftLayoutIntroMimiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks is ivCover, ivGift, tvInfo, tvName, txtLayout, and the first missing id
    // in that order is the one reported.
    missingId: {
      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // ivGift is the only id checked here that GiftLayoutIntroBinding.bind does not check, so a
      // container holding just the other four ids passes that bind but fails this one at this
      // step.
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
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

      // rootView is stored uncast, so any container holding all five ids can back this binding.
      return new GiftLayoutIntroMimiBinding(rootView, ivCover, ivGift, tvInfo, tvName, txtLayout);
    }
    // The id left from the last assignment before the break is turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
