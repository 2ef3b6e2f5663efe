/*
 * Binds the views of the nim_message_item_sys_img_btn_horizontal layout to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up an image view and two text views
 * under that root by id and stores them, with the root, in a new instance. Callers that already
 * hold an inflated view can call bind directly. The fields are final, so a binding reflects the
 * tree as it stood when bind ran.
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

public final class NimMessageItemSysImgBtnHorizontalBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot; bind casts the given view to ConstraintLayout,
     * so the layout's top element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivTop;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    private NimMessageItemSysImgBtnHorizontalBinding(@NonNull ConstraintLayout rootView,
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
    public static NimMessageItemSysImgBtnHorizontalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and the root is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater does not attach the root; attaching is left to addView
        // below, which means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnHorizontalBinding bind(@NonNull View rootView) {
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

            return new NimMessageItemSysImgBtnHorizontalBinding((ConstraintLayout) rootView, ivTop,
                    tvContent, tvDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
