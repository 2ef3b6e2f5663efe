/*
 * Binds a list screen made of a conversation RecyclerView, a loading overlay with image and text,
 * and an included empty-state layout, under a ConstraintLayout root. bind resolves the plain views
 * directly and hands the included layout's root to IncludeChatListEmptyBinding.bind, so the result
 * nests a second binding object rather than a raw view. No visibility is set here, so the list,
 * loading overlay and empty state all start as the layout defines them.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ChatListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ImageView conversationLoadingImage;

  @NonNull
  public final RelativeLayout conversationLoadingLayout;

  @NonNull
  public final TextView conversationLoadingText;

  /**
   * Holds the nested binding for the included layout, so its inner views are reached through
   * includeEmpty rather than directly on this class.
   */
  @NonNull
  public final IncludeChatListEmptyBinding includeEmpty;

  private ChatListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatList, @NonNull ImageView conversationLoadingImage,
      @NonNull RelativeLayout conversationLoadingLayout,
      @NonNull TextView conversationLoadingText,
      @NonNull IncludeChatListEmptyBinding includeEmpty) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.conversationLoadingImage = conversationLoadingImage;
    this.conversationLoadingLayout = conversationLoadingLayout;
    this.conversationLoadingText = conversationLoadingText;
    this.includeEmpty = includeEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below so the new root, not the parent,
    // is what gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.chat_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = ViewIds.conversationLoadingImage;
      ImageView conversationLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingImage == null) {
        break missingId;
      }

      id = ViewIds.conversationLoadingLayout;
      RelativeLayout conversationLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingLayout == null) {
        break missingId;
      }

      id = ViewIds.conversationLoadingText;
      TextView conversationLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingText == null) {
        break missingId;
      }

      id = ViewIds.includeEmpty;
      // Looked up as a plain View because the included layout's own root type is resolved by the
      // nested binding, not here.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Any view checks of the included layout happen inside this nested bind call, after all four
      // direct views were found.
      IncludeChatListEmptyBinding binding_includeEmpty = IncludeChatListEmptyBinding.bind(includeEmpty);

      return new ChatListFragmentBinding((ConstraintLayout) rootView, chatList,
          conversationLoadingImage, conversationLoadingLayout, conversationLoadingText,
          binding_includeEmpty);
    }
    // Only the direct lookups set id, so the name reported here is one of this layout's five ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
