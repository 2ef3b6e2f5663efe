/*
 * Wraps the root view of layout_back_top_view behind the ViewBinding interface. It holds no child
 * references, so bind only checks for null, and inflate merges the layout into a parent the caller
 * supplies.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renmeza.Rhythm.R;

/**
 * 回到顶部悬浮
 */
public final class LayoutBackTopViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutBackTopViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBackTopViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutBackTopViewBinding(rootView);
    }

    @NonNull
    public static LayoutBackTopViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so parent itself
        // becomes the binding's root.
        inflater.inflate(R.layout.layout_back_top_view, parent);
        return bind(parent);
    }
}
