/*
 * Binds one bottom-game row to its ten descendant views, held in final fields for the caller to
 * fill in. inflate builds the view tree and passes its root to bind; bind can also be called on a
 * tree inflated elsewhere. bind finds every child before it constructs the instance, so a returned
 * binding has no null fields. It also casts the root to ConstraintLayout.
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

public final class ItemRoomBottomGameBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; it is a separate view from clItem, which is
   * found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the bindings whose clItem is the root itself, here clItem is a nested ConstraintLayout
   * found among the root's descendants.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clItemMimi;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivHotMimi;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivItemMimi;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemMimi;

  @NonNull
  public final TextView tvItemRedDot;

  @NonNull
  public final TextView tvNumberMimi;

  /**
   * Private so that instances come only from bind, after all ten views have passed their null
   * checks.
   */
  private ItemRoomBottomGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clItemMimi,
      @NonNull ImageView ivHot, @NonNull ImageView ivHotMimi, @NonNull ImageView ivItem,
      @NonNull ImageView ivItemMimi, @NonNull TextView tvItem, @NonNull TextView tvItemMimi,
      @NonNull TextView tvItemRedDot, @NonNull TextView tvNumberMimi) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clItemMimi = clItemMimi;
    this.ivHot = ivHot;
    this.ivHotMimi = ivHotMimi;
    this.ivItem = ivItem;
    this.ivItemMimi = ivItemMimi;
    this.tvItem = tvItem;
    this.tvItemMimi = tvItemMimi;
    this.tvItemRedDot = tvItemRedDot;
    this.tvNumberMimi = tvNumberMimi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBottomGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBottomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the row root and not the parent;
    // when attaching is asked for, it is done by addView below. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.item_room_bottom_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBottomGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in a fixed order and the first absent view ends the block. For example, if
    // ivHot and tvItem were both absent, id would still hold ivHot's id when the exception is
    // built.
    missingId: {
      id = ViewIds.cl_item;
      // findChildViewById looks only below the root. The found view is cast to the declared type,
      // so a view of a different class under this id throws ClassCastException.
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = ViewIds.cl_item_mimi;
      ConstraintLayout clItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (clItemMimi == null) {
        break missingId;
      }

      id = ViewIds.iv_Hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = ViewIds.iv_Hot_mimi;
      ImageView ivHotMimi = ViewBindings.findChildViewById(rootView, id);
      if (ivHotMimi == null) {
        break missingId;
      }

      id = ViewIds.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = ViewIds.iv_item_mimi;
      ImageView ivItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMimi == null) {
        break missingId;
      }

      id = ViewIds.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = ViewIds.tv_item_mimi;
      TextView tvItemMimi = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMimi == null) {
        break missingId;
      }

      id = ViewIds.tvItemRedDot;
      TextView tvItemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRedDot == null) {
        break missingId;
      }

      id = ViewIds.tv_number_mimi;
      TextView tvNumberMimi = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMimi == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemRoomBottomGameBinding((ConstraintLayout) rootView, clItem, clItemMimi, ivHot,
          ivHotMimi, ivItem, ivItemMimi, tvItem, tvItemMimi, tvItemRedDot, tvNumberMimi);
    }
    // Converts the id recorded at the failing step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
