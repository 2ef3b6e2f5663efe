/*
 * Gives typed access to a party-room layout: a gift view, three ConstraintLayouts, 19 seat views
 * (each wrapped in its own SeatViewBinding) and a rule layout. inflate adds the layout's views
 * straight into a caller-supplied parent and then calls bind on that parent, so the parent becomes
 * the root that getRoot returns. bind looks up each required id in a fixed order, wraps each seat
 * view through SeatViewBinding.bind, and calls the private constructor only after every lookup has
 * succeeded. If a view is missing, binding stops with a NullPointerException that names the first
 * id not found.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.norravo.common.view.gifteffect.RoomAllMicGiftView;

/**
 * Instances only hold references: after construction no field is reassigned and no view is created
 * or changed by this class.
 */
public final class PartyRoomViewBinding implements ViewBinding {
  /**
   * The view that bind was called with. When the binding comes from inflate, this is the caller's
   * parent and not a view created from the inflated layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomAllMicGiftView allMicGiftView;

  @NonNull
  public final ConstraintLayout clPartyPerson4;

  @NonNull
  public final ConstraintLayout clPartyPerson6;

  @NonNull
  public final ConstraintLayout clPartyPerson9;

  /**
   * The seat fields hold SeatViewBinding wrappers rather than raw views, so callers reach a seat's
   * inner views through the nested binding. Position suffixes start at 0, giving 4, 6 and 9 seats
   * for the three name prefixes.
   */
  @NonNull
  public final SeatViewBinding flPerson4SeatPosition0;

  @NonNull
  public final SeatViewBinding flPerson4SeatPosition1;

  @NonNull
  public final SeatViewBinding flPerson4SeatPosition2;

  @NonNull
  public final SeatViewBinding flPerson4SeatPosition3;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition0;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition1;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition2;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition3;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition4;

  @NonNull
  public final SeatViewBinding flPerson6SeatPosition5;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition0;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition1;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition2;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition3;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition4;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition5;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition6;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition7;

  @NonNull
  public final SeatViewBinding flPerson9SeatPosition8;

  @NonNull
  public final ConstraintLayout partyRuleLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null lookup. The constructor therefore stores its arguments without checking them again.
   */
  private PartyRoomViewBinding(@NonNull View rootView, @NonNull RoomAllMicGiftView allMicGiftView,
      @NonNull ConstraintLayout clPartyPerson4, @NonNull ConstraintLayout clPartyPerson6,
      @NonNull ConstraintLayout clPartyPerson9, @NonNull SeatViewBinding flPerson4SeatPosition0,
      @NonNull SeatViewBinding flPerson4SeatPosition1,
      @NonNull SeatViewBinding flPerson4SeatPosition2,
      @NonNull SeatViewBinding flPerson4SeatPosition3,
      @NonNull SeatViewBinding flPerson6SeatPosition0,
      @NonNull SeatViewBinding flPerson6SeatPosition1,
      @NonNull SeatViewBinding flPerson6SeatPosition2,
      @NonNull SeatViewBinding flPerson6SeatPosition3,
      @NonNull SeatViewBinding flPerson6SeatPosition4,
      @NonNull SeatViewBinding flPerson6SeatPosition5,
      @NonNull SeatViewBinding flPerson9SeatPosition0,
      @NonNull SeatViewBinding flPerson9SeatPosition1,
      @NonNull SeatViewBinding flPerson9SeatPosition2,
      @NonNull SeatViewBinding flPerson9SeatPosition3,
      @NonNull SeatViewBinding flPerson9SeatPosition4,
      @NonNull SeatViewBinding flPerson9SeatPosition5,
      @NonNull SeatViewBinding flPerson9SeatPosition6,
      @NonNull SeatViewBinding flPerson9SeatPosition7,
      @NonNull SeatViewBinding flPerson9SeatPosition8,
      @NonNull ConstraintLayout partyRuleLayout) {
    this.rootView = rootView;
    this.allMicGiftView = allMicGiftView;
    this.clPartyPerson4 = clPartyPerson4;
    this.clPartyPerson6 = clPartyPerson6;
    this.clPartyPerson9 = clPartyPerson9;
    this.flPerson4SeatPosition0 = flPerson4SeatPosition0;
    this.flPerson4SeatPosition1 = flPerson4SeatPosition1;
    this.flPerson4SeatPosition2 = flPerson4SeatPosition2;
    this.flPerson4SeatPosition3 = flPerson4SeatPosition3;
    this.flPerson6SeatPosition0 = flPerson6SeatPosition0;
    this.flPerson6SeatPosition1 = flPerson6SeatPosition1;
    this.flPerson6SeatPosition2 = flPerson6SeatPosition2;
    this.flPerson6SeatPosition3 = flPerson6SeatPosition3;
    this.flPerson6SeatPosition4 = flPerson6SeatPosition4;
    this.flPerson6SeatPosition5 = flPerson6SeatPosition5;
    this.flPerson9SeatPosition0 = flPerson9SeatPosition0;
    this.flPerson9SeatPosition1 = flPerson9SeatPosition1;
    this.flPerson9SeatPosition2 = flPerson9SeatPosition2;
    this.flPerson9SeatPosition3 = flPerson9SeatPosition3;
    this.flPerson9SeatPosition4 = flPerson9SeatPosition4;
    this.flPerson9SeatPosition5 = flPerson9SeatPosition5;
    this.flPerson9SeatPosition6 = flPerson9SeatPosition6;
    this.flPerson9SeatPosition7 = flPerson9SeatPosition7;
    this.flPerson9SeatPosition8 = flPerson9SeatPosition8;
    this.partyRuleLayout = partyRuleLayout;
  }

