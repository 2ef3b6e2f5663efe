/*
 * Binds the recharge dialog layout to typed view references. inflate turns the layout resource
 * into a view tree and hands its root to bind. bind looks up all seventeen required children by id
 * and passes them, in field order, to the private constructor, which stores them in public final
 * fields. bind also casts the root to RoundAngleFrameLayout, so the layout's root must be of that
 * type. Callers read child views from the fields and display getRoot; the object holds no other
 * state and changes nothing after construction.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.RoundAngleFrameLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhAutoVerticalScrollTextView;
import com.renmeza.Rhythm.tools.myview.PRhNoScrollViewPager;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class LayoutRechargeDialogFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to
   * RoundAngleFrameLayout so callers need no cast.
   */
  @NonNull
  private final RoundAngleFrameLayout rootView;

  @NonNull
  public final ConstraintLayout activityRecharge;

  @NonNull
  public final ConstraintLayout activityRechargeTop;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View indicator;

  @NonNull
  public final LinearLayout llGetCoin;

  @NonNull
  public final PRhAutoVerticalScrollTextView msgTopNotifyTitle;

  @NonNull
  public final TextView rechargeOtherTab;

  @NonNull
  public final TextView rechargeTab;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCurrentGold;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGetCoin;

  @NonNull
  public final TextView tvSurplusText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final PRhNoScrollViewPager viewpagerChargeAndOpenVip;

  /**
   * Takes the views by position in the same order as the fields. Many arguments share the type
   * TextView, so reordering the call in bind would still compile but put views in the wrong
   * fields.
   */
  private LayoutRechargeDialogFragmentBinding(@NonNull RoundAngleFrameLayout rootView,
      @NonNull ConstraintLayout activityRecharge, @NonNull ConstraintLayout activityRechargeTop,
      @NonNull ConstraintLayout clCoin, @NonNull ImageView closeBtn, @NonNull View indicator,
      @NonNull LinearLayout llGetCoin, @NonNull PRhAutoVerticalScrollTextView msgTopNotifyTitle,
      @NonNull TextView rechargeOtherTab, @NonNull TextView rechargeTab, @NonNull TextView tvCoin,
      @NonNull TextView tvCurrentGold, @NonNull TextView tvDetail, @NonNull TextView tvGetCoin,
      @NonNull TextView tvSurplusText, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull PRhNoScrollViewPager viewpagerChargeAndOpenVip) {
    this.rootView = rootView;
    this.activityRecharge = activityRecharge;
    this.activityRechargeTop = activityRechargeTop;
    this.clCoin = clCoin;
    this.closeBtn = closeBtn;
    this.indicator = indicator;
    this.llGetCoin = llGetCoin;
    this.msgTopNotifyTitle = msgTopNotifyTitle;
    this.rechargeOtherTab = rechargeOtherTab;
    this.rechargeTab = rechargeTab;
    this.tvCoin = tvCoin;
    this.tvCurrentGold = tvCurrentGold;
    this.tvDetail = tvDetail;
    this.tvGetCoin = tvGetCoin;
    this.tvSurplusText = tvSurplusText;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.viewpagerChargeAndOpenVip = viewpagerChargeAndOpenVip;
  }

  @Override
  @NonNull
  public RoundAngleFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to that container. attachToRoot
    // stays false because with true the inflater returns parent instead of the layout root, and
    // bind would then search and cast the wrong view. Attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_recharge_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided it has these ids and a RoundAngleFrameLayout
   * root; it neither inflates nor attaches anything.
   */
  @NonNull
  public static LayoutRechargeDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if the first three lookups succeed and the closeBtn lookup returns null, the
      // checks after it never run and id still holds the closeBtn id when control reaches the
      // throw.
      id = R.id.ce;
      ConstraintLayout activityRecharge = ViewBindings.findChildViewById(rootView, id);
      if (activityRecharge == null) {
        break missingId;
      }

      id = R.id.cf;
      ConstraintLayout activityRechargeTop = ViewBindings.findChildViewById(rootView, id);
      if (activityRechargeTop == null) {
        break missingId;
      }

      id = R.id.l3;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.a4v;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.any;
      LinearLayout llGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (llGetCoin == null) {
        break missingId;
      }

      id = R.id.au8;
      PRhAutoVerticalScrollTextView msgTopNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTopNotifyTitle == null) {
        break missingId;
      }

      id = R.id.b22;
      TextView rechargeOtherTab = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOtherTab == null) {
        break missingId;
      }

      id = R.id.b23;
      TextView rechargeTab = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTab == null) {
        break missingId;
      }

      id = R.id.bhh;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.bi9;
      TextView tvCurrentGold = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentGold == null) {
        break missingId;
      }

      id = R.id.bii;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.bjd;
      TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = R.id.bnp;
      TextView tvSurplusText = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.c4x;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.c8n;
      PRhNoScrollViewPager viewpagerChargeAndOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerChargeAndOpenVip == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a RoundAngleFrameLayout.
      return new LayoutRechargeDialogFragmentBinding((RoundAngleFrameLayout) rootView,
          activityRecharge, activityRechargeTop, clCoin, closeBtn, indicator, llGetCoin,
          msgTopNotifyTitle, rechargeOtherTab, rechargeTab, tvCoin, tvCurrentGold, tvDetail,
          tvGetCoin, tvSurplusText, tvTitle, vLine, viewpagerChargeAndOpenVip);
    }
    // Converts the numeric id to its resource name in the package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception at bind time, so a layout missing any required view fails here rather
    // than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
