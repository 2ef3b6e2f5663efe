/*
 * Gives typed access to the four child views of the item_room_game layout: an item image, an item
 * label, a BLView and another ImageView, all under a ConstraintLayout root. Inflating goes through
 * the inflate overloads, which call bind on the new root, and bind can also be used directly. bind
 * looks up each view by id and returns a binding only when all four exist. Otherwise it throws
 * NullPointerException naming the first missing one.
 */
package com.mivotec.chat.refactor.databinding;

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

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.noober.background.view.BLView;

public final class ItemRoomGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final BLView vMask;

  @NonNull
  public final ImageView vSelect;

  private ItemRoomGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvItem, @NonNull BLView vMask, @NonNull ImageView vSelect) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, since the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the explicit addView
    // below attaches on request. That call needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.item_room_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomGameBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A break skips the constructor and lands on the error path with id naming the lookup that
    // just failed. If ivItem and tvItem are found but v_mask is missing, the message reports
    // v_mask and v_select is not searched.
    missingId: {
      id = ViewIds.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = ViewIds.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = ViewIds.v_mask;
      BLView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = ViewIds.v_select;
      ImageView vSelect = ViewBindings.findChildViewById(rootView, id);
      if (vSelect == null) {
        break missingId;
      }

      // All four views resolved. The cast throws ClassCastException unless the root is a
      // ConstraintLayout.
      return new ItemRoomGameBinding((ConstraintLayout) rootView, ivItem, tvItem, vMask, vSelect);
    }
    // Maps the id left by the failed lookup to its resource name, so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
