/*
 * Binds the layout named by LayoutIds.nim_message_item_thumb_progress_bar_text, whose root is a
 * LinearLayout, to three typed fields. inflate builds the tree and passes the root to bind. bind
 * finds the ProgressBar and the TextView below the root by ID and uses the root itself as
 * messageItemThumbProgressCover. A missing child makes bind throw a NullPointerException naming
 * its resource instead of returning a partial binding.
 */
package com.mivotec.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class NimMessageItemThumbProgressBarTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar messageItemThumbProgressBar;

    /**
     * Same object as rootView: bind stores the root here rather than searching for it.
     */
    @NonNull
    public final LinearLayout messageItemThumbProgressCover;

    @NonNull
    public final TextView messageItemThumbProgressText;

    private NimMessageItemThumbProgressBarTextBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar messageItemThumbProgressBar, @NonNull LinearLayout messageItemThumbProgressCover,
            @NonNull TextView messageItemThumbProgressText) {
        this.rootView = rootView;
        this.messageItemThumbProgressBar = messageItemThumbProgressBar;
        this.messageItemThumbProgressCover = messageItemThumbProgressCover;
        this.messageItemThumbProgressText = messageItemThumbProgressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NimMessageItemThumbProgressBarTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is not attached and gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NimMessageItemThumbProgressBarTextBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; addView attaches afterwards
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.nim_message_item_thumb_progress_bar_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimMessageItemThumbProgressBarTextBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = ViewIds.message_item_thumb_progress_bar;
            ProgressBar messageItemThumbProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (messageItemThumbProgressBar == null) {
                break missingId;
            }

            // findChildViewById never matches the root, so the cover is taken by casting rootView;
            // a root that is not a LinearLayout throws ClassCastException here, after the progress
            // bar lookup and before the text lookup.
            LinearLayout messageItemThumbProgressCover = (LinearLayout) rootView;

            id = ViewIds.message_item_thumb_progress_text;
            TextView messageItemThumbProgressText = ViewBindings.findChildViewById(rootView, id);
            if (messageItemThumbProgressText == null) {
                break missingId;
            }

            return new NimMessageItemThumbProgressBarTextBinding((LinearLayout) rootView, messageItemThumbProgressBar,
                    messageItemThumbProgressCover, messageItemThumbProgressText);
        }
        // Example: with the progress bar present but the text view absent, id holds
        // ViewIds.message_item_thumb_progress_text, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
