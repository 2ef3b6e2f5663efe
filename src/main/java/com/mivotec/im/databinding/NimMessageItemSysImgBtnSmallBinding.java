/*
 * Binds the views of the nim_message_item_sys_img_btn_small layout to typed fields. inflate
 * produces the view tree and calls bind. bind resolves a nested ConstraintLayout, an image view,
 * three text views and a plain View under the root before building the binding. Unlike the other
 * bindings here, the ids it looks up are snake_case (info_layout, iv_avatar, tv_btn_show and so
 * on), while the fields are camelCase. Renaming an id in the layout therefore means editing the
 * matching ViewIds reference in bind, not the field.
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

public final class NimMessageItemSysImgBtnSmallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout nested under the root, separate from rootView; bind finds it by
     * ViewIds.info_layout.
     */
    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final TextView tvBtnShow;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private NimMessageItemSysImgBtnSmallBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout infoLayout, @NonNull ImageFilterView ivAvatar,
            @NonNull TextView tvBtnShow, @NonNull TextView tvDetail, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.ivAvatar = ivAvatar;
        this.tvBtnShow = tvBtnShow;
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
    public static NimMessageItemSysImgBtnSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemSysImgBtnSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here; when attachToParent is true, the addView
        // below performs the attach and needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.nim_message_item_sys_img_btn_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemSysImgBtnSmallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // Lookup order is info_layout, iv_avatar, tv_btn_show, tv_detail, tv_title, v_line; if
            // tv_btn_show and v_line are both absent, the exception names tv_btn_show because it
            // fails third.
            id = ViewIds.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = ViewIds.tv_btn_show;
            TextView tvBtnShow = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnShow == null) {
                break missingId;
            }

            id = ViewIds.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = ViewIds.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new NimMessageItemSysImgBtnSmallBinding((ConstraintLayout) rootView, infoLayout,
                    ivAvatar, tvBtnShow, tvDetail, tvTitle, vLine);
        }
        // Reached only through a break, with id holding the last assigned lookup id, which is the
        // one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
