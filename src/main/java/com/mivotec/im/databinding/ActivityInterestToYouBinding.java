/*
 * Binds the activity_interest_to_you layout. inflate creates the tree, and bind looks up six child
 * views beneath the ConstraintLayout root. One of them, deleteLayout, is wrapped in its own
 * IncludeChatDeleteBinding rather than kept as a raw View. The first missing id ends bind with a
 * NullPointerException naming it; otherwise the private constructor stores the root together with
 * the six results.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityInterestToYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView chatMenu;

  /**
   * The included layout is exposed as its binding object rather than as the View that bind found.
   */
  @NonNull
  public final IncludeChatDeleteBinding deleteLayout;

  @NonNull
  public final FrameLayout flChatList;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView title;

  private ActivityInterestToYouBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView chatMenu, @NonNull IncludeChatDeleteBinding deleteLayout,
      @NonNull FrameLayout flChatList, @NonNull ImageView searchButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.chatMenu = chatMenu;
    this.deleteLayout = deleteLayout;
    this.flChatList = flChatList;
    this.searchButton = searchButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterestToYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterestToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. parent, when
    // given, only supplies layout params, and attaching is done by the next step, which requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_interest_to_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterestToYouBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = ViewIds.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.chatMenu;
      ImageView chatMenu = ViewBindings.findChildViewById(rootView, id);
      if (chatMenu == null) {
        break missingId;
      }

      id = ViewIds.deleteLayout;
      // Fetched as a plain View; it becomes the root handed to IncludeChatDeleteBinding.bind.
      View deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }
      // Built before the later lookups, so anything thrown by this nested bind surfaces before
      // flChatList, searchButton or title are checked.
      IncludeChatDeleteBinding binding_deleteLayout = IncludeChatDeleteBinding.bind(deleteLayout);

      id = ViewIds.flChatList;
      FrameLayout flChatList = ViewBindings.findChildViewById(rootView, id);
      if (flChatList == null) {
        break missingId;
      }

      id = ViewIds.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityInterestToYouBinding((ConstraintLayout) rootView, backBtn, chatMenu,
          binding_deleteLayout, flChatList, searchButton, title);
    }
    // id is the last one assigned, which is the lookup that returned null. If only title is
    // missing, the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
