/*
 * Binds an item layout holding an ImageView, a PAGView and a TextView under a ConstraintLayout
 * root, so callers reach them through final fields instead of repeated lookups. inflate builds the
 * view from the item_tag_user layout and passes it to bind. bind can also be called on a view
 * inflated elsewhere. Construction succeeds only when all three children are present.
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

import org.libpag.PAGView;

public final class ItemTagUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final PAGView pvTag;

  @NonNull
  public final TextView tvUserName;

  private ItemTagUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull PAGView pvTag, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.pvTag = pvTag;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagUserBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view ID that is missing.
    int id;
    // Children are looked up in field order, so when more than one is absent the exception names
    // the earliest: with pv_tag and tvUserName both missing, id still holds pv_tag at the break.
    missingId: {
      id = ViewIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ViewIds.pv_tag;
      PAGView pvTag = ViewBindings.findChildViewById(rootView, id);
      if (pvTag == null) {
        break missingId;
      }

      id = ViewIds.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout; this is
      // the first point where the root's type is checked.
      return new ItemTagUserBinding((ConstraintLayout) rootView, ivTag, pvTag, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTagUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_tag_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
