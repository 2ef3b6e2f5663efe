/*
 * Wraps the gift_fragment_list layout, whose root is itself a FadingEdgeRecyclerView, so rootView
 * and recyclerView always refer to the same object and no child lookup is done.
 */
package com.torvalia.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvalia.gift.R;
import com.torvalia.gift.widget.FadingEdgeRecyclerView;

public final class GiftFragmentListBinding implements ViewBinding {
    @NonNull
    private final FadingEdgeRecyclerView rootView;

    @NonNull
    public final FadingEdgeRecyclerView recyclerView;

    private GiftFragmentListBinding(@NonNull FadingEdgeRecyclerView rootView,
            @NonNull FadingEdgeRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FadingEdgeRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftFragmentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false so the list gets parent's layout params. Attaching
        // is left to the attachToParent check below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.gift_fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftFragmentListBinding bind(@NonNull View rootView) {
        // With no child ids to look up, the only checks are this null test and the cast below,
        // which throws ClassCastException for a root of any other type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FadingEdgeRecyclerView recyclerView = (FadingEdgeRecyclerView) rootView;

        return new GiftFragmentListBinding((FadingEdgeRecyclerView) rootView, recyclerView);
    }
}
