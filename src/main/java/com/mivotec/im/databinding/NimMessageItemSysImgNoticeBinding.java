/*
 * Binds the views of the nim_message_item_sys_img_notice layout: an image view, tvContent and
 * tvTitle, with no tvDetail, unlike the btn variants. inflate creates the tree from the resource
 * and hands its root to bind. bind resolves the three views in order and throws with the resource
 * name of the first missing id; otherwise it wraps them and the root in a new instance.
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

public final class NimMessageItemSysImgNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private NimMessageItemSysImgNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivTop, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSysImgNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers that add the root to a container themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater returns the item root itself; parent is
        // consulted only for layout params.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = ViewIds.ivTop;
            ImageFilterView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = ViewIds.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Checked last, so a layout missing both ivTop and tvTitle reports ivTop.
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new NimMessageItemSysImgNoticeBinding((ConstraintLayout) rootView, ivTop,
                    tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
