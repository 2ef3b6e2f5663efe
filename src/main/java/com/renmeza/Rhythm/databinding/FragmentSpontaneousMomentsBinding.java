/*
 * Binds a list and its refresh container under a ConstraintLayout root to typed fields. inflate
 * loads the layout and passes the root to bind. bind looks up the two children and builds the
 * object only if both are found. Otherwise it throws an exception naming the first one missing.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSpontaneousMomentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private, so only bind creates instances, and only once both views are known to be non-null.
     */
    private FragmentSpontaneousMomentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpontaneousMomentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpontaneousMomentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater only borrows the parent's layout params; the addView
        // below does the attaching when requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_spontaneous_moments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpontaneousMomentsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The list is checked before the refresh container. If only the refresh container is
        // missing, id is R.id.b2h when the break happens, so the message names that resource.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.b2h;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root of another class throws
            // ClassCastException instead of the missing-id error.
            return new FragmentSpontaneousMomentsBinding((ConstraintLayout) rootView, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
