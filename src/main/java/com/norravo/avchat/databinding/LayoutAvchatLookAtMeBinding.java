/*
 * Binds the look-at-me layout, which holds a count TextView and a horizontal user list. inflate
 * adds the layout's views to the given parent and binds that parent; bind finds both views by id
 * and throws a NullPointerException naming the first missing one.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.common.view.HorizontalFadingRecyclerView;

public final class LayoutAvchatLookAtMeBinding implements ViewBinding {
  /**
   * The view that was searched; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView lookAtMeCountView;

  @NonNull
  public final HorizontalFadingRecyclerView userList;

  private LayoutAvchatLookAtMeBinding(@NonNull View rootView, @NonNull TextView lookAtMeCountView,
      @NonNull HorizontalFadingRecyclerView userList) {
    this.rootView = rootView;
    this.lookAtMeCountView = lookAtMeCountView;
    this.userList = userList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatLookAtMeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_avchat_look_at_me, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatLookAtMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The count view is checked first, so if both views are absent the message names
    // lookAtMeCountView.
    missingId: {
      id = R.id.lookAtMeCountView;
      TextView lookAtMeCountView = ViewBindings.findChildViewById(rootView, id);
      if (lookAtMeCountView == null) {
        break missingId;
      }

      id = R.id.userList;
      HorizontalFadingRecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new LayoutAvchatLookAtMeBinding(rootView, lookAtMeCountView, userList);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
