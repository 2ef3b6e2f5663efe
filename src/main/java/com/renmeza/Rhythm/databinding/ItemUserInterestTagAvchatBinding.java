/*
 * Holds typed references to the icon and label of one item_user_interest_tag_avchat view tree,
 * which has a LinearLayout root. inflate builds the tree and passes its root to bind, which finds
 * both children or throws, naming the first id it could not find.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class ItemUserInterestTagAvchatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInterestTag;

  @NonNull
  public final TextView tvInterestTag;

  /**
   * Private; only bind creates instances, after both children have been found.
   */
  private ItemUserInterestTagAvchatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInterestTag, @NonNull TextView tvInterestTag) {
    this.rootView = rootView;
    this.ivInterestTag = ivInterestTag;
    this.tvInterestTag = tvInterestTag;
  }

  /**
   * Narrows the root to LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestTagAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestTagAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and addView attaches only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_interest_tag_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestTagAvchatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is checked first, so when both views are missing the message names R.id.ag8.
      id = R.id.ag8;
      ImageView ivInterestTag = ViewBindings.findChildViewById(rootView, id);
      if (ivInterestTag == null) {
        break missingId;
      }

      id = R.id.bux;
      TextView tvInterestTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ItemUserInterestTagAvchatBinding((LinearLayout) rootView, ivInterestTag,
          tvInterestTag);
    }
    // Reached only through a break; id holds the failed lookup, e.g. R.id.bux when the icon exists
    // but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
