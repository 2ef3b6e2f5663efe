/*
 * Wraps the item_pk_type layout, exposing the root ConstraintLayout (also as clItem), an image,
 * left and right tag images and a content text view. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four children in a fixed order and stops at the first
 * missing one, so a returned binding always has all of them.
 */
package com.mivotec.chat.livewidget.databinding;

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

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemPkTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeftTag;

  @NonNull
  public final ImageView ivRightTag;

  @NonNull
  public final TextView tvContent;

  private ItemPkTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivImage, @NonNull ImageView ivLeftTag, @NonNull ImageView ivRightTag,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivImage = ivImage;
    this.ivLeftTag = ivLeftTag;
    this.ivRightTag = ivRightTag;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, leaving the caller to place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here, and true for attachToParent requires it to be
    // non-null for the addView below.
    View root = inflater.inflate(LayoutIds.item_pk_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root cast, not a child, so it needs no null check. It aliases the view that
      // getRoot returns.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run in the order iv_image, iv_left_tag, iv_right_tag, tv_content. With both tags
      // missing, only iv_left_tag is reported, because it is checked first.
      id = ViewIds.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ViewIds.iv_left_tag;
      ImageView ivLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTag == null) {
        break missingId;
      }

      id = ViewIds.iv_right_tag;
      ImageView ivRightTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTag == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts yield the same object.
      return new ItemPkTypeBinding((ConstraintLayout) rootView, clItem, ivImage, ivLeftTag, ivRightTag, tvContent);
    }
    // id still holds the failing lookup's value, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
