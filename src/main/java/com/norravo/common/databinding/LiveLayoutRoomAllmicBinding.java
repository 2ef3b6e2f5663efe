/*
 * Binds the live_layout_room_allmic layout, whose RelativeLayout root contains one RelativeLayout
 * child bound as giftRl from the gift_rl id. inflate passes the inflated root to bind, which
 * returns the holder or throws a NullPointerException naming gift_rl.
 */
package com.norravo.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.common.ViewIdResources;
import com.norravo.common.LayoutIds;

public final class LiveLayoutRoomAllmicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same type as the root, but findChildViewById never returns the root itself, so giftRl is
     * always a separate descendant.
     */
    @NonNull
    public final RelativeLayout giftRl;

    private LiveLayoutRoomAllmicBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout giftRl) {
        this.rootView = rootView;
        this.giftRl = giftRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutRoomAllmicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutRoomAllmicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not parent, is what bind receives; attaching follows
        // only when requested, and then parent must be non-null.
        View root = inflater.inflate(LayoutIds.live_layout_room_allmic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutRoomAllmicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            // The field name giftRl comes from the constant gift_rl, with the underscore dropped.
            id = ViewIdResources.gift_rl;
            RelativeLayout giftRl = ViewBindings.findChildViewById(rootView, id);
            if (giftRl == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
            return new LiveLayoutRoomAllmicBinding((RelativeLayout) rootView, giftRl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
