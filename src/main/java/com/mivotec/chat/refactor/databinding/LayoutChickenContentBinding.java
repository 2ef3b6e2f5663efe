/*
 * Binds the chicken content card: a ConstraintLayout root with a content TextView and a title
 * TextView. inflate creates the card detached, attaches it only on request, and bind looks up the
 * content first and then the title. bind throws with the resource name of whichever view is
 * missing first.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 *     鸡汤内容 ViewBinding 绑定
 * </p>
 */
public final class LayoutChickenContentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvChickenContent;

    @NonNull
    public final TextView tvChickenTitle;

    private LayoutChickenContentBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView tvChickenContent,
            @NonNull TextView tvChickenTitle) {
        this.rootView = rootView;
        this.tvChickenContent = tvChickenContent;
        this.tvChickenTitle = tvChickenTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChickenContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChickenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is left to the flag below so
        // bind wraps the inflated card and not the parent, which inflate would return if it
        // attached.
        View root = inflater.inflate(LayoutIds.layout_chicken_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChickenContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the single throw at the end reports the first
        // failing view; if the content is missing, the title is never looked up.
        int id = ViewIds.tv_chicken_content;
        TextView tvChickenContent = ViewBindings.findChildViewById(rootView, id);
        if (tvChickenContent != null) {
            id = ViewIds.tv_chicken_title;
            TextView tvChickenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChickenTitle != null) {
                // The root is cast to ConstraintLayout only after both children are found; a root
                // of another type throws ClassCastException here.
                return new LayoutChickenContentBinding((ConstraintLayout) rootView, tvChickenContent, tvChickenTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

}
