/*
 * Binds the item_more_topic_header layout, a LinearLayout root holding a RecyclerView and two
 * title texts. inflate creates the tree and calls bind, which finds the three views by id and
 * either stores them in a binding or throws an exception naming the first missing id. The
 * RecyclerView is only looked up here; its adapter and layout manager are left for callers to set.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemMoreTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotTopicList;

  @NonNull
  public final TextView tvHotTopicTitle;

  @NonNull
  public final TextView tvRecommendTopicTitle;

  private ItemMoreTopicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHotTopicList, @NonNull TextView tvHotTopicTitle,
      @NonNull TextView tvRecommendTopicTitle) {
    this.rootView = rootView;
    this.rvHotTopicList = rvHotTopicList;
    this.tvHotTopicTitle = tvHotTopicTitle;
    this.tvRecommendTopicTitle = tvRecommendTopicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater does not generate layout params for the root
    // LinearLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Adding happens below so that bind
    // receives the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreTopicHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookup order is the list, then the hot title, then the recommend title. The first null ends
    // the block with id set to that view's id.
    missingId: {
      id = R.id.b6b;
      RecyclerView rvHotTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotTopicList == null) {
        break missingId;
      }

      id = R.id.buk;
      TextView tvHotTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTopicTitle == null) {
        break missingId;
      }

      id = R.id.bz3;
      TextView tvRecommendTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTopicTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so a wrong root type surfaces as
      // ClassCastException only once every child has been found.
      return new ItemMoreTopicHeaderBinding((LinearLayout) rootView, rvHotTopicList,
          tvHotTopicTitle, tvRecommendTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
