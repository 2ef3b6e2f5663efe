/*
 * Binds the search-result layout to typed fields. inflate loads the layout resource and hands its
 * root to bind. bind finds the empty-state view, the list and the refresh container under that
 * root before it builds the object. The first lookup that returns null stops the rest and throws
 * an exception naming that id, so a layout that lacks one of these views fails at bind time rather
 * than at first use.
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
import com.renmeza.Rhythm.tools.myview.PRhCommonEmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 搜索结果列表的布局
 */
public final class FragmentSearchResultBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; it is the same object given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PRhCommonEmptyLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull PRhCommonEmptyLayout emptyLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's own layout_* attributes get no container to build layout
        // params from, so the caller must set them or add the view somewhere that supplies its
        // own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so a given parent only supplies layout params for the root;
        // attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tw;
            PRhCommonEmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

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

            return new FragmentSearchResultBinding((ConstraintLayout) rootView, emptyLayout,
                    recyclerView, refreshLayout);
        }
        // Reached only through a break, with id still holding the lookup that failed; if the list
        // is missing, for example, the message carries the full resource name of recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
