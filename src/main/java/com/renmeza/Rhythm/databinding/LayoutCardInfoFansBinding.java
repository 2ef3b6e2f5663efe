/*
 * Binds the views of layout_card_info_fans to typed final fields so callers reach them without
 * repeated lookups. bind searches a given root for twelve required ids in a fixed order and builds
 * the binding only when every one is found. inflate first merges the layout into a parent and then
 * binds against that parent. Fields are set once in the private constructor, so a binding instance
 * stays tied to the views it found.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * 信息卡片的弹窗布局粉丝Layout
 */
public final class LayoutCardInfoFansBinding implements ViewBinding {
    /**
     * The view the ids were searched under; for bindings made by inflate this is the parent passed
     * in, not a new child.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout copperLayout;

    @NonNull
    public final LinearLayout iconsLayout;

    /**
     * Typed as plain View, so callers can use only View methods on it without casting.
     */
    @NonNull
    public final View ivBg;

    @NonNull
    public final ImageFilterView ivCopperAvatar;

    @NonNull
    public final ImageFilterView ivGoldAvatar;

    @NonNull
    public final ImageView ivInto;

    @NonNull
    public final ImageFilterView ivSilverAvatar;

    @NonNull
    public final FrameLayout silverLayout;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private: instances come only from bind, which passes a non-null value for every argument.
     */
    private LayoutCardInfoFansBinding(@NonNull View rootView, @NonNull FrameLayout copperLayout,
            @NonNull LinearLayout iconsLayout, @NonNull View ivBg,
            @NonNull ImageFilterView ivCopperAvatar, @NonNull ImageFilterView ivGoldAvatar,
            @NonNull ImageView ivInto, @NonNull ImageFilterView ivSilverAvatar,
            @NonNull FrameLayout silverLayout, @NonNull Space space, @NonNull TextView tvNumber,
            @NonNull TextView tvText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.copperLayout = copperLayout;
        this.iconsLayout = iconsLayout;
        this.ivBg = ivBg;
        this.ivCopperAvatar = ivCopperAvatar;
        this.ivGoldAvatar = ivGoldAvatar;
        this.ivInto = ivInto;
        this.ivSilverAvatar = ivSilverAvatar;
        this.silverLayout = silverLayout;
        this.space = space;
        this.tvNumber = tvNumber;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardInfoFansBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it still names the view that
        // was not found.
        int id;
        // Labeled block: any failed lookup breaks out of it and falls through to the exception
        // below, while full success returns from inside it.
        missingId: {
            id = R.id.copperLayout;
            // findChildViewById returns null when the id is not found under rootView, and each
            // null check turns that into a break.
            FrameLayout copperLayout = ViewBindings.findChildViewById(rootView, id);
            if (copperLayout == null) {
                break missingId;
            }

            id = R.id.iconsLayout;
            LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.ivBg;
            View ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCopperAvatar;
            ImageFilterView ivCopperAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCopperAvatar == null) {
                break missingId;
            }

            id = R.id.ivGoldAvatar;
            ImageFilterView ivGoldAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldAvatar == null) {
                break missingId;
            }

            id = R.id.ivInto;
            ImageView ivInto = ViewBindings.findChildViewById(rootView, id);
            if (ivInto == null) {
                break missingId;
            }

            id = R.id.ivSilverAvatar;
            ImageFilterView ivSilverAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivSilverAvatar == null) {
                break missingId;
            }

            id = R.id.silverLayout;
            FrameLayout silverLayout = ViewBindings.findChildViewById(rootView, id);
            if (silverLayout == null) {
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

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded.
            return new LayoutCardInfoFansBinding(rootView, copperLayout, iconsLayout, ivBg,
                    ivCopperAvatar, ivGoldAvatar, ivInto, ivSilverAvatar, silverLayout, space,
                    tvNumber, tvText, tvTitle);
        }
        // Example: if tvNumber is absent, the first nine lookups succeed, id holds R.id.tvNumber,
        // and the message ends with that id's full resource name; only the first missing id in
        // lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCardInfoFansBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's views directly under parent, so bind(parent) finds them there and
        // the binding's root is parent.
        inflater.inflate(R.layout.layout_card_info_fans, parent);
        return bind(parent);
    }
}
