/*
 * Binds the item_dynamic_sub_topic_item_check_all layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up an image view and a text view below that root.
 * bind then stores both with the root in an immutable binding, or throws if either view is
 * missing.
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

public final class ItemDynamicSubTopicItemCheckAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFire;

  @NonNull
  public final TextView tvContent;

  private ItemDynamicSubTopicItemCheckAllBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemDynamicSubTopicItemCheckAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSubTopicItemCheckAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater create layout params suited to
    // parent without adding the view; the next lines attach it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_sub_topic_item_check_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSubTopicItemCheckAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A break jumps past the return to the throw below, with id still holding the lookup that
    // failed; lookups run in field order and stop at the first miss.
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

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDynamicSubTopicItemCheckAllBinding((ConstraintLayout) rootView, ivFire,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
