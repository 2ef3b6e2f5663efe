/*
 * Holds typed references to the six required views of layout_card_info_medal, found under a root
 * either by bind or by inflate after it merges the layout into a parent. A missing view stops
 * binding with a NullPointerException that names the first absent id.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * 信息卡片的弹窗布局勋章Layout
 */
public final class LayoutCardInfoMedalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout iconsLayout;

    /**
     * Here ivBg is an ImageView, so the layout must give that id an ImageView or a subclass, or
     * the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivInto;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    private LayoutCardInfoMedalBinding(@NonNull View rootView, @NonNull LinearLayout iconsLayout,
            @NonNull ImageView ivBg, @NonNull ImageView ivInto, @NonNull Space space,
            @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconsLayout = iconsLayout;
        this.ivBg = ivBg;
        this.ivInto = ivInto;
        this.space = space;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardInfoMedalBinding bind(@NonNull View rootView) {
        // Carries the id being looked up, so the failure path after the block can name it.
        int id;
        missingId: {
            id = R.id.iconsLayout;
            // Lookups run in the same order as the fields; a null result breaks out of the labeled
            // block at once, skipping the later ids.
            LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivInto;
            ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
            if (ivInto == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All six views were found, so every field is non-null as annotated.
            return new LayoutCardInfoMedalBinding(rootView, iconsLayout, ivBg, ivInto, space,
                    tvNumber, tvTitle);
        }
        // For example, if only tvTitle is missing, five lookups pass and the message names the
        // resource name of R.id.tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCardInfoMedalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Merges the layout into parent and binds against it, so getRoot returns parent.
        inflater.inflate(R.layout.layout_card_info_medal, parent);
        return bind(parent);
    }
}
