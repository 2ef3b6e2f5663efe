/*
 * Binds the views of the nim_message_item_sys_img_btn_middle layout to typed fields. inflate turns
 * the layout resource into a view tree, optionally adds it to a parent, and passes the root to
 * bind. bind finds six child views by id in a fixed order and returns a binding only when all six
 * exist; otherwise it throws, naming the first missing id. The private constructor is reached only
 * through bind, so every public field is non-null once a binding exists.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemSysImgBtnMiddleBinding implements ViewBinding {
    /**
     * Returned by getRoot as the view to place in a container; its type comes from the cast in
     * bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivMiddle;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as a plain View, so it offers no widget-specific methods, and any view carrying this
     * id satisfies bind.
     */
    @NonNull
    public final View vLine;

    private NimMessageItemSysImgBtnMiddleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView ivMiddle, @NonNull LinearLayout llMiddle,
            @NonNull TextView tvBtn, @NonNull TextView tvDetail, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivMiddle = ivMiddle;
        this.llMiddle = llMiddle;
        this.tvBtn = tvBtn;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemSysImgBtnMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnMiddleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done by the addView below, and
        // that call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_middle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnMiddleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The lookup order fixes which id the exception reports: in a layout lacking both llMiddle
        // and tvTitle, llMiddle is reported, because it is checked second and tvTitle fifth.
        missingId: {
            id = ViewIds.ivMiddle;
            ImageFilterView ivMiddle = ViewBindings.findChildViewById(rootView, id);
            if (ivMiddle == null) {
                break missingId;
            }

            id = ViewIds.llMiddle;
            LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llMiddle == null) {
                break missingId;
            }

            id = ViewIds.tvBtn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = ViewIds.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new NimMessageItemSysImgBtnMiddleBinding((ConstraintLayout) rootView, ivMiddle,
                    llMiddle, tvBtn, tvDetail, tvTitle, vLine);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message
        // identifies the missing view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
