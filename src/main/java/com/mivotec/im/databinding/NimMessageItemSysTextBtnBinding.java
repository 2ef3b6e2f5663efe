/*
 * Binds the layout named by LayoutIds.nim_message_item_sys_text_btn to typed fields. inflate
 * builds the tree and passes its root to bind, which finds tvContent, tvDetail and viewLine below
 * the root and wraps them, with the root cast to ConstraintLayout, in a binding whose fields never
 * change. A missing child ends bind with a NullPointerException that names its resource.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemSysTextBtnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final View viewLine;

    private NimMessageItemSysTextBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvDetail, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSysTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller places
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysTextBtnBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_text_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysTextBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = ViewIds.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // viewLine is typed as plain View, so any view class under this ID is accepted, while
            // the two text lookups reject non-TextView views with ClassCastException.
            id = ViewIds.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new NimMessageItemSysTextBtnBinding((ConstraintLayout) rootView, tvContent, tvDetail, viewLine);
        }
        // Reached only through a break; e.g. with tvContent present but tvDetail absent, id is
        // ViewIds.tvDetail and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
