/*
 * Holds typed references to the fifteen required child views of the fragment_live_effects layout,
 * which mix several custom view classes from different packages. The inflate overloads inflate
 * that layout and hand its root to bind, and bind may also be called on a view inflated elsewhere.
 * bind searches for each child by id, one after another in field order. It stops at the first one
 * missing and throws an exception naming it; otherwise it passes all fifteen to the private
 * constructor. No state changes after construction, since every field is final.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.view.effectsView.AwardViewBig;
import com.mivotec.chat.livewidget.view.effectsView.AwardViewSmall;
import com.mivotec.chat.livewidget.view.effectsView.RoomLevelUpAnimationView;
import com.mivotec.chat.livewidget.view.effectsView.RoomRoadView;
import com.mivotec.chat.livewidget.view.roomInView.DriveCarView;
import com.mivotec.chat.refactor.ViewIds;
import com.mivotec.chat.refactor.LayoutIds;
import com.torvalia.gift.widget.LaneView;
import com.example.effectplayerlibrary.EffectView;
import com.norravo.common.view.gifteffect.HallelujahView;
import com.norravo.common.view.gifteffect.LiveContinueGiftParentView;
import com.norravo.common.view.gifteffect.LiveDoodleGiftParentView;
import com.norravo.common.view.gifteffect.LiveLuxuryGiftView;

public final class FragmentLiveEffectsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and localCommonAwardView share the class AwardViewBig, as do the two LaneView
   * fields and the two AwardViewSmall fields, so only their distinct ids keep bind from mixing
   * them up.
   */
  @NonNull
  public final AwardViewBig commonAwardView1;

  @NonNull
  public final LiveContinueGiftParentView continueGiftContainer;

  @NonNull
  public final LiveDoodleGiftParentView doodleGiftView;

  @NonNull
  public final DriveCarView driveCar;

  @NonNull
  public final LaneView importantLaneView;

  @NonNull
  public final LaneView laneView;

  @NonNull
  public final AwardViewBig localCommonAwardView;

  @NonNull
  public final LiveLuxuryGiftView luxuryGiftView;

  @NonNull
  public final EffectView mEffectView;

  @NonNull
  public final AwardViewSmall mimiAwardViewSmall0;

  @NonNull
  public final AwardViewSmall mimiAwardViewSmall1;

  @NonNull
  public final HallelujahView roomGrandPrizeAnimationView;

  @NonNull
  public final RoomLevelUpAnimationView roomLevelUpAnimationView;

  @NonNull
  public final RoomRoadView roomRoadView;

  /**
   * Declared as plain View, so bind accepts any view class under v_line_gift and checks only that
   * it is present.
   */
  @NonNull
  public final View vLineGift;

  /**
   * Arguments are matched by position. Because several neighbours share a type, passing them in a
   * different order than bind does would still compile and would swap fields.
   */
  private FragmentLiveEffectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AwardViewBig commonAwardView1,
      @NonNull LiveContinueGiftParentView continueGiftContainer,
      @NonNull LiveDoodleGiftParentView doodleGiftView, @NonNull DriveCarView driveCar,
      @NonNull LaneView importantLaneView, @NonNull LaneView laneView,
      @NonNull AwardViewBig localCommonAwardView, @NonNull LiveLuxuryGiftView luxuryGiftView,
      @NonNull EffectView mEffectView, @NonNull AwardViewSmall mimiAwardViewSmall0,
      @NonNull AwardViewSmall mimiAwardViewSmall1,
      @NonNull HallelujahView roomGrandPrizeAnimationView,
      @NonNull RoomLevelUpAnimationView roomLevelUpAnimationView,
      @NonNull RoomRoadView roomRoadView, @NonNull View vLineGift) {
    this.rootView = rootView;
    this.commonAwardView1 = commonAwardView1;
    this.continueGiftContainer = continueGiftContainer;
    this.doodleGiftView = doodleGiftView;
    this.driveCar = driveCar;
    this.importantLaneView = importantLaneView;
    this.laneView = laneView;
    this.localCommonAwardView = localCommonAwardView;
    this.luxuryGiftView = luxuryGiftView;
    this.mEffectView = mEffectView;
    this.mimiAwardViewSmall0 = mimiAwardViewSmall0;
    this.mimiAwardViewSmall1 = mimiAwardViewSmall1;
    this.roomGrandPrizeAnimationView = roomGrandPrizeAnimationView;
    this.roomLevelUpAnimationView = roomLevelUpAnimationView;
    this.roomRoadView = roomRoadView;
    this.vLineGift = vLineGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step because, with attachToRoot true, the inflater would
    // return the parent instead of this layout's root. The parent is still used for layout params.
    View root = inflater.inflate(LayoutIds.fragment_live_effects, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEffectsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves it on the first view not found. For
    // example, if the first thirteen views exist but roomRoadView does not, id ends as
    // ViewIds.roomRoadView and the later lookups are skipped.
    missingId: {
      id = ViewIds.commonAwardView1;
      // findChildViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at the assignment instead of breaking to the error path.
      AwardViewBig commonAwardView1 = ViewBindings.findChildViewById(rootView, id);
      if (commonAwardView1 == null) {
        break missingId;
      }

      id = ViewIds.continue_gift_container;
      LiveContinueGiftParentView continueGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (continueGiftContainer == null) {
        break missingId;
      }

      id = ViewIds.doodleGiftView;
      LiveDoodleGiftParentView doodleGiftView = ViewBindings.findChildViewById(rootView, id);
      if (doodleGiftView == null) {
        break missingId;
      }

      id = ViewIds.drive_car;
      DriveCarView driveCar = ViewBindings.findChildViewById(rootView, id);
      if (driveCar == null) {
        break missingId;
      }

      id = ViewIds.importantLaneView;
      LaneView importantLaneView = ViewBindings.findChildViewById(rootView, id);
      if (importantLaneView == null) {
        break missingId;
      }

      id = ViewIds.laneView;
      LaneView laneView = ViewBindings.findChildViewById(rootView, id);
      if (laneView == null) {
        break missingId;
      }

      id = ViewIds.localCommonAwardView;
      AwardViewBig localCommonAwardView = ViewBindings.findChildViewById(rootView, id);
      if (localCommonAwardView == null) {
        break missingId;
      }

      id = ViewIds.luxuryGiftView;
      LiveLuxuryGiftView luxuryGiftView = ViewBindings.findChildViewById(rootView, id);
      if (luxuryGiftView == null) {
        break missingId;
      }

      id = ViewIds.mEffectView;
      EffectView mEffectView = ViewBindings.findChildViewById(rootView, id);
      if (mEffectView == null) {
        break missingId;
      }

      id = ViewIds.mimiAwardViewSmall0;
      AwardViewSmall mimiAwardViewSmall0 = ViewBindings.findChildViewById(rootView, id);
      if (mimiAwardViewSmall0 == null) {
        break missingId;
      }

      id = ViewIds.mimiAwardViewSmall1;
      AwardViewSmall mimiAwardViewSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (mimiAwardViewSmall1 == null) {
        break missingId;
      }

      id = ViewIds.roomGrandPrizeAnimationView;
      HallelujahView roomGrandPrizeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (roomGrandPrizeAnimationView == null) {
        break missingId;
      }

      id = ViewIds.roomLevelUpAnimationView;
      RoomLevelUpAnimationView roomLevelUpAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelUpAnimationView == null) {
        break missingId;
      }

      id = ViewIds.roomRoadView;
      RoomRoadView roomRoadView = ViewBindings.findChildViewById(rootView, id);
      if (roomRoadView == null) {
        break missingId;
      }

      id = ViewIds.v_line_gift;
      View vLineGift = ViewBindings.findChildViewById(rootView, id);
      if (vLineGift == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentLiveEffectsBinding((ConstraintLayout) rootView, commonAwardView1,
          continueGiftContainer, doodleGiftView, driveCar, importantLaneView, laneView,
          localCommonAwardView, luxuryGiftView, mEffectView, mimiAwardViewSmall0, mimiAwardViewSmall1,
          roomGrandPrizeAnimationView, roomLevelUpAnimationView, roomRoadView, vLineGift);
    }
    // getResourceName returns the full package:type/entry name for the message, and it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
