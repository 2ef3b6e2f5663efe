/*
 * Binds the tag item layout: a ConstraintLayout root holding an icon and a name label. inflate
 * creates the row detached, adds it to the parent only when requested, and passes it to bind,
 * which resolves both children by ID and fails fast if either is absent. getRoot and
 * itemFlowlayout refer to the same object.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

/**
 * <p>
 *     标签控件的 Item 绑定
 * </p>
 */
public final class ItemTagFlowlayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same instance as rootView; bind casts the root once for each field.
     */
    @NonNull
    public final ConstraintLayout itemFlowlayout;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    private ItemTagFlowlayoutBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemFlowlayout,
            @NonNull ImageView ivIcon, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.itemFlowlayout = itemFlowlayout;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagFlowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagFlowlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.item_tag_flowlayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagFlowlayoutBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException before any child lookup
        // runs.
        ConstraintLayout itemFlowlayout = (ConstraintLayout) rootView;

        int id = ViewIds.iv_icon;
        // findChildViewById searches the root's descendants, so the root's own ID is never matched
        // here.
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            // The numeric ID is resolved to its resource name, so the crash message shows which
            // view is absent, such as iv_icon, instead of a bare integer.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Reached only when the icon was found; a layout missing both views reports only the icon.
        id = ViewIds.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new ItemTagFlowlayoutBinding((ConstraintLayout) rootView,
                itemFlowlayout, ivIcon, tvName);
    }

}
