/*
 * Gives typed access to four required child views of the fragment_live_action layout. Both inflate
 * overloads end in bind, which can also take a view inflated elsewhere. bind looks the children up
 * by id in field order and builds an instance only when all four exist; otherwise it throws.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.view.pk.LiveSinglePKView;
import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.module.live.liveView.LiveRoomView;

public final class FragmentLiveActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionTopLine;

  @NonNull
  public final ImageView liveClose;

  @NonNull
  public final LiveRoomView liveRoomView;

  @NonNull
  public final LiveSinglePKView liveSinglePKView;

  /**
   * Private, so every instance comes from bind after each view has been found.
   */
  private FragmentLiveActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionTopLine, @NonNull ImageView liveClose,
      @NonNull LiveRoomView liveRoomView, @NonNull LiveSinglePKView liveSinglePKView) {
    this.rootView = rootView;
    this.actionTopLine = actionTopLine;
    this.liveClose = liveClose;
    this.liveRoomView = liveRoomView;
    this.liveSinglePKView = liveSinglePKView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's own root, which bind
    // needs. The parent still supplies layout params, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.fragment_live_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveActionBinding bind(@NonNull View rootView) {
    View actionTopLine;
    int id;
    // Every lookup stores its id first, so a break leaves id on the first view not found. For
    // example, if liveClose is absent, the search stops there and the message names liveClose's
    // resource.
    missingId: {
      id = ViewIds.actionTopLine;
      actionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (actionTopLine == null) {
        break missingId;
      }

      ImageView liveClose;
      id = ViewIds.liveClose;
      liveClose = ViewBindings.findChildViewById(rootView, id);
      if (liveClose == null) {
        break missingId;
      }

      LiveRoomView liveRoomView;
      id = ViewIds.liveRoomView;
      liveRoomView = ViewBindings.findChildViewById(rootView, id);
      if (liveRoomView == null) {
        break missingId;
      }

      LiveSinglePKView liveSinglePKView;
      id = ViewIds.liveSinglePKView;
      liveSinglePKView = ViewBindings.findChildViewById(rootView, id);
      if (liveSinglePKView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentLiveActionBinding((ConstraintLayout) rootView, actionTopLine, liveClose,
          liveRoomView, liveSinglePKView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
