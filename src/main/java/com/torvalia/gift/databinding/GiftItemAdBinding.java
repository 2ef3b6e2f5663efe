/*
 * Binds the gift_item_ad layout: inflate builds the tree, and bind finds the single
 * GiftBannerLayout under the CardView root. bind throws with the view's resource name if it is
 * absent, so a built instance always holds both views.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvalia.gift.R;
import com.torvalia.gift.view.GiftBannerLayout;

public final class GiftItemAdBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final GiftBannerLayout bannerLayout;

    private GiftItemAdBinding(@NonNull CardView rootView, @NonNull GiftBannerLayout bannerLayout) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftItemAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftItemAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; the root is added to it below when attachToParent is
        // true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.gift_item_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftItemAdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bannerLayout;
            GiftBannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            // The CardView cast runs only after bannerLayout was found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view message.
            return new GiftItemAdBinding((CardView) rootView, bannerLayout);
        }
        // Here id still holds R.id.bannerLayout, the only id checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
