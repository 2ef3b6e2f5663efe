/*
 * Binds the live_layout_doodle_gift_parent layout, whose ConstraintLayout root holds one
 * LiveDoodleGiftView exposed as doodleChildView. inflate inflates the layout and passes the root
 * to bind, which looks up that single id and either builds the holder or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;
import com.norravo.common.view.gifteffect.LiveDoodleGiftView;

public final class LiveLayoutDoodleGiftParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LiveDoodleGiftView doodleChildView;

    private LiveLayoutDoodleGiftParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveDoodleGiftView doodleChildView) {
        this.rootView = rootView;
        this.doodleChildView = doodleChildView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutDoodleGiftParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params; the caller decides where
        // to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutDoodleGiftParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root; parent only shapes its layout params
        // until the root is added on the next lines.
        View root = inflater.inflate(LayoutIds.live_layout_doodle_gift_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutDoodleGiftParentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            id = ViewIdResources.doodleChildView;
            // Only descendants of rootView are searched, so passing the LiveDoodleGiftView itself
            // as rootView fails here instead of binding it.
            LiveDoodleGiftView doodleChildView = ViewBindings.findChildViewById(rootView, id);
            if (doodleChildView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException
            // after the child was already found.
            return new LiveLayoutDoodleGiftParentBinding((ConstraintLayout) rootView, doodleChildView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
