/*
 * Binds the age-and-gender badge, whose root is a BLLinearLayout from the com.noober.background
 * library holding a gender icon and an age label. inflate creates the badge detached and adds it
 * to the parent only when requested. bind then resolves the icon and then the label before casting
 * the root.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;
import com.noober.background.view.BLLinearLayout;

/**
 * <p>
 *     数据绑定--年龄和性别布局
 * </p>
 */
public final class LayoutGenderAndAgeBinding implements ViewBinding {

    @NonNull
    private final BLLinearLayout rootView;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final TextView tvAge;

    private LayoutGenderAndAgeBinding(
            @NonNull BLLinearLayout rootView, @NonNull ImageView ivGender, @NonNull TextView tvAge) {
        this.rootView = rootView;
        this.ivGender = ivGender;
        this.tvAge = tvAge;
    }

    @NonNull
    @Override
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGenderAndAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach false means the view returned here is always the badge root, which bind needs;
        // when attachToParent is true, the parent must be non-null for the add that follows.
        View root = inflater.inflate(LayoutIds.layout_gender_and_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGenderAndAgeBinding bind(@NonNull View rootView) {
        // The first lookup that returns null leaves its ID in id, so the error names exactly that
        // view; for example, a found icon with no tv_age reports tv_age.
        int id = ViewIds.iv_gender;
        ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
        if (ivGender != null) {
            id = ViewIds.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge != null) {
                // The root must be a BLLinearLayout because getRoot is typed to it; any other root
                // type throws ClassCastException here.
                return new LayoutGenderAndAgeBinding((BLLinearLayout) rootView, ivGender, tvAge);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

}
