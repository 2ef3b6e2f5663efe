/*
 * Binds the fragment_multi_user_list layout to typed references for its seven child views. Either
 * inflate overload builds the view tree and hands the root to bind. bind looks up each child by ID
 * and passes them, with the root, to the private constructor. Callers that already hold an
 * inflated view can call bind directly. An instance only holds these references and returns the
 * root from getRoot, so a layout lacking any of the views fails at bind time instead of leaving a
 * field null.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

public final class FragmentMultiUserListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFriendList;

  @NonNull
  public final SwipeRefreshLayout friendListRefreshLayout;

  @NonNull
  public final RecyclerView friendListView;

  @NonNull
  public final ImageView ivDeviceHint;

  @NonNull
  public final TextView noFriendHint1;

  @NonNull
  public final RecyclerView rvPkMultiTab;

  @NonNull
  public final TextView tvDeviceHint;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentMultiUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFriendList, @NonNull SwipeRefreshLayout friendListRefreshLayout,
      @NonNull RecyclerView friendListView, @NonNull ImageView ivDeviceHint,
      @NonNull TextView noFriendHint1, @NonNull RecyclerView rvPkMultiTab,
      @NonNull TextView tvDeviceHint) {
    this.rootView = rootView;
    this.clFriendList = clFriendList;
    this.friendListRefreshLayout = friendListRefreshLayout;
    this.friendListView = friendListView;
    this.ivDeviceHint = ivDeviceHint;
    this.noFriendHint1 = noFriendHint1;
    this.rvPkMultiTab = rvPkMultiTab;
    this.tvDeviceHint = tvDeviceHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams for the root. Passing
    // false keeps the inflater from attaching it, so the step below is the only place the root is
    // added.
    View root = inflater.inflate(LayoutIds.fragment_multi_user_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiUserListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, and id still
    // holds the ID being searched for. For example, if the first two views are found but
    // friendListView is not, id equals ViewIds.friendListView when control reaches the throw.
    missingId: {
      id = ViewIds.cl_friend_list;
      ConstraintLayout clFriendList = ViewBindings.findChildViewById(rootView, id);
      if (clFriendList == null) {
        break missingId;
      }

      id = ViewIds.friendListRefreshLayout;
      SwipeRefreshLayout friendListRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendListRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.friendListView;
      RecyclerView friendListView = ViewBindings.findChildViewById(rootView, id);
      if (friendListView == null) {
        break missingId;
      }

      id = ViewIds.iv_device_hint;
      ImageView ivDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceHint == null) {
        break missingId;
      }

      id = ViewIds.noFriendHint1;
      TextView noFriendHint1 = ViewBindings.findChildViewById(rootView, id);
      if (noFriendHint1 == null) {
        break missingId;
      }

      id = ViewIds.rv_pk_multi_tab;
      RecyclerView rvPkMultiTab = ViewBindings.findChildViewById(rootView, id);
      if (rvPkMultiTab == null) {
        break missingId;
      }

      id = ViewIds.tv_device_hint;
      TextView tvDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new FragmentMultiUserListBinding((ConstraintLayout) rootView, clFriendList,
          friendListRefreshLayout, friendListView, ivDeviceHint, noFriendHint1, rvPkMultiTab,
          tvDeviceHint);
    }
    // getResourceName gives a name of the form package:id/entry, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
