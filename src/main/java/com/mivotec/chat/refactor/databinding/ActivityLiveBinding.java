/*
 * Gives typed access to the views of the live layout, whose root is a ClearScreenLayout. The root
 * holds a content layout, a fireworks view, guide overlay views, room slide cover images, fragment
 * containers and a back-room view. Either inflate overload inflates the tree and hands the root to
 * bind. bind checks eleven child ids in a fixed order and throws on the first one that is absent,
 * so the binding only ever exists with every field filled.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.view.FireworksView;
import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.belviria.common.widget.ClearScreenLayout;
import com.belviria.common.widget.GuideOverlayView;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ClearScreenLayout rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes that view for both
   * parameters.
   */
  @NonNull
  public final ClearScreenLayout clearScreenLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FireworksView fireworksView;

  @NonNull
  public final FrameLayout flGuideOverlay;

  @NonNull
  public final FrameLayout fragmentLiveMode;

  @NonNull
  public final GuideOverlayView guideOverlayView;

  /**
   * ivRoomSlideBottomCover and ivRoomSlideTopCover are ImageViews, but ivRoomSlideLayout is a
   * FrameLayout despite the shared prefix.
   */
  @NonNull
  public final ImageView ivRoomSlideBottomCover;

  @NonNull
  public final FrameLayout ivRoomSlideLayout;

  @NonNull
  public final ImageView ivRoomSlideTopCover;

  @NonNull
  public final FrameLayout playerFragmentContainer;

  @NonNull
  public final FrameLayout topFragmentContainer;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBackRoom;

  /**
   * Parameter order must match the argument order in bind exactly, since several parameters share
   * a type and a swap would still compile.
   */
  private ActivityLiveBinding(@NonNull ClearScreenLayout rootView,
      @NonNull ClearScreenLayout clearScreenLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull FireworksView fireworksView, @NonNull FrameLayout flGuideOverlay,
      @NonNull FrameLayout fragmentLiveMode, @NonNull GuideOverlayView guideOverlayView,
      @NonNull ImageView ivRoomSlideBottomCover, @NonNull FrameLayout ivRoomSlideLayout,
      @NonNull ImageView ivRoomSlideTopCover, @NonNull FrameLayout playerFragmentContainer,
      @NonNull FrameLayout topFragmentContainer, @NonNull View vBackRoom) {
    this.rootView = rootView;
    this.clearScreenLayout = clearScreenLayout;
    this.contentLayout = contentLayout;
    this.fireworksView = fireworksView;
    this.flGuideOverlay = flGuideOverlay;
    this.fragmentLiveMode = fragmentLiveMode;
    this.guideOverlayView = guideOverlayView;
    this.ivRoomSlideBottomCover = ivRoomSlideBottomCover;
    this.ivRoomSlideLayout = ivRoomSlideLayout;
    this.ivRoomSlideTopCover = ivRoomSlideTopCover;
    this.playerFragmentContainer = playerFragmentContainer;
    this.topFragmentContainer = topFragmentContainer;
    this.vBackRoom = vBackRoom;
  }

  @Override
  @NonNull
  public ClearScreenLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create fitting LayoutParams for the root, while the
    // real attach happens only through addView; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(LayoutIds.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id and then breaks out on null, so the code after the block
    // always knows which id failed.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ClearScreenLayout fails with
      // ClassCastException rather than the missing-view message; id is still unassigned here,
      // which compiles because every break follows an assignment.
      ClearScreenLayout clearScreenLayout = (ClearScreenLayout) rootView;

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.fireworksView;
      FireworksView fireworksView = ViewBindings.findChildViewById(rootView, id);
      if (fireworksView == null) {
        break missingId;
      }

      // Several ids here are snake_case while the fields are camelCase; the lookup follows the
      // ViewIds constant, so renaming a field does not change which view is found.
      id = ViewIds.fl_guide_overlay;
      FrameLayout flGuideOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flGuideOverlay == null) {
        break missingId;
      }

      id = ViewIds.fragmentLiveMode;
      FrameLayout fragmentLiveMode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLiveMode == null) {
        break missingId;
      }

      id = ViewIds.guideOverlayView;
      GuideOverlayView guideOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (guideOverlayView == null) {
        break missingId;
      }

      id = ViewIds.iv_room_slide_bottom_cover;
      // findChildViewById returns the generic type the result is assigned to, so a view with this
      // id but a different class fails with ClassCastException at this assignment.
      ImageView ivRoomSlideBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideBottomCover == null) {
        break missingId;
      }

      id = ViewIds.iv_room_slide_layout;
      FrameLayout ivRoomSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_room_slide_top_cover;
      ImageView ivRoomSlideTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideTopCover == null) {
        break missingId;
      }

      id = ViewIds.playerFragmentContainer;
      FrameLayout playerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.topFragmentContainer;
      FrameLayout topFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.vBackRoom;
      View vBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (vBackRoom == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as clearScreenLayout, keeping getRoot
      // and the public field on the same instance.
      return new ActivityLiveBinding((ClearScreenLayout) rootView, clearScreenLayout, contentLayout,
          fireworksView, flGuideOverlay, fragmentLiveMode, guideOverlayView, ivRoomSlideBottomCover,
          ivRoomSlideLayout, ivRoomSlideTopCover, playerFragmentContainer, topFragmentContainer,
          vBackRoom);
    }
    // Builds the message from the resource name of the id that was last assigned, which is the
    // first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
