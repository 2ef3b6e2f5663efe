/*
 * Binds the icon and tip text views of layout_common_empty so callers can set them through one
 * object. bind requires both ids under the given root and throws, naming the first one missing.
 * inflate merges the layout into a parent and binds that parent.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * 空数据Layout
 */
public final class LayoutCommonEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;


    @NonNull
    public final ImageView ivEmptyIcon;

    @NonNull
    public final TextView tvEmptyTip;

    private LayoutCommonEmptyBinding(@NonNull View rootView, @NonNull ImageView ivEmptyIcon,
            @NonNull TextView tvEmptyTip) {
        this.rootView = rootView;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTip = tvEmptyTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception path can name the absent view; with ivEmptyIcon
        // present but tvEmptyTip missing, it holds R.id.tvEmptyTip.
        int id;
        missingId: {
            id = R.id.ivEmptyIcon;
            ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIcon == null) {
                break missingId;
            }

            id = R.id.tvEmptyTip;
            TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTip == null) {
                break missingId;
            }

            return new LayoutCommonEmptyBinding(rootView, ivEmptyIcon, tvEmptyTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Adds the layout's views under parent instead of returning a separate root, so parent is
        // what getRoot returns.
        inflater.inflate(R.layout.layout_common_empty, parent);
        return bind(parent);
    }
}
