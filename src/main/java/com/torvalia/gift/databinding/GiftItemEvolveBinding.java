/*
 * Binds the gift_item_evolve layout, a FrameLayout root with seven child views: a
 * ConstraintLayout, an ImageFilterView, two ImageViews and three TextViews. inflate builds the
 * tree and hands it to bind, which looks up each id in a fixed order and passes the results with
 * the root to the private constructor. The first id not found stops the lookups and is reported by
 * resource name in a NullPointerException, so no instance holds a null view.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftItemEvolveBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * contentLayout is itself a ViewGroup, but every lookup in bind searches from rootView, so the
     * other views are found whether or not they sit inside it.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageFilterView ivBlur;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final TextView tvBlurTxt;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvState;

    /**
     * Private and check-free: it only stores references that bind has already verified as
     * non-null.
     */
    private GiftItemEvolveBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageFilterView ivBlur,
            @NonNull ImageView ivGift, @NonNull ImageView ivState, @NonNull TextView tvBlurTxt,
            @NonNull TextView tvName, @NonNull TextView tvState) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivBlur = ivBlur;
        this.ivGift = ivGift;
        this.ivState = ivState;
        this.tvBlurTxt = tvBlurTxt;
        this.tvName = tvName;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemEvolveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemEvolveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params here; the attach, when requested, happens in the next
        // step and needs parent to be non-null.
        View root = inflater.inflate(R.layout.gift_item_evolve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked alphabetically by field name, so if ivBlur and tvName are both missing, the
     * message names ivBlur, the earlier one.
     */
    @NonNull
    public static GiftItemEvolveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ivBlur;
            ImageFilterView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivState;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tvBlurTxt;
            TextView tvBlurTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvBlurTxt == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // The FrameLayout cast is the first check on the root's own type, and it runs only
            // once all seven views were found.
            return new GiftItemEvolveBinding((FrameLayout) rootView, contentLayout, ivBlur, ivGift,
                    ivState, tvBlurTxt, tvName, tvState);
        }
        // id holds the id of the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