  /**
   * Returns whatever view bind received. After inflate, that is the parent container passed in,
   * not a view owned by this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parameter is annotated NonNull, but Java callers can still pass null. This check fails
    // fast with the message "parent" before any inflation is attempted.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, the two-argument inflate attaches the new views to root and
    // returns root itself. The result is therefore ignored and root is bound directly.
    inflater.inflate(LayoutIds.party_room_view, root);
    return bind(root);
  }

  @NonNull
  public static PartyRoomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it. Reaching the
    // end of the block normally is impossible, because its last statement returns.
    missingId: {
      id = ViewIds.allMicGiftView;
      // findChildViewById searches the views under rootView. That is why binding works when
      // rootView is the parent the layout was inflated into.
      RoomAllMicGiftView allMicGiftView = ViewBindings.findChildViewById(rootView, id);
      if (allMicGiftView == null) {
        break missingId;
      }

      id = ViewIds.cl_party_person_4;
      ConstraintLayout clPartyPerson4 = ViewBindings.findChildViewById(rootView, id);
      if (clPartyPerson4 == null) {
        break missingId;
      }

      id = ViewIds.cl_party_person_6;
      ConstraintLayout clPartyPerson6 = ViewBindings.findChildViewById(rootView, id);
      if (clPartyPerson6 == null) {
        break missingId;
      }

      id = ViewIds.cl_party_person_9;
      ConstraintLayout clPartyPerson9 = ViewBindings.findChildViewById(rootView, id);
      if (clPartyPerson9 == null) {
        break missingId;
      }

      // Each seat's outer view is found first and then handed to SeatViewBinding.bind. Anything
      // that method throws is not caught here, so the whole bind fails with it.
      id = ViewIds.fl_person_4_seat_position_0;
      View flPerson4SeatPosition0 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson4SeatPosition0 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson4SeatPosition0 = SeatViewBinding.bind(flPerson4SeatPosition0);

      id = ViewIds.fl_person_4_seat_position_1;
      View flPerson4SeatPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson4SeatPosition1 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson4SeatPosition1 = SeatViewBinding.bind(flPerson4SeatPosition1);

      id = ViewIds.fl_person_4_seat_position_2;
      View flPerson4SeatPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson4SeatPosition2 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson4SeatPosition2 = SeatViewBinding.bind(flPerson4SeatPosition2);

      id = ViewIds.fl_person_4_seat_position_3;
      View flPerson4SeatPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson4SeatPosition3 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson4SeatPosition3 = SeatViewBinding.bind(flPerson4SeatPosition3);

      id = ViewIds.fl_person_6_seat_position_0;
      View flPerson6SeatPosition0 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition0 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition0 = SeatViewBinding.bind(flPerson6SeatPosition0);

      id = ViewIds.fl_person_6_seat_position_1;
      View flPerson6SeatPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition1 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition1 = SeatViewBinding.bind(flPerson6SeatPosition1);

      id = ViewIds.fl_person_6_seat_position_2;
      View flPerson6SeatPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition2 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition2 = SeatViewBinding.bind(flPerson6SeatPosition2);

      id = ViewIds.fl_person_6_seat_position_3;
      View flPerson6SeatPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition3 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition3 = SeatViewBinding.bind(flPerson6SeatPosition3);

      id = ViewIds.fl_person_6_seat_position_4;
      View flPerson6SeatPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition4 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition4 = SeatViewBinding.bind(flPerson6SeatPosition4);

      id = ViewIds.fl_person_6_seat_position_5;
      View flPerson6SeatPosition5 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson6SeatPosition5 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson6SeatPosition5 = SeatViewBinding.bind(flPerson6SeatPosition5);

      id = ViewIds.fl_person_9_seat_position_0;
      View flPerson9SeatPosition0 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition0 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition0 = SeatViewBinding.bind(flPerson9SeatPosition0);

      id = ViewIds.fl_person_9_seat_position_1;
      View flPerson9SeatPosition1 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition1 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition1 = SeatViewBinding.bind(flPerson9SeatPosition1);

      id = ViewIds.fl_person_9_seat_position_2;
      View flPerson9SeatPosition2 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition2 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition2 = SeatViewBinding.bind(flPerson9SeatPosition2);

      id = ViewIds.fl_person_9_seat_position_3;
      View flPerson9SeatPosition3 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition3 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition3 = SeatViewBinding.bind(flPerson9SeatPosition3);

      id = ViewIds.fl_person_9_seat_position_4;
      View flPerson9SeatPosition4 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition4 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition4 = SeatViewBinding.bind(flPerson9SeatPosition4);

      id = ViewIds.fl_person_9_seat_position_5;
      View flPerson9SeatPosition5 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition5 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition5 = SeatViewBinding.bind(flPerson9SeatPosition5);

      id = ViewIds.fl_person_9_seat_position_6;
      View flPerson9SeatPosition6 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition6 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition6 = SeatViewBinding.bind(flPerson9SeatPosition6);

      id = ViewIds.fl_person_9_seat_position_7;
      View flPerson9SeatPosition7 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition7 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition7 = SeatViewBinding.bind(flPerson9SeatPosition7);

      id = ViewIds.fl_person_9_seat_position_8;
      View flPerson9SeatPosition8 = ViewBindings.findChildViewById(rootView, id);
      if (flPerson9SeatPosition8 == null) {
        break missingId;
      }
      SeatViewBinding binding_flPerson9SeatPosition8 = SeatViewBinding.bind(flPerson9SeatPosition8);

      // This view is checked last, so a layout missing only partyRuleLayout still runs all 19 seat
      // binds before the failure is reported.
      id = ViewIds.partyRuleLayout;
      ConstraintLayout partyRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyRuleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The seat arguments are the
      // wrapping bindings, not the views found above.
      return new PartyRoomViewBinding(rootView, allMicGiftView, clPartyPerson4, clPartyPerson6,
          clPartyPerson9, binding_flPerson4SeatPosition0, binding_flPerson4SeatPosition1,
          binding_flPerson4SeatPosition2, binding_flPerson4SeatPosition3,
          binding_flPerson6SeatPosition0, binding_flPerson6SeatPosition1,
          binding_flPerson6SeatPosition2, binding_flPerson6SeatPosition3,
          binding_flPerson6SeatPosition4, binding_flPerson6SeatPosition5,
          binding_flPerson9SeatPosition0, binding_flPerson9SeatPosition1,
          binding_flPerson9SeatPosition2, binding_flPerson9SeatPosition3,
          binding_flPerson9SeatPosition4, binding_flPerson9SeatPosition5,
          binding_flPerson9SeatPosition6, binding_flPerson9SeatPosition7,
          binding_flPerson9SeatPosition8, partyRuleLayout);
    }
    // id still holds the lookup that failed, because each step sets it before searching. For
    // example, if the gift view and the first two layouts are found but cl_party_person_9 is not,
    // the fourth check breaks with id = ViewIds.cl_party_person_9. getResourceName turns that id
    // into a package:type/name string for the message. Only the first missing view is reported;
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
