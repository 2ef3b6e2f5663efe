/*
 * Gives typed access to the item_chat_list_group_tab layout, a LinearLayout root holding two
 * TextViews, tabText and tvUnread. The inflate overloads create the layout and pass its root to
 * bind. bind looks up both views in order and fails with the resource name of the first one
 * absent.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ItemChatListGroupTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvUnread;

  private ItemChatListGroupTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.tabText = tabText;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached with parent's layout parameters. A true attachToParent then
    // adds it once, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_chat_list_group_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListGroupTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Reached only when tab_text was found, so a failure here reports tvUnread.
      id = ViewIds.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root; binding a view of any other class throws
      // ClassCastException after both children are found.
      return new ItemChatListGroupTabBinding((LinearLayout) rootView, tabText, tvUnread);
    }
    // The message carries the entry name of the id that broke out of the block, e.g. the tvUnread
    // entry when only tab_text exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
