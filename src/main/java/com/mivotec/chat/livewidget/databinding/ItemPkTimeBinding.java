/*
 * Wraps the item_pk_time layout, exposing its root ConstraintLayout, also published as clItem, and
 * a single text view. inflate builds the view tree and calls bind, which requires that text view
 * and throws if it is absent.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.LayoutIds;
import com.mivotec.chat.livewidget.ViewIds;

public final class ItemPkTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvItem;

  private ItemPkTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The item is left detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. Attaching, if requested, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_pk_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and reused as clItem, so clItem and getRoot() refer to the same view, and
      // a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemPkTimeBinding((ConstraintLayout) rootView, clItem, tvItem);
    }
    // Reached only when tv_item is absent. Its id is turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
