/*
 * Binds the panel shown while the anchor will soon be back. It holds a background image, a chat
 * block with its own background and text, left and right avatars that each have a PAGView and a
 * nickname, and a soon-back row with an image and text. This binding has no detached inflate: the
 * layout is always inflated straight into a required parent, and that parent becomes the root.
 * bind then resolves all thirteen children in a fixed order, stops at the first one missing and
 * reports its ID.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivotec.chat.refactor.LayoutIds;
import com.mivotec.chat.refactor.ViewIds;

import org.libpag.PAGView;

/**
 * <p>
 *     主播马上回来的 ViewBinding 绑定
 * </p>
 */
public final class LayoutAnchorSoonBackBinding implements ViewBinding {

    /**
     * Holds whatever view bind received; after inflate this is the caller's parent, not a view
     * created by the inflater, which is why it is a plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView avChatBg;

    @NonNull
    public final ConstraintLayout avChatLayout;

    @NonNull
    public final TextView avChatText;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageFilterView leftAvatar;

    @NonNull
    public final PAGView leftAvatarFrame;

    @NonNull
    public final TextView leftNickname;

    @NonNull
    public final ImageFilterView rightAvatar;

    @NonNull
    public final PAGView rightAvatarFrame;

    @NonNull
    public final TextView rightNickname;

    @NonNull
    public final ImageView soonBackImg;

    @NonNull
    public final LinearLayout soonBackLayout;

    @NonNull
    public final TextView soonBackText;

    private LayoutAnchorSoonBackBinding(
            @NonNull View rootView, @NonNull ImageView avChatBg, @NonNull ConstraintLayout avChatLayout,
            @NonNull TextView avChatText, @NonNull ImageView ivBg, @NonNull ImageFilterView leftAvatar,
            @NonNull PAGView leftAvatarFrame, @NonNull TextView leftNickname, @NonNull ImageFilterView rightAvatar,
            @NonNull PAGView rightAvatarFrame, @NonNull TextView rightNickname, @NonNull ImageView soonBackImg,
            @NonNull LinearLayout soonBackLayout, @NonNull TextView soonBackText) {
        this.rootView = rootView;
        this.avChatBg = avChatBg;
        this.avChatLayout = avChatLayout;
        this.avChatText = avChatText;
        this.ivBg = ivBg;
        this.leftAvatar = leftAvatar;
        this.leftAvatarFrame = leftAvatarFrame;
        this.leftNickname = leftNickname;
        this.rightAvatar = rightAvatar;
        this.rightAvatarFrame = rightAvatarFrame;
        this.rightNickname = rightNickname;
        this.soonBackImg = soonBackImg;
        this.soonBackLayout = soonBackLayout;
        this.soonBackText = soonBackText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnchorSoonBackBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected here with an exception naming the argument, because both the
        // attach step and bind depend on it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
        // parent; the return value is ignored because the children are reached through parent.
        inflater.inflate(LayoutIds.layout_anchor_soon_back, parent);
        // bind receives the parent, so getRoot later returns the caller's container rather than a
        // separate inflated view.
        return bind(parent);
    }

    @NonNull
    public static LayoutAnchorSoonBackBinding bind(@NonNull View rootView) {
        // Each lookup reassigns id before searching, so when any step finds nothing, control falls
        // through to the single throw with id naming the view that failed. For example, if ivBg is
        // found but leftAvatar is not, the message names leftAvatar and no later ID is tried.
        int id = ViewIds.avChatBg;
        ImageView avChatBg = ViewBindings.findChildViewById(rootView, id);
        if (avChatBg != null) {
            id = ViewIds.avChatLayout;
            ConstraintLayout avChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (avChatLayout != null) {
                id = ViewIds.avChatText;
                TextView avChatText = ViewBindings.findChildViewById(rootView, id);
                if (avChatText != null) {
                    id = ViewIds.ivBg;
                    ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
                    if (ivBg != null) {
                        id = ViewIds.leftAvatar;
                        ImageFilterView leftAvatar = ViewBindings.findChildViewById(rootView, id);
                        if (leftAvatar != null) {
                            id = ViewIds.leftAvatarFrame;
                            // findChildViewById casts to the declared type, so a view at this ID
                            // that is not a libpag PAGView throws ClassCastException here rather
                            // than returning null.
                            PAGView leftAvatarFrame = ViewBindings.findChildViewById(rootView, id);
                            if (leftAvatarFrame != null) {
                                id = ViewIds.leftNickname;
                                TextView leftNickname = ViewBindings.findChildViewById(rootView, id);
                                if (leftNickname != null) {
                                    id = ViewIds.rightAvatar;
                                    ImageFilterView rightAvatar = ViewBindings.findChildViewById(rootView, id);
                                    if (rightAvatar != null) {
                                        id = ViewIds.rightAvatarFrame;
                                        PAGView rightAvatarFrame = ViewBindings.findChildViewById(rootView, id);
                                        if (rightAvatarFrame != null) {
                                            id = ViewIds.rightNickname;
                                            TextView rightNickname = ViewBindings.findChildViewById(rootView, id);
                                            if (rightNickname != null) {
                                                id = ViewIds.soonBackImg;
                                                ImageView soonBackImg = ViewBindings.findChildViewById(rootView, id);
                                                if (soonBackImg != null) {
                                                    id = ViewIds.soonBackLayout;
                                                    LinearLayout soonBackLayout =
                                                            ViewBindings.findChildViewById(rootView, id);
                                                    if (soonBackLayout != null) {
                                                        id = ViewIds.soonBackText;
                                                        TextView soonBackText =
                                                                ViewBindings.findChildViewById(rootView, id);
                                                        if (soonBackText != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the arguments follow the same order as the fields.
                                                            return new LayoutAnchorSoonBackBinding(rootView, avChatBg,
                                                                    avChatLayout, avChatText, ivBg, leftAvatar,
                                                                    leftAvatarFrame, leftNickname, rightAvatar,
                                                                    rightAvatarFrame, rightNickname, soonBackImg,
                                                                    soonBackLayout, soonBackText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failing numeric ID is resolved to its resource entry name, so the crash message
        // identifies the missing view.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }

}
