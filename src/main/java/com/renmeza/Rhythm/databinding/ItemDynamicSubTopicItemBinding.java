/*
 * Binds the sub-topic item layout, inflating it when asked, and resolves an AppCompatImageView and
 * a TextView beneath its ConstraintLayout root into final fields. bind checks the image first,
 * then the text, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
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

public final class ItemDynamicSubTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFire;

  /**
   * This tvContent is found through brq, while the content-square binding's tvContent uses bhs, so
   * equal field names across these bindings do not mean equal ids.
   */
  @NonNull
  public final TextView tvContent;

  private ItemDynamicSubTopicItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDynamicSubTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSubTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the item root rather than parent;
    // passing attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_dynamic_sub_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSubTopicItemBinding bind(@NonNull View rootView) {
    // The first required child view that is missing is reported by its resource name.
    int id;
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

      // This cast assumes a ConstraintLayout root; any other ViewGroup root passes both lookups
      // and then throws ClassCastException here.
      return new ItemDynamicSubTopicItemBinding((ConstraintLayout) rootView, ivFire, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
