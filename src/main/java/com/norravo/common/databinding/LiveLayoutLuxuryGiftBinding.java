/*
 * Binds the live_layout_luxury_gift layout, a ConstraintLayout root with twelve typed children,
 * two of them nested ConstraintLayouts. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere. bind resolves the twelve ids in a fixed order and either
 * passes them with the root to the private constructor or throws a NullPointerException naming the
 * first missing id. The holder keeps no other state, and its fields never change after
 * construction.
 */
package com.norravo.common.databinding;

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

import com.belviria.common.widget.StrokeTextView;
import com.noober.background.view.BLTextView;
import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

/**
 * Created only by bind through the private constructor, so all twelve public fields are non-null
 * on any instance a caller sees.
 */
public final class LiveLayoutLuxuryGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView avatar;

    @NonNull
    public final ImageView giftImg;

    /**
     * Same class as the root and as infoLayout, so mixing up getRoot, giftInfoLayout and
     * infoLayout compiles without complaint; each is a different view in the tree.
     */
    @NonNull
    public final ConstraintLayout giftInfoLayout;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final LinearLayout textContent;

    @NonNull
    public final FrameLayout times;

    @NonNull
    public final StrokeTextView tvCount;

    /**
     * Filled from the constant tv_gift_name, as tvNaming comes from tv_naming and txtGiftNickname
     * from txt_gift_nickname; the field names drop the underscores.
     */
    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final BLTextView tvNaming;

    @NonNull
    public final TextView tvToNickname;

    @NonNull
    public final TextView txtGiftNickname;

    /**
     * Argument order must match bind's call exactly, since several neighbouring parameters share a
     * type and a swap would still compile.
     */
    private LiveLayoutLuxuryGiftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView avatar, @NonNull ImageView giftImg,
            @NonNull ConstraintLayout giftInfoLayout, @NonNull ConstraintLayout infoLayout,
            @NonNull ImageView ivStar, @NonNull LinearLayout textContent,
            @NonNull FrameLayout times, @NonNull StrokeTextView tvCount,
            @NonNull TextView tvGiftName, @NonNull BLTextView tvNaming,
            @NonNull TextView tvToNickname, @NonNull TextView txtGiftNickname) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.giftImg = giftImg;
        this.giftInfoLayout = giftInfoLayout;
        this.infoLayout = infoLayout;
        this.ivStar = ivStar;
        this.textContent = textContent;
        this.times = times;
        this.tvCount = tvCount;
        this.tvGiftName = tvGiftName;
        this.tvNaming = tvNaming;
        this.tvToNickname = tvToNickname;
        this.txtGiftNickname = txtGiftNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutLuxuryGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned unattached and gets no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutLuxuryGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root that bind needs; with true the inflater
        // would return parent instead.
        View root = inflater.inflate(LayoutIds.live_layout_luxury_gift, parent, false);
        // The root is attached by hand only when asked, which needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutLuxuryGiftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // findChildViewById skips rootView itself and searches only its descendants, so every
            // field is a view below the root.
            id = ViewIdResources.avatar;
            ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIdResources.giftImg;
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = ViewIdResources.giftInfoLayout;
            ConstraintLayout giftInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (giftInfoLayout == null) {
                break missingId;
            }

            id = ViewIdResources.infoLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ViewIdResources.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = ViewIdResources.textContent;
            LinearLayout textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            // times and the five text views after it use the same id constants as
            // LiveLayoutContinueGiftChildBinding, so a root from that layout passes none of the
            // checks before this point and fails at avatar, the first lookup.
            id = ViewIdResources.times;
            FrameLayout times = ViewBindings.findChildViewById(rootView, id);
            if (times == null) {
                break missingId;
            }

            id = ViewIdResources.tvCount;
            StrokeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = ViewIdResources.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = ViewIdResources.tv_naming;
            BLTextView tvNaming = ViewBindings.findChildViewById(rootView, id);
            if (tvNaming == null) {
                break missingId;
            }

            id = ViewIdResources.tvToNickname;
            TextView tvToNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvToNickname == null) {
                break missingId;
            }

            id = ViewIdResources.txt_gift_nickname;
            TextView txtGiftNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftNickname == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout, even with every child present.
            return new LiveLayoutLuxuryGiftBinding((ConstraintLayout) rootView, avatar, giftImg,
                    giftInfoLayout, infoLayout, ivStar, textContent, times, tvCount, tvGiftName,
                    tvNaming, tvToNickname, txtGiftNickname);
        }
        // Because id was set just before the failed lookup, the name reported here is that of the
        // first missing view; if avatar resolves but giftImg does not, giftImg is reported and no
        // later ids are searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
