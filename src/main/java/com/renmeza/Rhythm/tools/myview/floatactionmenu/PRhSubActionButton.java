package com.renmeza.Rhythm.tools.myview.floatactionmenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One button of a {@link PRhFloatingActionMenu}: an icon view with an optional label under it.
 */
public class PRhSubActionButton extends LinearLayout {

    public PRhSubActionButton(Activity activity, View contentView) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (contentView != null) {
            setContentView(contentView, null);
        }
    }

    /**
     * The content view goes first, so a label added later sits under it.
     */
    public void setContentView(View contentView, LayoutParams params) {
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        contentView.setClickable(false);
        addView(contentView, 0, params);
    }

    /**
     * Adds the label under the content view. A view has one parent, so callers remove it before
     * adding it again.
     */
    public void setTextView(TextView textView, LayoutParams params) {
        if (params == null) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        textView.setClickable(false);
        addView(textView, params);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public PRhSubActionButton build() {
            return new PRhSubActionButton(activity, contentView);
        }
    }
}
