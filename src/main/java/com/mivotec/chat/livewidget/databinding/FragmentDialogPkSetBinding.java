/*
 * Holds typed references to the views of the fragment_dialog_pk_set layout, so callers can reach
 * them without repeated id lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up twenty child views by id in a fixed order and passes them, with the root
 * cast to BLConstraintLayout, to the private constructor. Every reference is final and assigned
 * once.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public final class FragmentDialogPkSetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * typed as BLConstraintLayout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CheckBox cBoxRandom;

  @NonNull
  public final CheckBox cBoxRandomPkBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPkSetGuide;

  @NonNull
  public final BLRelativeLayout rlNo1v1Pk;

  @NonNull
  public final BLRelativeLayout rlNo3v3Pk;

  @NonNull
  public final RecyclerView rvPenaltyEffect;

  @NonNull
  public final RecyclerView rvPkBarEffect;

  @NonNull
  public final RecyclerView rvPkTime;

  @NonNull
  public final ToggleButton tbtnNo1v1Pk;

  @NonNull
  public final ToggleButton tbtnNo3v3Pk;

  @NonNull
  public final TextView tvAcceptSet;

  @NonNull
  public final BLTextView tvIKnow;

  @NonNull
  public final TextView tvNo1v1Pk;

  @NonNull
  public final TextView tvNo3v3Pk;

  @NonNull
  public final TextView tvPenaltyEffect;

  @NonNull
  public final TextView tvPkBarEffect;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under v_mask and no subclass cast can fail
   * for this entry.
   */
  @NonNull
  public final View vMask;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged and
   * checks nothing, because bind has already rejected any missing view.
   */
  private FragmentDialogPkSetBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox cBoxRandom, @NonNull CheckBox cBoxRandomPkBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivPkSetGuide, @NonNull BLRelativeLayout rlNo1v1Pk,
      @NonNull BLRelativeLayout rlNo3v3Pk, @NonNull RecyclerView rvPenaltyEffect,
      @NonNull RecyclerView rvPkBarEffect, @NonNull RecyclerView rvPkTime,
      @NonNull ToggleButton tbtnNo1v1Pk, @NonNull ToggleButton tbtnNo3v3Pk,
      @NonNull TextView tvAcceptSet, @NonNull BLTextView tvIKnow, @NonNull TextView tvNo1v1Pk,
      @NonNull TextView tvNo3v3Pk, @NonNull TextView tvPenaltyEffect, @NonNull TextView tvPkBarEffect,
      @NonNull TextView tvPkTime, @NonNull TextView tvTitle, @NonNull View vMask) {
    this.rootView = rootView;
    this.cBoxRandom = cBoxRandom;
    this.cBoxRandomPkBar = cBoxRandomPkBar;
    this.ivBack = ivBack;
    this.ivPkSetGuide = ivPkSetGuide;
    this.rlNo1v1Pk = rlNo1v1Pk;
    this.rlNo3v3Pk = rlNo3v3Pk;
    this.rvPenaltyEffect = rvPenaltyEffect;
    this.rvPkBarEffect = rvPkBarEffect;
    this.rvPkTime = rvPkTime;
    this.tbtnNo1v1Pk = tbtnNo1v1Pk;
    this.tbtnNo3v3Pk = tbtnNo3v3Pk;
    this.tvAcceptSet = tvAcceptSet;
    this.tvIKnow = tvIKnow;
    this.tvNo1v1Pk = tvNo1v1Pk;
    this.tvNo3v3Pk = tvNo3v3Pk;
    this.tvPenaltyEffect = tvPenaltyEffect;
    this.tvPkBarEffect = tvPkBarEffect;
    this.tvPkTime = tvPkTime;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  /**
   * Returns the same root object on every call, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_* attributes have no parent LayoutParams
   * to resolve against and are not applied.
   */
  @NonNull
  public static FragmentDialogPkSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching LayoutParams, and always inflates
   * detached; attaching is done by hand afterwards. When attachToParent is true, parent must be
   * non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FragmentDialogPkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_dialog_pk_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn and stops at the first one that is absent, leaving its id
   * in id for the error message. For example, if the first nine lookups succeed and tbtn_no_1v1_pk
   * is absent, id holds ViewIds.tbtn_no_1v1_pk, the remaining ten lookups are skipped, and the
   * exception names that resource.
   */
  @NonNull
  public static FragmentDialogPkSetBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the exception below; reaching the
    // return means every view was found.
    missingId: {
      // id is assigned before each lookup, not after, so on a break it always names the view that
      // was just missing.
      id = ViewIds.cBox_random;
      // findChildViewById searches only below rootView and returns null when nothing matches. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // fails with ClassCastException.
      CheckBox cBoxRandom = ViewBindings.findChildViewById(rootView, id);
      if (cBoxRandom == null) {
        break missingId;
      }

      id = ViewIds.cBox_random_pk_bar;
      CheckBox cBoxRandomPkBar = ViewBindings.findChildViewById(rootView, id);
      if (cBoxRandomPkBar == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_pk_set_guide;
      ImageView ivPkSetGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivPkSetGuide == null) {
        break missingId;
      }

      id = ViewIds.rl_no_1v1_pk;
      BLRelativeLayout rlNo1v1Pk = ViewBindings.findChildViewById(rootView, id);
      if (rlNo1v1Pk == null) {
        break missingId;
      }

      id = ViewIds.rl_no_3v3_pk;
      BLRelativeLayout rlNo3v3Pk = ViewBindings.findChildViewById(rootView, id);
      if (rlNo3v3Pk == null) {
        break missingId;
      }

      id = ViewIds.rv_Penalty_effect;
      RecyclerView rvPenaltyEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvPenaltyEffect == null) {
        break missingId;
      }

      id = ViewIds.rv_pk_bar_effect;
      RecyclerView rvPkBarEffect = ViewBindings.findChildViewById(rootView, id);
      if (rvPkBarEffect == null) {
        break missingId;
      }

      id = ViewIds.rv_pk_time;
      RecyclerView rvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (rvPkTime == null) {
        break missingId;
      }

      id = ViewIds.tbtn_no_1v1_pk;
      ToggleButton tbtnNo1v1Pk = ViewBindings.findChildViewById(rootView, id);
      if (tbtnNo1v1Pk == null) {
        break missingId;
      }

      id = ViewIds.tbtn_no_3v3_pk;
      ToggleButton tbtnNo3v3Pk = ViewBindings.findChildViewById(rootView, id);
      if (tbtnNo3v3Pk == null) {
        break missingId;
      }

      id = ViewIds.tv_accept_set;
      TextView tvAcceptSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptSet == null) {
        break missingId;
      }

      id = ViewIds.tv_i_know;
      BLTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = ViewIds.tv_no_1v1_pk;
      TextView tvNo1v1Pk = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1v1Pk == null) {
        break missingId;
      }

      id = ViewIds.tv_no_3v3_pk;
      TextView tvNo3v3Pk = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3v3Pk == null) {
        break missingId;
      }

      id = ViewIds.tv_Penalty_effect;
      TextView tvPenaltyEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyEffect == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_bar_effect;
      TextView tvPkBarEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvPkBarEffect == null) {
        break missingId;
      }

      id = ViewIds.tv_pk_time;
      TextView tvPkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups pass, so a root of another class
      // throws ClassCastException rather than the missing-view exception.
      return new FragmentDialogPkSetBinding((BLConstraintLayout) rootView, cBoxRandom,
          cBoxRandomPkBar, ivBack, ivPkSetGuide, rlNo1v1Pk, rlNo3v3Pk, rvPenaltyEffect,
          rvPkBarEffect, rvPkTime, tbtnNo1v1Pk, tbtnNo3v3Pk, tvAcceptSet, tvIKnow, tvNo1v1Pk,
          tvNo3v3Pk, tvPenaltyEffect, tvPkBarEffect, tvPkTime, tvTitle, vMask);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout lacks a view this binding requires; no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
