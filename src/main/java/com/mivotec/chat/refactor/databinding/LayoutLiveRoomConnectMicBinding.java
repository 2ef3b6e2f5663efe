/*
 * Holds typed, non-null references to six views and eight seat sub-bindings found under one root
 * view. Callers get an instance either from bind, which looks up each required view by id in a
 * fixed order and fails on the first absent one, or from inflate, which inflates the layout into a
 * parent and then binds that parent. Each seat is found as a plain View and wrapped by
 * ItemLiveRoomConnectMicBinding.bind, so the seat's inner views are reached through seat1 to
 * seat8. All references are final and set once in the private constructor.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

public final class LayoutLiveRoomConnectMicBinding implements ViewBinding {
  /**
   * Root handed to bind; for a binding made by inflate this is the caller's parent, not a
   * separately inflated view.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as ConstraintLayout; if the view with this id is of another class, the assignment in
   * bind throws ClassCastException, so the field type must follow the layout.
   */
  @NonNull
  public final ConstraintLayout imageViewFold;

  @NonNull
  public final ConstraintLayout imageViewMic;

  @NonNull
  public final ImageView ivConnectIcon;

  @NonNull
  public final ImageView ivConnectIconFold;

  @NonNull
  public final ImageView ivMicAnim;

  @NonNull
  public final LinearLayout linearMic;

  /**
   * Seat fields map one to one onto ViewIds.seat_1 through seat_8, each holding its own nested
   * binding.
   */
  @NonNull
  public final ItemLiveRoomConnectMicBinding seat1;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat2;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat3;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat4;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat5;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat6;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat7;

  @NonNull
  public final ItemLiveRoomConnectMicBinding seat8;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private LayoutLiveRoomConnectMicBinding(@NonNull View rootView,
      @NonNull ConstraintLayout imageViewFold, @NonNull ConstraintLayout imageViewMic,
      @NonNull ImageView ivConnectIcon, @NonNull ImageView ivConnectIconFold,
      @NonNull ImageView ivMicAnim, @NonNull LinearLayout linearMic,
      @NonNull ItemLiveRoomConnectMicBinding seat1, @NonNull ItemLiveRoomConnectMicBinding seat2,
      @NonNull ItemLiveRoomConnectMicBinding seat3, @NonNull ItemLiveRoomConnectMicBinding seat4,
      @NonNull ItemLiveRoomConnectMicBinding seat5, @NonNull ItemLiveRoomConnectMicBinding seat6,
      @NonNull ItemLiveRoomConnectMicBinding seat7, @NonNull ItemLiveRoomConnectMicBinding seat8) {
    this.rootView = rootView;
    this.imageViewFold = imageViewFold;
    this.imageViewMic = imageViewMic;
    this.ivConnectIcon = ivConnectIcon;
    this.ivConnectIconFold = ivConnectIconFold;
    this.ivMicAnim = ivMicAnim;
    this.linearMic = linearMic;
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to parent, so parent
   * becomes the root and every lookup searches its subtree; inflating twice into one parent leaves
   * duplicate ids, and bind takes whichever match the lookup reaches first.
   */
  @NonNull
  public static LayoutLiveRoomConnectMicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop a null at run time, so this check throws with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored because, with a root given and attached, it is parent itself.
    inflater.inflate(LayoutIds.layout_live_room_connect_mic, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveRoomConnectMicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Each step stores the id before the lookup so a break leaves id naming that view; for
      // example, if imageViewFold and imageViewMic are found but ivConnectIcon is not, the block
      // exits with id equal to ViewIds.ivConnectIcon and no later lookup runs.
      id = ViewIds.imageViewFold;
      ConstraintLayout imageViewFold = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFold == null) {
        break missingId;
      }

      id = ViewIds.imageViewMic;
      ConstraintLayout imageViewMic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = ViewIds.ivConnectIcon;
      ImageView ivConnectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIcon == null) {
        break missingId;
      }

      id = ViewIds.ivConnectIconFold;
      ImageView ivConnectIconFold = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIconFold == null) {
        break missingId;
      }

      id = ViewIds.ivMicAnim;
      ImageView ivMicAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivMicAnim == null) {
        break missingId;
      }

      id = ViewIds.linear_mic;
      LinearLayout linearMic = ViewBindings.findChildViewById(rootView, id);
      if (linearMic == null) {
        break missingId;
      }

      // Only the seat's presence is checked here; what it must contain is left to
      // ItemLiveRoomConnectMicBinding.bind, called right after each find, so seat1 is bound before
      // seat2 is looked up.
      id = ViewIds.seat_1;
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat1 = ItemLiveRoomConnectMicBinding.bind(seat1);

      id = ViewIds.seat_2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat2 = ItemLiveRoomConnectMicBinding.bind(seat2);

      id = ViewIds.seat_3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat3 = ItemLiveRoomConnectMicBinding.bind(seat3);

      id = ViewIds.seat_4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat4 = ItemLiveRoomConnectMicBinding.bind(seat4);

      id = ViewIds.seat_5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat5 = ItemLiveRoomConnectMicBinding.bind(seat5);

      id = ViewIds.seat_6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat6 = ItemLiveRoomConnectMicBinding.bind(seat6);

      id = ViewIds.seat_7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat7 = ItemLiveRoomConnectMicBinding.bind(seat7);

      id = ViewIds.seat_8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      ItemLiveRoomConnectMicBinding binding_seat8 = ItemLiveRoomConnectMicBinding.bind(seat8);

      // Reached only when all fourteen lookups succeeded, so no constructor argument is null.
      return new LayoutLiveRoomConnectMicBinding(rootView, imageViewFold, imageViewMic,
          ivConnectIcon, ivConnectIconFold, ivMicAnim, linearMic, binding_seat1, binding_seat2,
          binding_seat3, binding_seat4, binding_seat5, binding_seat6, binding_seat7, binding_seat8);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the message, and throws Resources.NotFoundException instead if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception rather than a null field, so callers need no null
    // checks but the layout must contain every id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
