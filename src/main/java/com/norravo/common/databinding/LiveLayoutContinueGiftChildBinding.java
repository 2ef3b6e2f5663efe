/*
 * Builds a typed holder for the views of the live_layout_continue_gift_child layout, so callers
 * reach each child through a final field instead of repeated id lookups. Either inflate overload
 * inflates that layout and passes its root to bind, which can also be called directly on a view
 * inflated elsewhere. bind looks up seventeen children in a fixed order and, once all are found,
 * hands them with the root to the private constructor. The first lookup that returns null ends the
 * search and becomes a NullPointerException naming that id. After construction the holder only
 * hands out the stored references.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belviria.common.widget.StrokeTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null whenever a caller holds a binding.
 */
public final class LiveLayoutContinueGiftChildBinding implements ViewBinding {
    /**
     * Holds the exact view bind was given, cast to ConstraintLayout, and is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBlow;

    /**
     * Filled from the constant fl_GiftIcon; the field name drops the underscore, so trace this
     * view through that constant rather than by matching the field name.
     */
    @NonNull
    public final FrameLayout flGiftIcon;

    @NonNull
    public final ImageFilterView imgCreatorIcon;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivGiftWebp;

    @NonNull
    public final ImageView ivVipLevel;

    @NonNull
    public final BLConstraintLayout llSendLayout;

    @NonNull
    public final LinearLayout llToNickname;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final FrameLayout times;

    @NonNull
    public final StrokeTextView tvBlow;

    @NonNull
    public final StrokeTextView tvCount;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final BLTextView tvNaming;

    @NonNull
    public final TextView tvToNickname;

    @NonNull
    public final LinearLayout txtGiftLayout;

    @NonNull
    public final TextView txtGiftNickname;

    /**
     * Only bind calls this, after every lookup has succeeded; it stores the references without
     * checking them and relies on bind for the non-null guarantee.
     */
    private LiveLayoutContinueGiftChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBlow, @NonNull FrameLayout flGiftIcon,
            @NonNull ImageFilterView imgCreatorIcon, @NonNull ImageView ivGiftIcon,
            @NonNull ImageView ivGiftWebp, @NonNull ImageView ivVipLevel,
            @NonNull BLConstraintLayout llSendLayout, @NonNull LinearLayout llToNickname,
            @NonNull RelativeLayout relativeLayout2, @NonNull FrameLayout times,
            @NonNull StrokeTextView tvBlow, @NonNull StrokeTextView tvCount,
            @NonNull TextView tvGiftName, @NonNull BLTextView tvNaming,
            @NonNull TextView tvToNickname, @NonNull LinearLayout txtGiftLayout,
            @NonNull TextView txtGiftNickname) {
        this.rootView = rootView;
        this.flBlow = flBlow;
        this.flGiftIcon = flGiftIcon;
        this.imgCreatorIcon = imgCreatorIcon;
        this.ivGiftIcon = ivGiftIcon;
        this.ivGiftWebp = ivGiftWebp;
        this.ivVipLevel = ivVipLevel;
        this.llSendLayout = llSendLayout;
        this.llToNickname = llToNickname;
        this.relativeLayout2 = relativeLayout2;
        this.times = times;
        this.tvBlow = tvBlow;
        this.tvCount = tvCount;
        this.tvGiftName = tvGiftName;
        this.tvNaming = tvNaming;
        this.tvToNickname = tvToNickname;
        this.txtGiftLayout = txtGiftLayout;
        this.txtGiftNickname = txtGiftNickname;
    }

    /**
     * Returns the same root object on every call; a root inflated without attaching stays detached
     * until a caller adds it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and stays detached until a
     * caller adds it somewhere.
     */
    @NonNull
    public static LiveLayoutContinueGiftChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutContinueGiftChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true the inflater would return the
        // parent rather than the layout root, and bind needs the root; parent is still passed so
        // the root's layout params are built for that container.
        View root = inflater.inflate(LayoutIds.live_layout_continue_gift_child, parent, false);
        // The root is attached by hand before binding, so when attachToParent is true the caller
        // must pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutContinueGiftChildBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // findChildViewById searches the root's descendants but not the root itself, so a root
            // that carries one of these ids does not satisfy its own lookup.
            id = ViewIdResources.flBlow;
            FrameLayout flBlow = ViewBindings.findChildViewById(rootView, id);
            if (flBlow == null) {
                break missingId;
            }

            id = ViewIdResources.fl_GiftIcon;
            FrameLayout flGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (flGiftIcon == null) {
                break missingId;
            }

            // Each step stores its id before the lookup, so a break leaves id naming the view just
            // missed; if flBlow and fl_GiftIcon resolve but imgCreatorIcon does not, the method
            // stops at this third step, never searches the remaining fourteen, and reports
            // imgCreatorIcon.
            id = ViewIdResources.imgCreatorIcon;
            ImageFilterView imgCreatorIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgCreatorIcon == null) {
                break missingId;
            }

            id = ViewIdResources.ivGiftIcon;
            ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = ViewIdResources.ivGiftWebp;
            ImageView ivGiftWebp = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftWebp == null) {
                break missingId;
            }

            id = ViewIdResources.ivVipLevel;
            ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }

            id = ViewIdResources.llSendLayout;
            BLConstraintLayout llSendLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSendLayout == null) {
                break missingId;
            }

            id = ViewIdResources.ll_ToNickname;
            LinearLayout llToNickname = ViewBindings.findChildViewById(rootView, id);
            if (llToNickname == null) {
                break missingId;
            }

            id = ViewIdResources.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            // times, tvCount, tv_gift_name, tv_naming, tvToNickname and txt_gift_nickname are also
            // looked up by LiveLayoutLuxuryGiftBinding with the same constants, so a root from the
            // wrong layout can pass several checks before failing on an id only this layout has.
            id = ViewIdResources.times;
            FrameLayout times = ViewBindings.findChildViewById(rootView, id);
            if (times == null) {
                break missingId;
            }

            id = ViewIdResources.tvBlow;
            StrokeTextView tvBlow = ViewBindings.findChildViewById(rootView, id);
            if (tvBlow == null) {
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

            id = ViewIdResources.txtGiftLayout;
            LinearLayout txtGiftLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftLayout == null) {
                break missingId;
            }

            id = ViewIdResources.txt_gift_nickname;
            TextView txtGiftNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtGiftNickname == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned views; the cast is the only check
            // on the root's type, so a root of another class with every id present fails here with
            // ClassCastException instead of the exception below.
            return new LiveLayoutContinueGiftChildBinding((ConstraintLayout) rootView, flBlow,
                    flGiftIcon, imgCreatorIcon, ivGiftIcon, ivGiftWebp, ivVipLevel, llSendLayout,
                    llToNickname, relativeLayout2, times, tvBlow, tvCount, tvGiftName, tvNaming,
                    tvToNickname, txtGiftLayout, txtGiftNickname);
        }
        // Turns the numeric id into its full resource name, in the package:type/entry form, so the
        // message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id reaches the message, even when several views are absent from
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
