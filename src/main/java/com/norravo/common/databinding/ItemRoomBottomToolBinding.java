/*
 * Wraps item_room_bottom_tool in typed fields: an ImageView, a TextView and a second TextView
 * named tvItemRedDot, all under a ConstraintLayout root. Both inflate overloads create the tree
 * and route it through bind. bind resolves the three children in order and throws, naming the
 * first missing id. The constructor runs only once all three are found.
 */
package com.norravo.common.databinding;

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

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class ItemRoomBottomToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemRedDot;

  /**
   * Private; reached only from bind with references it has checked for null.
   */
  private ItemRoomBottomToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvItem, @NonNull TextView tvItemRedDot) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.tvItemRedDot = tvItemRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and the view is attached below; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_room_bottom_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomBottomToolBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break carries the id of the view that was not found,
    // for example ViewIdResources.tvItem if only ivItem exists.
    missingId: {
      id = ViewIdResources.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = ViewIdResources.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = ViewIdResources.tvItemRedDot;
      TextView tvItemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRedDot == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRoomBottomToolBinding((ConstraintLayout) rootView, ivItem, tvItem,
          tvItemRedDot);
    }
    // getResourceName gives the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
