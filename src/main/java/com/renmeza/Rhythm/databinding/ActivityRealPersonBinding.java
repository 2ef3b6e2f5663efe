/*
 * Gives typed access to the views of the activity_real_person layout so callers do not look them
 * up one by one. Both inflate methods inflate that layout and pass the root to bind, and a caller
 * that inflated the layout elsewhere can call bind directly. bind finds each child by id in a
 * fixed order and builds the binding only when all seventeen are present. Otherwise it throws,
 * naming the first id it could not find.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * Instances are made only through bind, so every public field here refers to a view that was
 * present in the tree when binding happened.
 */
public final class ActivityRealPersonBinding implements ViewBinding {
    /**
     * Same object that bind received, typed as ConstraintLayout; it is exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView enoughLight;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
     * of the views it references, so callers toggle those views through this field.
     */
    @NonNull
    public final Group groupCustom;

    @NonNull
    public final Group groupTextAndImageTips;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TextView noCover;

    @NonNull
    public final TextView prohibitedMinors;

    @NonNull
    public final ImageFilterView realPersonAvatar;

    @NonNull
    public final TextView realPersonBtn;

    @NonNull
    public final TextView realPersonSetAvatar;

    @NonNull
    public final ImageView realPersonStatus;

    @NonNull
    public final TextView realPersonStatusText;

    @NonNull
    public final TextView realPersonStatusTips;

    @NonNull
    public final TextView realPersonTips;

    @NonNull
    public final ImageView tipsLine;

    @NonNull
    public final TextView tvCustomer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that only bind can create an instance, after it has checked every argument for
     * null.
     */
    private ActivityRealPersonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView enoughLight, @NonNull Group groupCustom,
            @NonNull Group groupTextAndImageTips, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llBack, @NonNull TextView noCover,
            @NonNull TextView prohibitedMinors, @NonNull ImageFilterView realPersonAvatar,
            @NonNull TextView realPersonBtn, @NonNull TextView realPersonSetAvatar,
            @NonNull ImageView realPersonStatus, @NonNull TextView realPersonStatusText,
            @NonNull TextView realPersonStatusTips, @NonNull TextView realPersonTips,
            @NonNull ImageView tipsLine, @NonNull TextView tvCustomer, @NonNull TextView tvTitle) {
        // Plain field stores with no copying or checking, because bind has already checked each
        // view for null.
        this.rootView = rootView;
        this.enoughLight = enoughLight;
        this.groupCustom = groupCustom;
        this.groupTextAndImageTips = groupTextAndImageTips;
        this.ivArrow = ivArrow;
        this.llBack = llBack;
        this.noCover = noCover;
        this.prohibitedMinors = prohibitedMinors;
        this.realPersonAvatar = realPersonAvatar;
        this.realPersonBtn = realPersonBtn;
        this.realPersonSetAvatar = realPersonSetAvatar;
        this.realPersonStatus = realPersonStatus;
        this.realPersonStatusText = realPersonStatusText;
        this.realPersonStatusTips = realPersonStatusTips;
        this.realPersonTips = realPersonTips;
        this.tipsLine = tipsLine;
        this.tvCustomer = tvCustomer;
        this.tvTitle = tvTitle;
    }

    /**
     * Required by ViewBinding; this is the view a caller puts on screen, for example through
     * setContentView, and every other field lives beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so layout_*
     * attributes on the root element of the XML are dropped.
     */
    @NonNull
    public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params made by that parent, but attach is
        // always false here so inflate returns the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_real_person, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw, so inflate fails with the same exception.
        return bind(root);
    }

    /**
     * Throws NullPointerException when a child id is absent and ClassCastException when rootView
     * is not a ConstraintLayout or a child is not of its field's type.
     */
    @NonNull
    public static ActivityRealPersonBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // Leaving this block through break skips the return, so control reaches the code after it
        // only when a lookup has failed.
        missingId: {
            id = R.id.enoughLight;
            TextView enoughLight = ViewBindings.findChildViewById(rootView, id);
            if (enoughLight == null) {
                break missingId;
            }

            // Example: if enoughLight is found but nothing has id R.id.a1o, id still holds
            // R.id.a1o when break runs, so the exception names that resource and no later id is
            // checked.
            id = R.id.a1o;
            Group groupCustom = ViewBindings.findChildViewById(rootView, id);
            if (groupCustom == null) {
                break missingId;
            }

            id = R.id.a1y;
            Group groupTextAndImageTips = ViewBindings.findChildViewById(rootView, id);
            if (groupTextAndImageTips == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ano;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.noCover;
            TextView noCover = ViewBindings.findChildViewById(rootView, id);
            if (noCover == null) {
                break missingId;
            }

            id = R.id.prohibitedMinors;
            TextView prohibitedMinors = ViewBindings.findChildViewById(rootView, id);
            if (prohibitedMinors == null) {
                break missingId;
            }

            id = R.id.b1v;
            // The generic return type is inferred from the declared variable, so a view that has
            // the right id but is not an ImageFilterView throws ClassCastException at this
            // assignment.
            ImageFilterView realPersonAvatar = ViewBindings.findChildViewById(rootView, id);
            if (realPersonAvatar == null) {
                break missingId;
            }

            id = R.id.b1w;
            TextView realPersonBtn = ViewBindings.findChildViewById(rootView, id);
            if (realPersonBtn == null) {
                break missingId;
            }

            id = R.id.b1x;
            TextView realPersonSetAvatar = ViewBindings.findChildViewById(rootView, id);
            if (realPersonSetAvatar == null) {
                break missingId;
            }

            id = R.id.b1y;
            ImageView realPersonStatus = ViewBindings.findChildViewById(rootView, id);
            if (realPersonStatus == null) {
                break missingId;
            }

            id = R.id.b1z;
            TextView realPersonStatusText = ViewBindings.findChildViewById(rootView, id);
            if (realPersonStatusText == null) {
                break missingId;
            }

            id = R.id.b20;
            TextView realPersonStatusTips = ViewBindings.findChildViewById(rootView, id);
            if (realPersonStatusTips == null) {
                break missingId;
            }

            id = R.id.b21;
            TextView realPersonTips = ViewBindings.findChildViewById(rootView, id);
            if (realPersonTips == null) {
                break missingId;
            }

            id = R.id.tipsLine;
            ImageView tipsLine = ViewBindings.findChildViewById(rootView, id);
            if (tipsLine == null) {
                break missingId;
            }

            id = R.id.tvCustomer;
            TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomer == null) {
                break missingId;
            }

            id = R.id.c2d;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of rootView comes after all lookups, so a root of the wrong type with a
            // missing child reports the missing child first.
            return new ActivityRealPersonBinding((ConstraintLayout) rootView, enoughLight,
                    groupCustom, groupTextAndImageTips, ivArrow, llBack, noCover,
                    prohibitedMinors, realPersonAvatar, realPersonBtn, realPersonSetAvatar,
                    realPersonStatus, realPersonStatusText, realPersonStatusTips,
                    realPersonTips, tipsLine, tvCustomer, tvTitle);
        }
        // Only the first missing id is reported, in the order of the statements above;
        // getResourceName turns the numeric id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so it reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
