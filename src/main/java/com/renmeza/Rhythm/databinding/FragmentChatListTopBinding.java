/*
 * Wraps the fragment_chat_list_top layout, a ConstraintLayout holding two FrameLayout slots,
 * flChatList and flChatTop, in a typed binding. Both inflate overloads inflate detached and then
 * hand the view to bind, which resolves the two slots by ID and builds the binding only when both
 * are found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

public final class FragmentChatListTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flChatList;

  @NonNull
  public final FrameLayout flChatTop;

  private FragmentChatListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChatList, @NonNull FrameLayout flChatTop) {
    this.rootView = rootView;
    this.flChatList = flChatList;
    this.flChatTop = flChatTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatListTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so when a lookup returns null and the break
      // leaves the block, id still names that view; with xm present and xn absent, the message
      // reports xn.
      id = R.id.xm;
      FrameLayout flChatList = ViewBindings.findChildViewById(rootView, R.id.xm);
      if (flChatList == null) {
        break missingId;
      }

      id = R.id.xn;
      FrameLayout flChatTop = ViewBindings.findChildViewById(rootView, R.id.xn);
      if (flChatTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view of another type passed to
      // bind fails here with a ClassCastException.
      return new FragmentChatListTopBinding((ConstraintLayout) rootView, flChatList, flChatTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
