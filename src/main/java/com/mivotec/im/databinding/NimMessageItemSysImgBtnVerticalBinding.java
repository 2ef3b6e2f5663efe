/*
 * Binds the views of the nim_message_item_sys_img_btn_vertical layout to three typed fields plus
 * the root. inflate creates the tree and defers to bind. bind checks ivTop, tvContent and tvDetail
 * in that order and builds the binding once all are found; otherwise it throws, naming the first
 * absent one. Its lookups match the horizontal binding, yet the two read different layout
 * resources.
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

public final class NimMessageItemSysImgBtnVerticalBinding implements ViewBinding {
    /**
     * Exposed via getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    private NimMessageItemSysImgBtnVerticalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivTop, @NonNull TextView tvContent,
            @NonNull TextView tvDetail) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSysImgBtnVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_vertical, parent, false);
        // With attachToParent true and a null parent, this call fails, so callers passing true
        // must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnVerticalBinding bind(@NonNull View rootView) {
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

            id = ViewIds.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, which is why the fields can
            // be declared @NonNull.
            return new NimMessageItemSysImgBtnVerticalBinding((ConstraintLayout) rootView, ivTop,
                    tvContent, tvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
