/*
 * Collects the nine required views of layout_card_info_operat, five ImageViews and four plain
 * Views, into the final fields of one binding. bind looks them up under a root in a fixed order
 * and throws on the first one missing. inflate merges the layout into a parent and binds that
 * parent. Callers then read the public fields directly.
 */
package com.renmeza.Rhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.Rhythm.R;

/**
 * 信息卡片的弹窗布局用户功能按钮Layout
 */
public final class LayoutCardInfoOperatBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivAt;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final ImageView ivPk;

    /**
     * Each of the four line fields is typed as View, so any view class placed under that id in the
     * layout satisfies it.
     */
    @NonNull
    public final View lineAt;

    @NonNull
    public final View lineMore;

    @NonNull
    public final View lineMute;

    @NonNull
    public final View linePk;

    /**
     * Private and reached only from bind after all nine lookups succeed.
     */
    private LayoutCardInfoOperatBinding(@NonNull View rootView, @NonNull ImageView ivAt,
            @NonNull ImageView ivChat, @NonNull ImageView ivMore, @NonNull ImageView ivMute,
            @NonNull ImageView ivPk, @NonNull View lineAt, @NonNull View lineMore,
            @NonNull View lineMute, @NonNull View linePk) {
        this.rootView = rootView;
        this.ivAt = ivAt;
        this.ivChat = ivChat;
        this.ivMore = ivMore;
        this.ivMute = ivMute;
        this.ivPk = ivPk;
        this.lineAt = lineAt;
        this.lineMore = lineMore;
        this.lineMute = lineMute;
        this.linePk = linePk;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardInfoOperatBinding bind(@NonNull View rootView) {
        // Holds the most recently tried id; the code after the label depends on it to report which
        // view was not found.
        int id;
        missingId: {
            id = R.id.ivAt;
            // The five image lookups come first, then the four line views; a null at any step
            // breaks out immediately.
            ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
            if (ivAt == null) {
                break missingId;
            }

            id = R.id.ivChat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivMute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.ivPk;
            ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
            if (ivPk == null) {
                break missingId;
            }

            id = R.id.lineAt;
            View lineAt = ViewBindings.findChildViewById(rootView, id);
            if (lineAt == null) {
                break missingId;
            }

            id = R.id.lineMore;
            View lineMore = ViewBindings.findChildViewById(rootView, id);
            if (lineMore == null) {
                break missingId;
            }

            id = R.id.lineMute;
            View lineMute = ViewBindings.findChildViewById(rootView, id);
            if (lineMute == null) {
                break missingId;
            }

            id = R.id.linePk;
            View linePk = ViewBindings.findChildViewById(rootView, id);
            if (linePk == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, since several parameters
            // share the type ImageView or View and a swap would still compile.
            return new LayoutCardInfoOperatBinding(rootView, ivAt, ivChat, ivMore, ivMute, ivPk,
                    lineAt, lineMore, lineMute, linePk);
        }
        // Example: with ivMute and linePk both absent, the search stops at ivMute, the fourth
        // lookup, so only the resource name of ivMute appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutCardInfoOperatBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout's views are added straight under parent, which then serves as both lookup
        // root and binding root.
        inflater.inflate(R.layout.layout_card_info_operat, parent);
        return bind(parent);
    }
}
