/*
 * Binds the gift_item_doodle layout, a FrameLayout root holding one ImageView. inflate creates the
 * tree and bind looks up ivDoodle, either returning both references or throwing with the resource
 * name of the missing id.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;

public final class GiftItemDoodleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivDoodle;

    private GiftItemDoodleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDoodle) {
        this.rootView = rootView;
        this.ivDoodle = ivDoodle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemDoodleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemDoodleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_item_doodle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemDoodleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivDoodle;
            ImageView ivDoodle = ViewBindings.findChildViewById(rootView, id);
            if (ivDoodle == null) {
                break missingId;
            }

            // Reached only when ivDoodle was found; the FrameLayout cast then checks the root
            // type, throwing ClassCastException for anything else.
            return new GiftItemDoodleBinding((FrameLayout) rootView, ivDoodle);
        }
        // Converts R.id.ivDoodle, the only id that can break the block, into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
