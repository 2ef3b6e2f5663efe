/*
 * Holds typed references to the views of the room_road layout, so callers can reach them without
 * repeated lookups. The static inflate methods build the view tree from LayoutIds.room_road and
 * hand its root to bind. bind looks up every required child by its ViewIds constant and passes
 * them all to the private constructor; it can also be called directly on a tree that already
 * exists. The views fall into four parallel groups (the unsuffixed first group, Secondary,
 * HourRank and LuckyGift), each with its own ConstraintLayout, background View, content text and
 * effect PAGView. Once built, a binding never changes, because every field is final and assigned
 * only in the constructor.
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
import com.belviria.common.widget.StrokeTextView;

import org.libpag.PAGView;

public final class RoomRoadBinding implements ViewBinding {
    /**
     * Root of the tree, typed as ConstraintLayout because bind casts the view it receives to that
     * class; callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Belongs to none of the four groups, yet bind still requires it, so a layout without this id
     * fails to bind.
     */
    @NonNull
    public final View actionTopLine;

    /**
     * One container per group, declared in the same alphabetical order that bind and the
     * constructor follow for all fields.
     */
    @NonNull
    public final ConstraintLayout clFirst;

    @NonNull
    public final ConstraintLayout clHourRank;

    @NonNull
    public final ConstraintLayout clLuckyGift;

    @NonNull
    public final ConstraintLayout clSecondary;

    /**
     * Avatar of the first group. HourRank and Secondary repeat the same trio of avatar
     * ImageFilterView, frame ImageView and frame PAGView, while the LuckyGift group has none.
     */
    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivAvatarFrameHourRank;

    @NonNull
    public final ImageView ivAvatarFrameSecondary;

    @NonNull
    public final ImageFilterView ivAvatarHourRank;

    @NonNull
    public final ImageFilterView ivAvatarSecondary;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftSecondary;

    @NonNull
    public final ImageView ivHornHourRank;

    /**
     * PAGView from org.libpag, held here as an ordinary child view; nothing in this class starts,
     * stops or releases its animation.
     */
    @NonNull
    public final PAGView pvAvatarFrame;

    @NonNull
    public final PAGView pvAvatarFrameHourRank;

    @NonNull
    public final PAGView pvAvatarFrameSecondary;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContentHourRank;

    /**
     * The only StrokeTextView field, unlike the three TextView content fields, so the layout entry
     * for this id must be that class or bind's assignment throws ClassCastException.
     */
    @NonNull
    public final StrokeTextView tvContentLuckyGift;

    @NonNull
    public final TextView tvContentSecondary;

    @NonNull
    public final View vBg;

    @NonNull
    public final View vBgHourRank;

    @NonNull
    public final View vBgLuckyGift;

    @NonNull
    public final View vBgSecondary;

    /**
     * One effect PAGView per group, including LuckyGift, which has no avatar views of its own.
     */
    @NonNull
    public final PAGView videoEffectView;

    @NonNull
    public final PAGView videoEffectViewHourRank;

    @NonNull
    public final PAGView videoEffectViewLuckyGift;

    @NonNull
    public final PAGView videoEffectViewSecondary;

    /**
     * Private, so only bind creates instances; it stores its arguments unchecked, relying on bind
     * having already rejected every null.
     */
    private RoomRoadBinding(@NonNull ConstraintLayout rootView, @NonNull View actionTopLine,
            @NonNull ConstraintLayout clFirst, @NonNull ConstraintLayout clHourRank,
            @NonNull ConstraintLayout clLuckyGift, @NonNull ConstraintLayout clSecondary,
            @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivAvatarFrame,
            @NonNull ImageView ivAvatarFrameHourRank, @NonNull ImageView ivAvatarFrameSecondary,
            @NonNull ImageFilterView ivAvatarHourRank, @NonNull ImageFilterView ivAvatarSecondary,
            @NonNull ImageView ivGift, @NonNull ImageView ivGiftSecondary,
            @NonNull ImageView ivHornHourRank, @NonNull PAGView pvAvatarFrame,
            @NonNull PAGView pvAvatarFrameHourRank, @NonNull PAGView pvAvatarFrameSecondary,
            @NonNull TextView tvContent, @NonNull TextView tvContentHourRank,
            @NonNull StrokeTextView tvContentLuckyGift, @NonNull TextView tvContentSecondary,
            @NonNull View vBg, @NonNull View vBgHourRank, @NonNull View vBgLuckyGift,
            @NonNull View vBgSecondary, @NonNull PAGView videoEffectView,
            @NonNull PAGView videoEffectViewHourRank, @NonNull PAGView videoEffectViewLuckyGift,
            @NonNull PAGView videoEffectViewSecondary) {
        this.rootView = rootView;
        this.actionTopLine = actionTopLine;
        this.clFirst = clFirst;
        this.clHourRank = clHourRank;
        this.clLuckyGift = clLuckyGift;
        this.clSecondary = clSecondary;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivAvatarFrameHourRank = ivAvatarFrameHourRank;
        this.ivAvatarFrameSecondary = ivAvatarFrameSecondary;
        this.ivAvatarHourRank = ivAvatarHourRank;
        this.ivAvatarSecondary = ivAvatarSecondary;
        this.ivGift = ivGift;
        this.ivGiftSecondary = ivGiftSecondary;
        this.ivHornHourRank = ivHornHourRank;
        this.pvAvatarFrame = pvAvatarFrame;
        this.pvAvatarFrameHourRank = pvAvatarFrameHourRank;
        this.pvAvatarFrameSecondary = pvAvatarFrameSecondary;
        this.tvContent = tvContent;
        this.tvContentHourRank = tvContentHourRank;
        this.tvContentLuckyGift = tvContentLuckyGift;
        this.tvContentSecondary = tvContentSecondary;
        this.vBg = vBg;
        this.vBgHourRank = vBgHourRank;
        this.vBgLuckyGift = vBgLuckyGift;
        this.vBgSecondary = vBgSecondary;
        this.videoEffectView = videoEffectView;
        this.videoEffectViewHourRank = videoEffectViewHourRank;
        this.videoEffectViewLuckyGift = videoEffectViewLuckyGift;
        this.videoEffectViewSecondary = videoEffectViewSecondary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomRoadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no container to build LayoutParams
        // from, and nothing is attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomRoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent build the root's LayoutParams,
        // while inflate returns the root itself rather than the parent, which bind needs;
        // attaching is then done separately by addView.
        View root = inflater.inflate(LayoutIds.room_road, parent, false);
        // attachToParent true requires a non-null parent, because the root is added with addView
        // here; with false, parent may be null and only shapes the LayoutParams.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so a missing child id still throws even though the root
        // may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static RoomRoadBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step assigns id before its lookup and breaks out on null, so the first missing view
        // in declaration order ends the search and later ones are never looked up. Example: if
        // actionTopLine and cl_first are found but cl_hour_rank is not, id equals
        // ViewIds.cl_hour_rank when control reaches the throw below.
        missingId: {
            id = ViewIds.actionTopLine;
            // findChildViewById searches only the children of rootView, so rootView's own id never
            // matches; if rootView is not a ViewGroup, every lookup returns null and bind fails
            // here on actionTopLine.
            View actionTopLine = ViewBindings.findChildViewById(rootView, id);
            if (actionTopLine == null) {
                break missingId;
            }

            id = ViewIds.cl_first;
            // The lookup is generic, so the type is checked only by this assignment: a view with
            // this id that is not a ConstraintLayout throws ClassCastException instead of taking
            // the missing-id path.
            ConstraintLayout clFirst = ViewBindings.findChildViewById(rootView, id);
            if (clFirst == null) {
                break missingId;
            }

            id = ViewIds.cl_hour_rank;
            ConstraintLayout clHourRank = ViewBindings.findChildViewById(rootView, id);
            if (clHourRank == null) {
                break missingId;
            }

            id = ViewIds.cl_LuckyGift;
            ConstraintLayout clLuckyGift = ViewBindings.findChildViewById(rootView, id);
            if (clLuckyGift == null) {
                break missingId;
            }

            id = ViewIds.cl_secondary;
            ConstraintLayout clSecondary = ViewBindings.findChildViewById(rootView, id);
            if (clSecondary == null) {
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

            id = ViewIds.iv_avatar_frame_hour_rank;
            ImageView ivAvatarFrameHourRank = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrameHourRank == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar_frame_secondary;
            ImageView ivAvatarFrameSecondary = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrameSecondary == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar_hour_rank;
            ImageFilterView ivAvatarHourRank = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarHourRank == null) {
                break missingId;
            }

            id = ViewIds.iv_avatar_secondary;
            ImageFilterView ivAvatarSecondary = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarSecondary == null) {
                break missingId;
            }

            id = ViewIds.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = ViewIds.iv_gift_secondary;
            ImageView ivGiftSecondary = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftSecondary == null) {
                break missingId;
            }

            id = ViewIds.iv_horn_hour_rank;
            ImageView ivHornHourRank = ViewBindings.findChildViewById(rootView, id);
            if (ivHornHourRank == null) {
                break missingId;
            }

            id = ViewIds.pv_avatar_frame;
            PAGView pvAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatarFrame == null) {
                break missingId;
            }

            id = ViewIds.pv_avatar_frame_hour_rank;
            PAGView pvAvatarFrameHourRank = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatarFrameHourRank == null) {
                break missingId;
            }

            id = ViewIds.pv_avatar_frame_secondary;
            PAGView pvAvatarFrameSecondary = ViewBindings.findChildViewById(rootView, id);
            if (pvAvatarFrameSecondary == null) {
                break missingId;
            }

            id = ViewIds.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = ViewIds.tvContent_hour_rank;
            TextView tvContentHourRank = ViewBindings.findChildViewById(rootView, id);
            if (tvContentHourRank == null) {
                break missingId;
            }

            id = ViewIds.tvContent_luckyGift;
            // Same type rule as the field: anything but a StrokeTextView under this id throws
            // ClassCastException at this assignment.
            StrokeTextView tvContentLuckyGift = ViewBindings.findChildViewById(rootView, id);
            if (tvContentLuckyGift == null) {
                break missingId;
            }

            id = ViewIds.tvContent_secondary;
            TextView tvContentSecondary = ViewBindings.findChildViewById(rootView, id);
            if (tvContentSecondary == null) {
                break missingId;
            }

            id = ViewIds.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            id = ViewIds.v_bg_hour_rank;
            View vBgHourRank = ViewBindings.findChildViewById(rootView, id);
            if (vBgHourRank == null) {
                break missingId;
            }

            id = ViewIds.v_bg_luckyGift;
            View vBgLuckyGift = ViewBindings.findChildViewById(rootView, id);
            if (vBgLuckyGift == null) {
                break missingId;
            }

            id = ViewIds.v_bg_secondary;
            View vBgSecondary = ViewBindings.findChildViewById(rootView, id);
            if (vBgSecondary == null) {
                break missingId;
            }

            id = ViewIds.videoEffectView;
            PAGView videoEffectView = ViewBindings.findChildViewById(rootView, id);
            if (videoEffectView == null) {
                break missingId;
            }

            id = ViewIds.videoEffectView_hour_rank;
            PAGView videoEffectViewHourRank = ViewBindings.findChildViewById(rootView, id);
            if (videoEffectViewHourRank == null) {
                break missingId;
            }

            id = ViewIds.videoEffectView_luckyGift;
            PAGView videoEffectViewLuckyGift = ViewBindings.findChildViewById(rootView, id);
            if (videoEffectViewLuckyGift == null) {
                break missingId;
            }

            id = ViewIds.videoEffectView_secondary;
            PAGView videoEffectViewSecondary = ViewBindings.findChildViewById(rootView, id);
            if (videoEffectViewSecondary == null) {
                break missingId;
            }

            // Reached only when all 29 lookups succeeded; the cast still throws ClassCastException
            // if the root itself is not a ConstraintLayout, even though every child was found.
            return new RoomRoadBinding((ConstraintLayout) rootView, actionTopLine, clFirst,
                    clHourRank, clLuckyGift, clSecondary, ivAvatar, ivAvatarFrame,
                    ivAvatarFrameHourRank, ivAvatarFrameSecondary, ivAvatarHourRank,
                    ivAvatarSecondary, ivGift, ivGiftSecondary, ivHornHourRank, pvAvatarFrame,
                    pvAvatarFrameHourRank, pvAvatarFrameSecondary, tvContent, tvContentHourRank,
                    tvContentLuckyGift, tvContentSecondary, vBg, vBgHourRank, vBgLuckyGift,
                    vBgSecondary, videoEffectView, videoEffectViewHourRank, videoEffectViewLuckyGift,
                    videoEffectViewSecondary);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout entry, for instance one ending in id/cl_hour_rank.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind either hand back a binding
        // with every field filled or fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
