/*
 * Binds the item_more_topic_hot_list layout. inflate builds the tree and calls bind, which takes
 * the ConstraintLayout root itself as itemTag and finds an icon and a name text by id. bind then
 * wraps all three, or throws an exception naming the missing id.
 */
package com.renmeza.Rhythm.databinding;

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

import com.renmeza.Rhythm.R;

public final class ItemMoreTopicHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind assigns the cast root to it; there is
   * no child lookup for it.
   */
  @NonNull
  public final ConstraintLayout itemTag;

  @NonNull
  public final ImageView ivTopicHotIcon;

  @NonNull
  public final TextView tvTopicName;

  private ItemMoreTopicHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTag, @NonNull ImageView ivTopicHotIcon,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.ivTopicHotIcon = ivTopicHotIcon;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopicHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopicHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_topic_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopicHotListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any
      // lookup, unlike bindings that cast only when constructing.
      ConstraintLayout itemTag = (ConstraintLayout) rootView;

      id = R.id.ak6;
      ImageView ivTopicHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicHotIcon == null) {
        break missingId;
      }

      // Uses the same id constant as tvTopicName in ItemMoreTopicRecommendListBinding, so both
      // rows expose their name text under one id.
      id = R.id.c2g;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemMoreTopicHotListBinding((ConstraintLayout) rootView, itemTag, ivTopicHotIcon,
          tvTopicName);
    }
    // id holds the icon's or the name's id, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
