/*
 * Holds typed references to the eight required child views of the room_user_in_ward layout, whose
 * root is a ConstraintLayout. inflate builds the tree from LayoutIds.room_user_in_ward and calls
 * bind. bind looks up every child by its ViewIds constant and either constructs the binding with
 * all of them or throws, naming the first id it could not find. Fields are final and set once by
 * the private constructor, so a binding always refers to the tree it was built from.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

public final class RoomUserInWardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivProtectBg;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final ImageView ivWealthLevel;

    @NonNull
    public final ConstraintLayout protectInfoLayout;

    /**
     * The only ImageFilterView here, while sdvProtectAnim is a plain ImageView; the layout must
     * declare each id with a matching class, or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final ImageFilterView sdvAvatar;

    @NonNull
    public final ImageView sdvProtectAnim;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvProtectInfo;

    /**
     * Private; bind is the only caller and has already checked every argument for null.
     */
    private RoomUserInWardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProtectBg,
            @NonNull ImageView ivVip, @NonNull ImageView ivWealthLevel,
            @NonNull ConstraintLayout protectInfoLayout, @NonNull ImageFilterView sdvAvatar,
            @NonNull ImageView sdvProtectAnim, @NonNull TextView tvNickname,
            @NonNull TextView tvProtectInfo) {
        this.rootView = rootView;
        this.ivProtectBg = ivProtectBg;
        this.ivVip = ivVip;
        this.ivWealthLevel = ivWealthLevel;
        this.protectInfoLayout = protectInfoLayout;
        this.sdvAvatar = sdvAvatar;
        this.sdvProtectAnim = sdvProtectAnim;
        this.tvNickname = tvNickname;
        this.tvProtectInfo = tvProtectInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomUserInWardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams, and the caller
        // must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomUserInWardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the root rather than parent;
        // parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(LayoutIds.room_user_in_ward, parent, false);
        // attachToParent true requires a non-null parent, because the root is added to it here
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomUserInWardBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before its lookup, so a break leaves the failed id behind. Example:
        // if iv_protect_bg, iv_vip and iv_wealthLevel are found but protect_info_layout is not, id
        // equals ViewIds.protect_info_layout at the throw, and the last four views are not looked
        // up.
        missingId: {
            id = ViewIds.iv_protect_bg;
            ImageView ivProtectBg = ViewBindings.findChildViewById(rootView, id);
            if (ivProtectBg == null) {
                break missingId;
            }

            id = ViewIds.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = ViewIds.iv_wealthLevel;
            ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivWealthLevel == null) {
                break missingId;
            }

            id = ViewIds.protect_info_layout;
            ConstraintLayout protectInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (protectInfoLayout == null) {
                break missingId;
            }

            id = ViewIds.sdv_avatar;
            ImageFilterView sdvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (sdvAvatar == null) {
                break missingId;
            }

            id = ViewIds.sdv_protect_anim;
            ImageView sdvProtectAnim = ViewBindings.findChildViewById(rootView, id);
            if (sdvProtectAnim == null) {
                break missingId;
            }

            id = ViewIds.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = ViewIds.tv_protect_info;
            TextView tvProtectInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProtectInfo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all eight lookups have succeeded.
            return new RoomUserInWardBinding((ConstraintLayout) rootView, ivProtectBg, ivVip,
                    ivWealthLevel, protectInfoLayout, sdvAvatar, sdvProtectAnim, tvNickname,
                    tvProtectInfo);
        }
        // The message carries the failed id's resource name, so the missing layout entry is named
        // without a debugger.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
