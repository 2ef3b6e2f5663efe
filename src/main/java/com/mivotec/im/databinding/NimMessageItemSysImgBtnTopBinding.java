/*
 * Binds the views of the nim_message_item_sys_img_btn_top layout. inflate builds the tree from
 * that resource and passes its root to bind. bind finds an image view, two text views and a plain
 * View by id and wraps them with the root. bind also works on its own for a view inflated
 * elsewhere, as long as the required ids are present beneath it. Instances are immutable holders,
 * and the static methods keep no state between calls.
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

public final class NimMessageItemSysImgBtnTopBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final View viewLine;

    private NimMessageItemSysImgBtnTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivTop, @NonNull TextView tvContent, @NonNull TextView tvDetail,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivTop = ivTop;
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
    public static NimMessageItemSysImgBtnTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching through addView keeps the returned
        // root as the item view rather than the parent.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnTopBinding bind(@NonNull View rootView) {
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

            id = ViewIds.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new NimMessageItemSysImgBtnTopBinding((ConstraintLayout) rootView, ivTop,
                    tvContent, tvDetail, viewLine);
        }
        // The exception carries the resource name; when only viewLine is missing, for example, it
        // ends in id/viewLine, which points straight to the layout element to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
