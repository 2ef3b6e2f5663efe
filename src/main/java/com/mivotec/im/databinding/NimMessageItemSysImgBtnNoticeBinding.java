/*
 * Binds the views of the nim_message_item_sys_img_btn_notice layout. inflate creates the tree and
 * delegates to bind, which resolves an image view, two text views and a plain View by id. The top
 * binding has the same four lookups and the same constructor shape, but the two are tied to
 * different layout resources, so a change to one layout needs its own binding updated.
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

public final class NimMessageItemSysImgBtnNoticeBinding implements ViewBinding {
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

    private NimMessageItemSysImgBtnNoticeBinding(@NonNull ConstraintLayout rootView,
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
    public static NimMessageItemSysImgBtnNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent; if the returned root is to be shown, the
        // caller has to add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root pick up layout params
        // suited to that parent, while leaving the attach step to addView.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnNoticeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Checks run ivTop, tvContent, tvDetail, then viewLine; with only viewLine absent, the
            // first three succeed and the message names viewLine.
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

            // The cast runs only after all four lookups succeed, so a root of the wrong type
            // surfaces as a ClassCastException rather than as a missing-view message.
            return new NimMessageItemSysImgBtnNoticeBinding((ConstraintLayout) rootView, ivTop,
                    tvContent, tvDetail, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
