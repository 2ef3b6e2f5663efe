/*
 * Gives typed access to the three child views of the item_notifition_effect_set layout: an
 * ImageView, a ToggleButton and a TextView under a ConstraintLayout root. The inflate overloads
 * produce the tree and forward its root to bind, and bind can also be called on a root built
 * elsewhere. bind looks the children up in order and stops at the first one missing. The
 * constructor receives only resolved views, so every field of a returned binding is non-null.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;

public final class ItemNotifitionEffectSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ToggleButton tbtnItem;

  @NonNull
  public final TextView tvItem;

  private ItemNotifitionEffectSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelp, @NonNull ToggleButton tbtnItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.tbtnItem = tbtnItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifitionEffectSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifitionEffectSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the parent's layout params without letting
    // the inflater attach. A true attachToParent needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(LayoutIds.item_notifition_effect_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifitionEffectSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Each failed check jumps past the constructor call to the error path, with id holding that
    // check's id. If iv_help is found and tbtn_item is not, the message names tbtn_item and
    // tv_item is never looked up.
    missingId: {
      id = ViewIds.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = ViewIds.tbtn_item;
      ToggleButton tbtnItem = ViewBindings.findChildViewById(rootView, id);
      if (tbtnItem == null) {
        break missingId;
      }

      id = ViewIds.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast fails with ClassCastException for a
      // non-ConstraintLayout root.
      return new ItemNotifitionEffectSetBinding((ConstraintLayout) rootView, ivHelp, tbtnItem,
          tvItem);
    }
    // Turns the failing numeric id into a resource name that the message can show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
