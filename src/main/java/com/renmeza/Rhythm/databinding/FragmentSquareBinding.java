/*
 * Binds a coordinator-based screen layout to sixteen typed fields: the CoordinatorLayout root plus
 * fifteen children. Among the children are an app bar with a collapsing toolbar, a card, a
 * fragment container, two image views, six text views, two Group helpers and a Guideline. inflate
 * loads the layout and passes the root to bind. bind looks up the fifteen children in field order
 * and stops at the first that is absent. Only when every lookup succeeds does it pass them, in
 * that order, to the private constructor. A successful bind therefore guarantees that every field
 * is non-null, and a missing id fails fast with its resource name.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renmeza.Rhythm.R;

public final class FragmentSquareBinding implements ViewBinding {
    /**
     * Unlike sibling bindings, the root is a CoordinatorLayout, and getRoot returns that type; a
     * root of another class fails the cast in bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView eventCount1;

    @NonNull
    public final TextView eventCount2;

    @NonNull
    public final TextView eventText1;

    @NonNull
    public final TextView eventText2;

    @NonNull
    public final CardView flTitle;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Group and Guideline are ConstraintLayout helper views. bind looks them up and requires them
     * like any other child, so a layout that lacks one fails to bind.
     */
    @NonNull
    public final Group groupActivityBanner01;

    @NonNull
    public final Group groupActivityBanner02;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageFilterView ivEventImage1;

    @NonNull
    public final ImageFilterView ivEventImage2;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;

    @NonNull
    public final TextView more;

    @NonNull
    public final TextView title;

    /**
     * Arguments must arrive in the same order as the call in bind. Many share a class, such as
     * eventCount1 and eventCount2, both TextView, so swapping two of them would still compile but
     * bind each field to the other's view.
     */
    private FragmentSquareBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView eventCount1, @NonNull TextView eventCount2,
            @NonNull TextView eventText1, @NonNull TextView eventText2, @NonNull CardView flTitle,
            @NonNull FragmentContainerView fragmentContainer, @NonNull Group groupActivityBanner01,
            @NonNull Group groupActivityBanner02, @NonNull Guideline guideline,
            @NonNull ImageFilterView ivEventImage1, @NonNull ImageFilterView ivEventImage2,
            @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
            @NonNull TextView more, @NonNull TextView title) {
        this.rootView = rootView;
        this.eventCount1 = eventCount1;
        this.eventCount2 = eventCount2;
        this.eventText1 = eventText1;
        this.eventText2 = eventText2;
        this.flTitle = flTitle;
        this.fragmentContainer = fragmentContainer;
        this.groupActivityBanner01 = groupActivityBanner01;
        this.groupActivityBanner02 = groupActivityBanner02;
        this.guideline = guideline;
        this.ivEventImage1 = ivEventImage1;
        this.ivEventImage2 = ivEventImage2;
        this.mainAppbar = mainAppbar;
        this.mainCollapsing = mainCollapsing;
        this.more = more;
        this.title = title;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false; the returned root has no layout params from a
        // container until added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params because attach is false here;
        // attaching is done by hand below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSquareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Fifteen lookups run in field order and each null breaks out at once. If both event
        // images were missing, id would be R.id.iv_event_image_1 at the break, and the second
        // image would never be checked.
        missingId: {
            id = R.id.eventCount1;
            TextView eventCount1 = ViewBindings.findChildViewById(rootView, id);
            if (eventCount1 == null) {
                break missingId;
            }

            id = R.id.eventCount2;
            TextView eventCount2 = ViewBindings.findChildViewById(rootView, id);
            if (eventCount2 == null) {
                break missingId;
            }

            id = R.id.eventText1;
            TextView eventText1 = ViewBindings.findChildViewById(rootView, id);
            if (eventText1 == null) {
                break missingId;
            }

            id = R.id.eventText2;
            TextView eventText2 = ViewBindings.findChildViewById(rootView, id);
            if (eventText2 == null) {
                break missingId;
            }

            id = R.id.za;
            CardView flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.a03;
            // FragmentContainerView is found like any other view; bind only looks it up and places
            // no fragment in it.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.a1z;
            Group groupActivityBanner01 = ViewBindings.findChildViewById(rootView, id);
            if (groupActivityBanner01 == null) {
                break missingId;
            }

            id = R.id.a20;
            Group groupActivityBanner02 = ViewBindings.findChildViewById(rootView, id);
            if (groupActivityBanner02 == null) {
                break missingId;
            }

            id = R.id.a28;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_event_image_1;
            ImageFilterView ivEventImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivEventImage1 == null) {
                break missingId;
            }

            id = R.id.iv_event_image_2;
            ImageFilterView ivEventImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivEventImage2 == null) {
                break missingId;
            }

            id = R.id.arp;
            // The app bar and the collapsing toolbar are found separately by id; bind takes each
            // from wherever it sits under the root.
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.arq;
            CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
            if (mainCollapsing == null) {
                break missingId;
            }

            id = R.id.au1;
            TextView more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }

            id = R.id.be4;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The CoordinatorLayout cast runs only after all fifteen lookups pass, so a root of
            // another class throws ClassCastException here rather than the missing-id exception.
            return new FragmentSquareBinding((CoordinatorLayout) rootView, eventCount1, eventCount2,
                    eventText1, eventText2, flTitle, fragmentContainer, groupActivityBanner01,
                    groupActivityBanner02, guideline, ivEventImage1, ivEventImage2, mainAppbar,
                    mainCollapsing, more, title);
        }
        // id holds the last lookup tried, which is the one that returned null; its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
