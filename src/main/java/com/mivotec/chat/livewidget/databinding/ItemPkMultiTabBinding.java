/*
 * Holds typed references to the views of one tab item, namely a ConstraintLayout root and one
 * TextView child. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up the TextView by id and throws if it is absent.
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

public final class ItemPkMultiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvItem;

  private ItemPkMultiTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvItem) {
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
  public static ItemPkMultiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkMultiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. Attaching is done separately afterwards,
    // and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(LayoutIds.item_pk_multi_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkMultiTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clItem is the root view itself, so clItem and getRoot refer to the same object; a root of
      // another type throws ClassCastException here.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = ViewIds.tv_item;
      // Searches beneath rootView only, and the result is cast to TextView.
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemPkMultiTabBinding((ConstraintLayout) rootView, clItem, tvItem);
    }
    // Reached only when the text child is missing, so id holds ViewIds.tv_item and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
