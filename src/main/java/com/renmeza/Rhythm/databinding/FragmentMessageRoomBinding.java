/*
 * Binds the fragment_message_room layout, whose root is a RelativeLayout, to typed fields,
 * including a nested binding for an included layout. inflate creates the tree and calls bind,
 * which resolves the children in a fixed order; any null lookup jumps to a shared tail that throws
 * with the missing id's resource name. The included view is passed to
 * IncludeChatListEmptyBinding.bind right after it is found, so anything that call raises comes
 * from there rather than from this class's own checks. The root is exposed twice, through getRoot
 * and through the public root field.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.im.databinding.IncludeChatListEmptyBinding;
import com.renmeza.Rhythm.R;

public final class FragmentMessageRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final TextView contactLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView conversationLoadingImage;

  @NonNull
  public final RelativeLayout conversationLoadingLayout;

  @NonNull
  public final TextView conversationLoadingText;

  @NonNull
  public final TextView ignoreUnread;

  /**
   * Holds a binding object rather than a view, giving access to the included layout's own
   * children.
   */
  @NonNull
  public final IncludeChatListEmptyBinding includeEmpty;

  /**
   * Same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  private FragmentMessageRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatList, @NonNull TextView contactLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView conversationLoadingImage,
      @NonNull RelativeLayout conversationLoadingLayout, @NonNull TextView conversationLoadingText,
      @NonNull TextView ignoreUnread, @NonNull IncludeChatListEmptyBinding includeEmpty,
      @NonNull RelativeLayout root, @NonNull TextView title) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.contactLayout = contactLayout;
    this.contentLayout = contentLayout;
    this.conversationLoadingImage = conversationLoadingImage;
    this.conversationLoadingLayout = conversationLoadingLayout;
    this.conversationLoadingText = conversationLoadingText;
    this.ignoreUnread = ignoreUnread;
    this.includeEmpty = includeEmpty;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_message_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jw;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.pn;
      TextView contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.ps;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.q5;
      ImageView conversationLoadingImage = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingImage == null) {
        break missingId;
      }

      id = R.id.q6;
      RelativeLayout conversationLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingLayout == null) {
        break missingId;
      }

      id = R.id.q7;
      TextView conversationLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (conversationLoadingText == null) {
        break missingId;
      }

      id = R.id.a3v;
      TextView ignoreUnread = ViewBindings.findChildViewById(rootView, id);
      if (ignoreUnread == null) {
        break missingId;
      }

      id = R.id.a4r;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding next.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Any exception raised inside IncludeChatListEmptyBinding.bind propagates uncaught from this
      // call, bypassing the missing-id message below.
      IncludeChatListEmptyBinding binding_includeEmpty = IncludeChatListEmptyBinding.bind(includeEmpty);

      // findChildViewById searches the children of rootView, so the root field is filled by
      // casting the root itself. This cast and the one in the constructor call both require a
      // RelativeLayout root.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.be4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMessageRoomBinding((RelativeLayout) rootView, chatList, contactLayout,
          contentLayout, conversationLoadingImage, conversationLoadingLayout, conversationLoadingText,
          ignoreUnread, binding_includeEmpty, root, title);
    }
    // Example: if the R.id.be4 lookup fails, eight views and the nested binding have already been
    // found, yet none are kept. Only the name of R.id.be4 reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
