/*
 * Binds the views of the layout named by LayoutIds.nim_message_item_sys_new_notice to typed
 * fields. The inflate overloads build that layout and pass its root to bind. bind looks up six
 * required children by ID and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Every reference is final, and a missing child makes bind throw a
 * NullPointerException, so no partly filled binding is returned.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemSysNewNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    private NimMessageItemSysNewNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivTop,
            @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull TextView tvTime,
            @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSysNewNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysNewNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters for
        // that parent without adding the view; addView then attaches it, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_new_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysNewNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = ViewIds.ivTop;
            // findChildViewById searches below the root, not the root itself, and its result type
            // is taken from the variable, so a view of another class under this ID fails the
            // assignment with ClassCastException.
            ImageFilterView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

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

            id = ViewIds.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes all six ID checks and only then throws
            // ClassCastException here.
            return new NimMessageItemSysNewNoticeBinding((ConstraintLayout) rootView, ivTop, tvContent, tvDetail,
                    tvTime, tvTitle, viewLine);
        }
        // Example: with ivTop and tvContent found but tvDetail absent, id holds ViewIds.tvDetail,
        // whose full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
