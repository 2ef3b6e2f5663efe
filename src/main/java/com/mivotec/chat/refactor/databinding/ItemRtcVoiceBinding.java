/*
 * Wraps the voice item layout, whose root is itself a single ImageView, so one view is held under
 * two names. inflate builds the view detached, adds it to the parent only when asked, and passes
 * it to bind, which casts the root and returns the binding.
 */
package com.mivotec.chat.refactor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivotec.chat.refactor.LayoutIds;

/**
 * <p>
 *     语音 Item 绑定
 * </p>
 */
public final class ItemRtcVoiceBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivImg;

    private ItemRtcVoiceBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivImg = ivImg;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRtcVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRtcVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is false so the parent only supplies layout parameters and bind always receives
        // the inflated image itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.item_rtc_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRtcVoiceBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root is the image, so one cast fills both rootView and ivImg; any other root type
        // throws ClassCastException here.
        ImageView ivImg = (ImageView) rootView;
        return new ItemRtcVoiceBinding(ivImg, ivImg);
    }

}
