/*
 * Exposes two image views and a text view from a layout with a ConstraintLayout root, as typed
 * final fields. Both inflate overloads lead to bind. bind resolves the three ids in order, then
 * constructs the instance with the root cast to ConstraintLayout. The first id with no matching
 * view ends in a NullPointerException carrying its resource name.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class MaskViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView maskViewBg;

    @NonNull
    public final ImageView maskViewPlaceholder;

    @NonNull
    public final TextView maskViewText;

    private MaskViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView maskViewBg, @NonNull ImageView maskViewPlaceholder,
            @NonNull TextView maskViewText) {
        this.rootView = rootView;
        this.maskViewBg = maskViewBg;
        this.maskViewPlaceholder = maskViewPlaceholder;
        this.maskViewText = maskViewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root in
        // both cases and attaching is left to the addView below.
        View root = inflater.inflate(R.layout.mask_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskViewLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // If maskViewBg is found but maskViewPlaceholder is not, the block exits with id set
            // to the placeholder id, and maskViewText is never searched.
            id = R.id.maskViewBg;
            ImageView maskViewBg = ViewBindings.findChildViewById(rootView, id);
            if (maskViewBg == null) {
                break missingId;
            }

            id = R.id.maskViewPlaceholder;
            ImageView maskViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (maskViewPlaceholder == null) {
                break missingId;
            }

            id = R.id.maskViewText;
            TextView maskViewText = ViewBindings.findChildViewById(rootView, id);
            if (maskViewText == null) {
                break missingId;
            }

            return new MaskViewLayoutBinding((ConstraintLayout) rootView, maskViewBg,
                    maskViewPlaceholder, maskViewText);
        }
        // The message uses the id's full resource name, so the exception says which view the
        // layout lacks rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
