/*
 * Binds a layout whose root is itself a SmartRefreshLayout. The root also fills the refreshLayout
 * field, next to a load-more list and an empty-state text view. inflate loads the layout and
 * passes the root to bind. bind casts the root first, then finds the two children, and throws an
 * exception naming the first id that is missing. Both rootView and refreshLayout therefore always
 * refer to the same view.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhLoadMoreRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 话题动态列表
 */
public final class FragmentThemeEventListChildBinding implements ViewBinding {
    /**
     * The same object as refreshLayout, since bind takes both from the root it is given.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * Not looked up by id: it is the root cast to SmartRefreshLayout, so it exists whenever bind
     * succeeds.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final PRhLoadMoreRecyclerView rvContent;

    @NonNull
    public final TextView tvEmpty;

    private FragmentThemeEventListChildBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull PRhLoadMoreRecyclerView rvContent,
            @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeEventListChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemeEventListChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so a given parent only shapes layout params; the branch below
        // attaches by hand and needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_theme_event_list_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeEventListChildBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another class throws ClassCastException
        // before any missing-id check.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The list is checked before the empty text. With the list missing, id is R.id.b66 at the
        // break, and the tvEmpty lookup never runs.
        missingId: {
            id = R.id.b66;
            PRhLoadMoreRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Casts the root a second time; it is the same object as refreshLayout, which was cast
            // successfully above.
            return new FragmentThemeEventListChildBinding((SmartRefreshLayout) rootView,
                    refreshLayout, rvContent, tvEmpty);
        }
        // Reached only by a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
