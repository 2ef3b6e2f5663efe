/*
 * Binds the message-list layout: a time row with its text, the fading message list and an
 * unread-count text. inflate adds the layout's views to the given parent and then binds that
 * parent, so getRoot returns the caller's parent. bind looks up the four views by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a binding exists
 * only when all four are present.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;
import com.norravo.common.view.FadingRecyclerView;

public final class LayoutAvchatMessageListNewBinding implements ViewBinding {
  /**
   * The view bind searched; after inflate it is the parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final FadingRecyclerView messageListView;

  @NonNull
  public final TextView textViewUnread;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind once all four views have been found.
   */
  private LayoutAvchatMessageListNewBinding(@NonNull View rootView, @NonNull LinearLayout llTime,
      @NonNull FadingRecyclerView messageListView, @NonNull TextView textViewUnread,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.messageListView = messageListView;
    this.textViewUnread = textViewUnread;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvchatMessageListNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the return value is dropped because bind searches
    // parent.
    inflater.inflate(R.layout.layout_avchat_message_list_new, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAvchatMessageListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // The order is llTime, messageListView, textViewUnread, tvTime; for example, if textViewUnread
    // and tvTime are both missing, the message names textViewUnread.
    missingId: {
      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.messageListView;
      FadingRecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.textViewUnread;
      TextView textViewUnread = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnread == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new LayoutAvchatMessageListNewBinding(rootView, llTime, messageListView, textViewUnread,
          tvTime);
    }
    // Turns the integer id into its resource name so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
