/*
 * Keeps typed references to the views of one list item layout, so callers read fields instead of
 * repeating id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * can also be called on a view already inflated from the same layout. bind looks up each required
 * child by id, casts the root and fills the private constructor. If any child is missing, bind
 * throws before an instance exists, so every field of a returned binding is non-null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemGiftSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItem is not a separate child: bind fills it by casting the root, so clItem and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvGiftName;

  private ItemGiftSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCoin, @NonNull ImageView ivFree,
      @NonNull ImageView ivGift, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvGiftName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCoin = ivCoin;
    this.ivFree = ivFree;
    this.ivGift = ivGift;
    this.tvCoin = tvCoin;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params built for a parent, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still handed to the inflater with attach set to false, so the root's layout params
    // are built for that parent type. Attaching is then done by hand below. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.item_gift_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftSelectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before the null check, so a break leaves id naming the
    // first view not found. For example, if both iv_free and tv_coin are absent, the exception
    // names only iv_free.
    missingId: {
      // This cast throws ClassCastException when the root is not a ConstraintLayout, before any
      // child is looked up.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ViewIds.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = ViewIds.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ViewIds.tv_coin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ViewIds.tv_gift_name;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new ItemGiftSelectListBinding((ConstraintLayout) rootView, clItem, ivCoin, ivFree,
          ivGift, tvCoin, tvGiftName);
    }
    // getResourceName turns the numeric id into its resource name so the message names the view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
