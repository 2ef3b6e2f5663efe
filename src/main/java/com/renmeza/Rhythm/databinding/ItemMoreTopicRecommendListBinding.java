/*
 * Binds the item_more_topic_recommend_list layout. inflate builds the tree and calls bind, which
 * uses the ConstraintLayout root as itemTag and finds a click-count text and a name text by id.
 * bind then wraps them, or throws an exception naming the first id not found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemMoreTopicRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root view, so getRoot and itemTag return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemTag;

  @NonNull
  public final TextView tvTopicClickCount;

  @NonNull
  public final TextView tvTopicName;

  private ItemMoreTopicRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemTag, @NonNull TextView tvTopicClickCount,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.itemTag = itemTag;
    this.tvTopicClickCount = tvTopicClickCount;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopicRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied; the three-argument form lets
    // the inflater build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopicRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind gets the inflated
    // root. It requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_topic_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopicRecommendListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The cast runs before the lookups, so a wrong root type throws ClassCastException even if
      // every child exists.
      ConstraintLayout itemTag = (ConstraintLayout) rootView;

      id = R.id.c2f;
      TextView tvTopicClickCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicClickCount == null) {
        break missingId;
      }

      // Shares its id constant with tvTopicName in ItemMoreTopicHotListBinding.
      id = R.id.c2g;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      return new ItemMoreTopicRecommendListBinding((ConstraintLayout) rootView, itemTag,
          tvTopicClickCount, tvTopicName);
    }
    // Reached only by a break, when id holds either the count id or the name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
