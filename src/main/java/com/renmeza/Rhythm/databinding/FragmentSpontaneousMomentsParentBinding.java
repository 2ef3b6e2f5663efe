/*
 * Binds a sliding tab strip and a pager view under a ConstraintLayout root to typed fields.
 * inflate loads the layout and passes its root to bind. bind finds both children and only then
 * calls the private constructor. If a lookup fails it throws an exception with that id's resource
 * name, so a successful return means both fields are set.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.PRhAutoFitHeightViewPager;

public final class FragmentSpontaneousMomentsParentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    /**
     * Must be found as a PRhAutoFitHeightViewPager; a view of another class under this id makes
     * the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final PRhAutoFitHeightViewPager subViewPager;

    /**
     * Only bind calls this, after confirming both children exist, so neither field is ever null.
     */
    private FragmentSpontaneousMomentsParentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SlidingTabLayout slidingTabLayout,
            @NonNull PRhAutoFitHeightViewPager subViewPager) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.subViewPager = subViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpontaneousMomentsParentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes get no layout params from a container until
        // it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpontaneousMomentsParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so the parent, if any, only shapes layout params; attaching
        // happens in the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_spontaneous_moments_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpontaneousMomentsParentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The tab strip is checked first. If both views are missing, the exception names only
        // R.id.b9e, because the pager lookup never runs.
        missingId: {
            id = R.id.b9e;
            SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = R.id.ba7;
            PRhAutoFitHeightViewPager subViewPager = ViewBindings.findChildViewById(rootView, id);
            if (subViewPager == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups, so a root of another class
            // fails here with ClassCastException rather than the missing-id message.
            return new FragmentSpontaneousMomentsParentBinding((ConstraintLayout) rootView,
                    slidingTabLayout, subViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
