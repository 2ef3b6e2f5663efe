/*
 * Gives typed access to the views of the activity_recharge layout for code that drives that
 * screen. The inflate methods inflate the layout and hand the root to bind, which casts the root
 * and then finds seventeen child views by id in a fixed order. The binding is built only when
 * every child is found. The first id that is absent is named in the exception instead.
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

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhAutoVerticalScrollTextView;
import com.renmeza.Rhythm.tools.myview.PRhNoScrollViewPager;

/**
 * Holds the root twice, as rootView and as activityRecharge, because the layout's root is itself
 * one of the bound views.
 */
public final class ActivityRechargeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind assigns it the same view as activityRecharge.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind fills this by casting the root, so it is always the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout activityRecharge;

    @NonNull
    public final ConstraintLayout activityRechargeTop;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout clCoin;

    /**
     * Typed only as View, so any view class with the matching id is accepted here.
     */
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
    public final TextView topBarRightBtnTxt;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvCoin;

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
     * Reached only from bind, once all seventeen children and the root cast have succeeded.
     */
    private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityRecharge,
            @NonNull ConstraintLayout activityRechargeTop, @NonNull ImageView backBtn,
            @NonNull ConstraintLayout clCoin, @NonNull View indicator,
            @NonNull LinearLayout llGetCoin, @NonNull PRhAutoVerticalScrollTextView msgTopNotifyTitle,
            @NonNull TextView rechargeOtherTab, @NonNull TextView rechargeTab,
            @NonNull TextView topBarRightBtnTxt, @NonNull View topLine, @NonNull TextView tvCoin,
            @NonNull TextView tvDetail, @NonNull TextView tvGetCoin,
            @NonNull TextView tvSurplusText, @NonNull TextView tvTitle, @NonNull View vLine,
            @NonNull PRhNoScrollViewPager viewpagerChargeAndOpenVip) {
        this.rootView = rootView;
        this.activityRecharge = activityRecharge;
        this.activityRechargeTop = activityRechargeTop;
        this.backBtn = backBtn;
        this.clCoin = clCoin;
        this.indicator = indicator;
        this.llGetCoin = llGetCoin;
        this.msgTopNotifyTitle = msgTopNotifyTitle;
        this.rechargeOtherTab = rechargeOtherTab;
        this.rechargeTab = rechargeTab;
        this.topBarRightBtnTxt = topBarRightBtnTxt;
        this.topLine = topLine;
        this.tvCoin = tvCoin;
        this.tvDetail = tvDetail;
        this.tvGetCoin = tvGetCoin;
        this.tvSurplusText = tvSurplusText;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
        this.viewpagerChargeAndOpenVip = viewpagerChargeAndOpenVip;
    }

    /**
     * Satisfies ViewBinding by returning the root that was inflated or passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_* attributes on the root element of the XML are not
     * applied.
     */
    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so that inflate returns the layout root, which bind needs, instead
        // of the parent; attaching is done on the next lines.
        View root = inflater.inflate(R.layout.activity_recharge, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout lacking one of the expected ids makes bind throw before any binding reaches the
        // caller.
        return bind(root);
    }

    /**
     * The lookups run in statement order and stop at the first absent child.
     */
    @NonNull
    public static ActivityRechargeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Any break skips the return at the end of this block and falls through to the exception.
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException here even when every child is present.
            ConstraintLayout activityRecharge = (ConstraintLayout) rootView;

            id = R.id.cf;
            // The result's type is inferred from the variable, so a view found under R.id.cf that
            // is not a ConstraintLayout throws ClassCastException on assignment rather than being
            // treated as missing.
            ConstraintLayout activityRechargeTop = ViewBindings.findChildViewById(rootView, id);
            if (activityRechargeTop == null) {
                break missingId;
            }

            id = R.id.ev;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.l3;
            ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
            if (clCoin == null) {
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
            // The declared custom type is the inferred target, so the view with id R.id.au8 must
            // be a PRhAutoVerticalScrollTextView or this assignment throws.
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

            id = R.id.bes;
            TextView topBarRightBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (topBarRightBtnTxt == null) {
                break missingId;
            }

            id = R.id.bey;
            // Plain View like indicator and vLine, so only presence is checked, not class.
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.bhh;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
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
            // Last lookup; if only this view is absent, all sixteen earlier lookups have already
            // run and id holds R.id.c8n when the block is left.
            PRhNoScrollViewPager viewpagerChargeAndOpenVip = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerChargeAndOpenVip == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as activityRecharge, so both
            // fields name the same view.
            return new ActivityRechargeBinding((ConstraintLayout) rootView, activityRecharge,
                    activityRechargeTop, backBtn, clCoin, indicator, llGetCoin, msgTopNotifyTitle,
                    rechargeOtherTab, rechargeTab, topBarRightBtnTxt, topLine, tvCoin, tvDetail,
                    tvGetCoin, tvSurplusText, tvTitle, vLine, viewpagerChargeAndOpenVip);
        }
        // Converts the last id recorded before the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the signal for a missing child; the method does not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
