/*
 * Binds the room-message screen layout to typed fields, so callers reach its title, list
 * container, status view and progress bar without repeated lookups. Both inflate overloads end in
 * bind, which resolves each required child in a fixed order and builds an immutable holder. If a
 * required child is absent, bind throws instead of returning a partial binding. getRoot returns
 * the top RelativeLayout for the caller to install.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.ui.widget.IMStatusView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentRoomMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout flChatList;

  @NonNull
  public final TextView ignoreUnread;

  @NonNull
  public final IMStatusView imStatusView;

  @NonNull
  public final ProgressBar progressConnecting;

  /**
   * This is the same object as rootView, because bind passes the cast root view into both
   * constructor slots.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private FragmentRoomMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactLayout, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout flChatList, @NonNull TextView ignoreUnread,
      @NonNull IMStatusView imStatusView, @NonNull ProgressBar progressConnecting,
      @NonNull RelativeLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.contentLayout = contentLayout;
    this.flChatList = flChatList;
    this.ignoreUnread = ignoreUnread;
    this.imStatusView = imStatusView;
    this.progressConnecting = progressConnecting;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params from it, but the view is
    // added only below. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the error names
    // the first missing view in lookup order. If contentLayout and title were both absent, it
    // would cite contentLayout.
    missingId: {
      id = ViewIds.contactLayout;
      TextView contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.flChatList;
      FrameLayout flChatList = ViewBindings.findChildViewById(rootView, id);
      if (flChatList == null) {
        break missingId;
      }

      id = ViewIds.ignore_unread;
      TextView ignoreUnread = ViewBindings.findChildViewById(rootView, id);
      if (ignoreUnread == null) {
        break missingId;
      }

      id = ViewIds.imStatusView;
      IMStatusView imStatusView = ViewBindings.findChildViewById(rootView, id);
      if (imStatusView == null) {
        break missingId;
      }

      id = ViewIds.progressConnecting;
      ProgressBar progressConnecting = ViewBindings.findChildViewById(rootView, id);
      if (progressConnecting == null) {
        break missingId;
      }

      // No lookup is needed here; the passed view itself is cast. A root of another type fails
      // with ClassCastException, and id is left unchanged.
      RelativeLayout root = (RelativeLayout) rootView;

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentRoomMessageBinding((RelativeLayout) rootView, contactLayout, contentLayout,
          flChatList, ignoreUnread, imStatusView, progressConnecting, root, title);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
