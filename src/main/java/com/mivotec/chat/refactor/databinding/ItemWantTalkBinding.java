/*
 * Binds the item layout for a person who wants to talk: a ConstraintLayout root holding one
 * ImageFilterView avatar. inflate creates the view without attaching it and adds it to the parent
 * only when asked. bind then looks up the avatar by ID and throws with its resource name when it
 * is missing.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

/**
 * <p>
 *     想说话的人 ViewBinding 绑定
 * </p>
 */
public final class ItemWantTalkBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView ivAvatar;

    private ItemWantTalkBinding(
            @NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWantTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWantTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout parameters from it,
        // while the add happens in the next step under the caller's flag.
        View root = inflater.inflate(LayoutIds.item_want_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWantTalkBinding bind(@NonNull View rootView) {
        int id = ViewIds.iv_avatar;
        ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The root is cast only after the avatar lookup succeeds, so a layout without the avatar
        // reports the missing ID rather than a ClassCastException.
        return new ItemWantTalkBinding((ConstraintLayout) rootView, ivAvatar);
    }

}
