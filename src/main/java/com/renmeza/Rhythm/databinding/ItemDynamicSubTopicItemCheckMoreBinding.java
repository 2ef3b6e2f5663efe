/*
 * Binds the item_dynamic_sub_topic_item_check_more layout, which has the same shape as the
 * check-all item: an image view and a text view under a ConstraintLayout root. inflate creates the
 * tree and delegates to bind. bind resolves both children and throws if one is absent, so a
 * returned binding never holds a null view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemDynamicSubTopicItemCheckMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFire;

  @NonNull
  public final TextView tvContent;

  private ItemDynamicSubTopicItemCheckMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFire, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicSubTopicItemCheckMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSubTopicItemCheckMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater size the layout params for parent;
    // adding the view is left to the check below, which calls addView on parent and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_sub_topic_item_check_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSubTopicItemCheckMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Leaving this block by break reaches the throw, and id then names whichever lookup came back
    // null; the text view is never searched if the image view is missing.
    missingId: {
      id = R.id.aev;
      AppCompatImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.brq;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemDynamicSubTopicItemCheckMoreBinding((ConstraintLayout) rootView, ivFire,
          tvContent);
    }
    // getResourceName converts the integer id to its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
