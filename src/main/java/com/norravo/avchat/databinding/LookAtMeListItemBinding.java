/*
 * Exposes one ImageFilterView and two ImageViews from a layout whose root must be a
 * ConstraintLayout. inflate creates the tree, optionally attaches it to a parent, and then calls
 * bind. bind finds the three views by id and constructs the instance. A missing id stops binding
 * with a NullPointerException that names it.
 */
package com.norravo.avchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravo.avchat.R;

public final class LookAtMeListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageFilterView userHeader;

    @NonNull
    public final ImageView vipLevel;

    @NonNull
    public final ImageView wealthLevel;

    private LookAtMeListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView userHeader, @NonNull ImageView vipLevel,
            @NonNull ImageView wealthLevel) {
        this.rootView = rootView;
        this.userHeader = userHeader;
        this.vipLevel = vipLevel;
        this.wealthLevel = wealthLevel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LookAtMeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LookAtMeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens through addView when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.look_at_me_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LookAtMeListItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id holding its resource id.
        int id;
        missingId: {
            // Lookups stop at the first null, so a layout missing both vipLevel and wealthLevel
            // reports only vipLevel.
            id = R.id.userHeader;
            ImageFilterView userHeader = ViewBindings.findChildViewById(rootView, id);
            if (userHeader == null) {
                break missingId;
            }

            id = R.id.vipLevel;
            ImageView vipLevel = ViewBindings.findChildViewById(rootView, id);
            if (vipLevel == null) {
                break missingId;
            }

            id = R.id.wealthLevel;
            ImageView wealthLevel = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevel == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view message.
            return new LookAtMeListItemBinding((ConstraintLayout) rootView, userHeader, vipLevel,
                    wealthLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
