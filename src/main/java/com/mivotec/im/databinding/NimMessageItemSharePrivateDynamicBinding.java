/*
 * Gives typed access to the nim_message_item_share_private_dynamic layout, a ConstraintLayout root
 * holding one PrivateDynamicView. The inflate overloads create the layout and pass its root to
 * bind. bind finds that single child by id, then casts the root, and throws with the child's
 * resource name if the child is absent.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.PrivateDynamicView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemSharePrivateDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PrivateDynamicView is a custom widget; the lookup's implicit cast throws ClassCastException if
   * a view of another class holds this id.
   */
  @NonNull
  public final PrivateDynamicView privateDynamicView;

  private NimMessageItemSharePrivateDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivateDynamicView privateDynamicView) {
    this.rootView = rootView;
    this.privateDynamicView = privateDynamicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemSharePrivateDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it unattached, so the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemSharePrivateDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout parameters but unattached, then added once below
    // if requested; that path needs a non-null parent.
    View root = inflater.inflate(LayoutIds.nim_message_item_share_private_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemSharePrivateDynamicBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw below can name the id whose lookup failed.
    int id;
    missingId: {
      id = ViewIds.privateDynamicView;
      PrivateDynamicView privateDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (privateDynamicView == null) {
        break missingId;
      }

      // Only one child is checked, so this ConstraintLayout cast is the only check on the root's
      // type.
      return new NimMessageItemSharePrivateDynamicBinding((ConstraintLayout) rootView,
          privateDynamicView);
    }
    // The only id that can reach here is the privateDynamicView id, so the message always names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
