/*
 * Builds a typed handle over the layout_party_view_16 layout. inflate adds that layout directly
 * into a caller's parent, and bind then searches for nineteen required children by id. Sixteen of
 * those children are seat containers, and each is wrapped at once in its own
 * LayoutSeatView16Binding; the gift view and the two ConstraintLayouts are stored as found. The
 * private constructor is reached only through bind, so the views must already exist under the
 * root, either added by inflate or placed there by the caller. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, and no binding is created.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.norravo.common.view.gifteffect.RoomAllMicGiftView;

/**
 * Offers no attach flag and no parentless inflate: its only inflate path places the layout's views
 * inside an existing parent, and that parent becomes the binding's root.
 */
public final class LayoutPartyView16Binding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any type; on the inflate path it
   * is the caller's parent container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomAllMicGiftView allMicGiftView;

  @NonNull
  public final ConstraintLayout clParty16;

  /**
   * Each seat field holds a nested binding built by LayoutSeatView16Binding.bind from the view
   * found under the matching id, so seat children are reached through it rather than through a raw
   * View.
   */
  @NonNull
  public final LayoutSeatView16Binding flSeatTop0;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop1;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop10;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop11;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop12;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop13;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop14;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop15;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop2;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop3;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop4;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop5;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop6;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop7;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop8;

  @NonNull
  public final LayoutSeatView16Binding flSeatTop9;

  @NonNull
  public final ConstraintLayout partyRuleLayout;

  /**
   * Private, so every instance passes through bind, which calls it only after all nineteen views
   * are found; none of the fields can therefore be null.
   */
  private LayoutPartyView16Binding(@NonNull View rootView, @NonNull RoomAllMicGiftView allMicGiftView,
      @NonNull ConstraintLayout clParty16, @NonNull LayoutSeatView16Binding flSeatTop0,
      @NonNull LayoutSeatView16Binding flSeatTop1, @NonNull LayoutSeatView16Binding flSeatTop10,
      @NonNull LayoutSeatView16Binding flSeatTop11, @NonNull LayoutSeatView16Binding flSeatTop12,
      @NonNull LayoutSeatView16Binding flSeatTop13, @NonNull LayoutSeatView16Binding flSeatTop14,
      @NonNull LayoutSeatView16Binding flSeatTop15, @NonNull LayoutSeatView16Binding flSeatTop2,
      @NonNull LayoutSeatView16Binding flSeatTop3, @NonNull LayoutSeatView16Binding flSeatTop4,
      @NonNull LayoutSeatView16Binding flSeatTop5, @NonNull LayoutSeatView16Binding flSeatTop6,
      @NonNull LayoutSeatView16Binding flSeatTop7, @NonNull LayoutSeatView16Binding flSeatTop8,
      @NonNull LayoutSeatView16Binding flSeatTop9, @NonNull ConstraintLayout partyRuleLayout) {
    this.rootView = rootView;
    this.allMicGiftView = allMicGiftView;
    this.clParty16 = clParty16;
    this.flSeatTop0 = flSeatTop0;
    this.flSeatTop1 = flSeatTop1;
    this.flSeatTop10 = flSeatTop10;
    this.flSeatTop11 = flSeatTop11;
    this.flSeatTop12 = flSeatTop12;
    this.flSeatTop13 = flSeatTop13;
    this.flSeatTop14 = flSeatTop14;
    this.flSeatTop15 = flSeatTop15;
    this.flSeatTop2 = flSeatTop2;
    this.flSeatTop3 = flSeatTop3;
    this.flSeatTop4 = flSeatTop4;
    this.flSeatTop5 = flSeatTop5;
    this.flSeatTop6 = flSeatTop6;
    this.flSeatTop7 = flSeatTop7;
    this.flSeatTop8 = flSeatTop8;
    this.flSeatTop9 = flSeatTop9;
    this.partyRuleLayout = partyRuleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given, which after inflate is the parent passed in rather than a
    // view created here.
    return rootView;
  }

  @NonNull
  public static LayoutPartyView16Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails at once with the message "parent" instead
    // of reaching the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent and
    // returns parent, so the result is not needed: the next step searches parent itself.
    inflater.inflate(LayoutIds.layout_party_view_16, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPartyView16Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Lookups follow field-name order, so the seats go 0, 1, 10 to 15, then 2 to 9. If seats 2 and
    // 11 are both absent, the exception names flSeatTop11's id because that seat is checked first.
    missingId: {
      id = ViewIds.allMicGiftView;
      // findChildViewById is generic, so its result is cast to the variable's type here; a view of
      // another class under this id fails with a ClassCastException rather than the missing-view
      // exception.
      RoomAllMicGiftView allMicGiftView = ViewBindings.findChildViewById(rootView, id);
      if (allMicGiftView == null) {
        break missingId;
      }

      id = ViewIds.clParty16;
      ConstraintLayout clParty16 = ViewBindings.findChildViewById(rootView, id);
      if (clParty16 == null) {
        break missingId;
      }

      id = ViewIds.flSeatTop0;
      View flSeatTop0 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop0 == null) {
        break missingId;
      }
      // The seat view is handed straight to the nested bind, and only the resulting binding is
      // kept for the constructor.
      LayoutSeatView16Binding binding_flSeatTop0 = LayoutSeatView16Binding.bind(flSeatTop0);

      id = ViewIds.flSeatTop1;
      View flSeatTop1 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop1 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop1 = LayoutSeatView16Binding.bind(flSeatTop1);

      id = ViewIds.flSeatTop10;
      View flSeatTop10 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop10 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop10 = LayoutSeatView16Binding.bind(flSeatTop10);

      id = ViewIds.flSeatTop11;
      View flSeatTop11 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop11 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop11 = LayoutSeatView16Binding.bind(flSeatTop11);

      id = ViewIds.flSeatTop12;
      View flSeatTop12 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop12 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop12 = LayoutSeatView16Binding.bind(flSeatTop12);

      id = ViewIds.flSeatTop13;
      View flSeatTop13 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop13 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop13 = LayoutSeatView16Binding.bind(flSeatTop13);

      id = ViewIds.flSeatTop14;
      View flSeatTop14 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop14 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop14 = LayoutSeatView16Binding.bind(flSeatTop14);

      id = ViewIds.flSeatTop15;
      View flSeatTop15 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop15 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop15 = LayoutSeatView16Binding.bind(flSeatTop15);

      id = ViewIds.flSeatTop2;
      View flSeatTop2 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop2 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop2 = LayoutSeatView16Binding.bind(flSeatTop2);

      id = ViewIds.flSeatTop3;
      View flSeatTop3 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop3 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop3 = LayoutSeatView16Binding.bind(flSeatTop3);

      id = ViewIds.flSeatTop4;
      View flSeatTop4 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop4 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop4 = LayoutSeatView16Binding.bind(flSeatTop4);

      id = ViewIds.flSeatTop5;
      View flSeatTop5 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop5 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop5 = LayoutSeatView16Binding.bind(flSeatTop5);

      id = ViewIds.flSeatTop6;
      View flSeatTop6 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop6 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop6 = LayoutSeatView16Binding.bind(flSeatTop6);

      id = ViewIds.flSeatTop7;
      View flSeatTop7 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop7 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop7 = LayoutSeatView16Binding.bind(flSeatTop7);

      id = ViewIds.flSeatTop8;
      View flSeatTop8 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop8 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop8 = LayoutSeatView16Binding.bind(flSeatTop8);

      id = ViewIds.flSeatTop9;
      View flSeatTop9 = ViewBindings.findChildViewById(rootView, id);
      if (flSeatTop9 == null) {
        break missingId;
      }
      LayoutSeatView16Binding binding_flSeatTop9 = LayoutSeatView16Binding.bind(flSeatTop9);

      id = ViewIds.partyRuleLayout;
      ConstraintLayout partyRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (partyRuleLayout == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so each argument is non-null; the seat
      // arguments are the nested bindings, not the raw views.
      return new LayoutPartyView16Binding(rootView, allMicGiftView, clParty16, binding_flSeatTop0,
          binding_flSeatTop1, binding_flSeatTop10, binding_flSeatTop11, binding_flSeatTop12,
          binding_flSeatTop13, binding_flSeatTop14, binding_flSeatTop15, binding_flSeatTop2,
          binding_flSeatTop3, binding_flSeatTop4, binding_flSeatTop5, binding_flSeatTop6,
          binding_flSeatTop7, binding_flSeatTop8, binding_flSeatTop9, partyRuleLayout);
    }
    // Turns the numeric id left in id into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
