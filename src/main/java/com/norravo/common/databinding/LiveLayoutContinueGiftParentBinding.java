/*
 * Binds the live_layout_continue_gift_parent layout, whose LinearLayout root holds two
 * LiveContinueGiftChildView children exposed as giftView1 and giftView2. inflate inflates the
 * layout and hands its root to bind. bind looks up giftView1 and then giftView2, and either builds
 * the holder or throws a NullPointerException naming the first id it could not find.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;
import com.norravo.common.view.gifteffect.LiveContinueGiftChildView;

/**
 * Both fields are set once by the private constructor, so the two gift views stay available for as
 * long as the binding exists.
 */
public final class LiveLayoutContinueGiftParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LiveContinueGiftChildView giftView1;

    @NonNull
    public final LiveContinueGiftChildView giftView2;

    private LiveLayoutContinueGiftParentBinding(@NonNull LinearLayout rootView,
            @NonNull LiveContinueGiftChildView giftView1,
            @NonNull LiveContinueGiftChildView giftView2) {
        this.rootView = rootView;
        this.giftView1 = giftView1;
        this.giftView2 = giftView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutContinueGiftParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutContinueGiftParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root; when attachToParent is true
        // the root is added to parent afterwards, which then must be non-null.
        View root = inflater.inflate(LayoutIds.live_layout_continue_gift_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutContinueGiftParentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = ViewIdResources.giftView1;
            // findChildViewById casts to the assigned type, so a view of another class under this
            // id fails here with ClassCastException rather than being treated as missing.
            LiveContinueGiftChildView giftView1 = ViewBindings.findChildViewById(rootView, id);
            if (giftView1 == null) {
                break missingId;
            }

            // Reached only if giftView1 was found; when both are missing the message names
            // giftView1.
            id = ViewIdResources.giftView2;
            LiveContinueGiftChildView giftView2 = ViewBindings.findChildViewById(rootView, id);
            if (giftView2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new LiveLayoutContinueGiftParentBinding((LinearLayout) rootView, giftView1, giftView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
