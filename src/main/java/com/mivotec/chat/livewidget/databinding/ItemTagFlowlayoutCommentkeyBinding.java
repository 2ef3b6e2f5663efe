/*
 * Wraps an inflated item layout whose root is a ConstraintLayout and exposes that root plus the
 * one BLTextView found under it. Callers either go through inflate, which always hands the new
 * view to bind, or pass an existing view to bind directly. bind looks the child up once, so later
 * field reads do no view searches. If the child is missing, bind throws a NullPointerException
 * naming its resource.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;
import com.noober.background.view.BLTextView;

public final class ItemTagFlowlayoutCommentkeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemFlowlayout;

  @NonNull
  public final BLTextView tvName;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ItemTagFlowlayoutCommentkeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemFlowlayout, @NonNull BLTextView tvName) {
    this.rootView = rootView;
    this.itemFlowlayout = itemFlowlayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagFlowlayoutCommentkeyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view ID that is missing.
    int id;
    missingId: {
      ConstraintLayout itemFlowlayout = (ConstraintLayout) rootView;

      id = ViewIds.tv_name;
      BLTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTagFlowlayoutCommentkeyBinding((ConstraintLayout) rootView, itemFlowlayout,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemTagFlowlayoutCommentkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagFlowlayoutCommentkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_tag_flowlayout_commentkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
