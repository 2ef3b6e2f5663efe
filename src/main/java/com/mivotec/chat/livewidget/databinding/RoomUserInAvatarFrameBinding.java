/*
 * Holds typed references to the nine required child views of the room_user_in_avatar_frame layout,
 * whose root is a LinearLayout. inflate builds the tree from LayoutIds.room_user_in_avatar_frame
 * and passes it to bind. bind looks up each child by its ViewIds constant in a fixed order and
 * throws on the first one missing, so only a complete set reaches the private constructor. The
 * avatar is made of three views (an ImageFilterView, a frame ImageView and a frame PAGView), next
 * to a gift icon and three TextView fields.
 */
package com.mivotec.chat.livewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.livewidget.ViewIds;
import com.mivotec.chat.livewidget.LayoutIds;

import org.libpag.PAGView;

public final class RoomUserInAvatarFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flAvatar;

    @NonNull
    public final TextView frameName;

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivGiftIcon;

    /**
     * Typed as ConstraintLayout, so the layout entry for ViewIds.llSendLayout must be one;
     * otherwise bind's assignment throws ClassCastException rather than reporting a missing id.
     */
    @NonNull
    public final ConstraintLayout llSendLayout;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final PAGView pvAvatarFrame;

    @NonNull
    public final TextView wearing;

    /**
     * Private; instances come only from bind, which has already rejected every null argument.
     */
    private RoomUserInAvatarFrameBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flAvatar, @NonNull TextView frameName,
            @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame,
            @NonNull ImageView ivGiftIcon, @NonNull ConstraintLayout llSendLayout,
            @NonNull TextView nickname, @NonNull PAGView pvAvatarFrame, @NonNull TextView wearing) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.frameName = frameName;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivGiftIcon = ivGiftIcon;
        this.llSendLayout = llSendLayout;
        this.nickname = nickname;
        this.pvAvatarFrame = pvAvatarFrame;
        this.wearing = wearing;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomUserInAvatarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no container to build LayoutParams,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomUserInAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-specific LayoutParams and
        // returns the root itself, which bind needs; attaching is done afterwards by addView.
        View root = inflater.inflate(LayoutIds.room_user_in_avatar_frame, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it; with
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomUserInAvatarFrameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first absent view. Example:
        // if fl_avatar and frameName are found but iv_avatar is not, the message below names
        // iv_avatar, and the remaining six views are never looked up.
        missingId: {
            id = ViewIds.fl_avatar;
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = ViewIds.frameName;
            TextView frameName = ViewBindings.findChildViewById(rootView, id);
            if (frameName == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar;
            ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar_frame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.ivGiftIcon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = ViewIds.llSendLayout;
            ConstraintLayout llSendLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSendLayout == null) {
                break missingId;
            }

            id = ViewIds.nickname;
            TextView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = ViewIds.pv_avatar_frame;
            PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.wearing;
            TextView wearing = ViewBindings.findChildViewById(rootView, id);
            if (wearing == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a root of another class throws
            // ClassCastException here even when every child was found.
            return new RoomUserInAvatarFrameBinding((LinearLayout) rootView, flAvatar, frameName,
                    ivAvatar, ivAvatarFrame, ivGiftIcon, llSendLayout, nickname, pvAvatarFrame,
                    wearing);
        }
        // Builds the message from the resource name of the failed id and throws, so no partly
        // filled binding ever reaches a caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
