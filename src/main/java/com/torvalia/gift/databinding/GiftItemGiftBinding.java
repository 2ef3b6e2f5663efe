/*
 * Binds the gift_item_gift layout, whose ConstraintLayout root is exposed both through getRoot and
 * as giftRoot. inflate builds the tree and passes it to bind. bind casts the root, then looks up
 * seven child views in a fixed order and passes everything to the private constructor. The first
 * missing id ends the lookups and is thrown by resource name, so a built instance has no null
 * fields.
 */
package com.torvalia.gift.databinding;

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

import com.torvalia.gift.R;

public final class GiftItemGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root cast rather than from a child lookup,
     * so it has no id check of its own.
     */
    @NonNull
    public final ConstraintLayout giftRoot;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivHallTag;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final TextView tvDays;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPrice;

    /**
     * Stores the references as given; giftRoot and rootView arrive as the same view.
     */
    private GiftItemGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout giftRoot, @NonNull ImageView ivGift,
            @NonNull ImageView ivHallTag, @NonNull LinearLayout tagLayout, @NonNull TextView tvDays,
            @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.giftRoot = giftRoot;
        this.ivGift = ivGift;
        this.ivHallTag = ivHallTag;
        this.tagLayout = tagLayout;
        this.tvDays = tvDays;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for its layout params but not attached; attachToParent true adds
        // it next and then needs a non-null parent.
        View root = inflater.inflate(R.layout.gift_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked. It never reaches the break, so it
            // cannot be reported as a missing view.
            ConstraintLayout giftRoot = (ConstraintLayout) rootView;

            // Lookups follow the constructor order, so with tvDays and tvPrice both absent, the
            // message names tvDays.
            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivHallTag;
            ImageView ivHallTag = ViewBindings.findChildViewById(rootView, id);
            if (ivHallTag == null) {
                break missingId;
            }

            id = R.id.tagLayout;
            LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.tvDays;
            TextView tvDays = ViewBindings.findChildViewById(rootView, id);
            if (tvDays == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // This cast repeats the earlier one on the same object and cannot fail here.
            return new GiftItemGiftBinding((ConstraintLayout) rootView, giftRoot, ivGift,
                    ivHallTag, tagLayout, tvDays, tvName, tvNum, tvPrice);
        }
        // id is one of the seven child ids, never the root's, since the root needs no lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
