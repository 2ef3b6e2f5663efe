package com.renmeza.Rhythm.tools.myview.floatactionmenu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of sub-action views that fan out on an arc around the view it is attached to. A tap on
 * that view opens or closes it; the sub-action views are placed in the activity's content view.
 */
public class PRhFloatingActionMenu {

    /** Told when the menu has opened or closed. */
    public interface MenuStateChangeListener {
        void onMenuOpened(PRhFloatingActionMenu menu);

        void onMenuClosed(PRhFloatingActionMenu menu);
    }

    private static final long ANIMATION_DURATION = 200L;

    private final Activity activity;
    private final View mainActionView;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final List<Item> subActionItems;
    private boolean open = false;
    private MenuStateChangeListener stateChangeListener;

    private PRhFloatingActionMenu(Activity activity, View mainActionView, int startAngle, int endAngle,
                                  int radius, List<Item> subActionItems) {
        this.activity = activity;
        this.mainActionView = mainActionView;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.radius = radius;
        this.subActionItems = subActionItems;
        mainActionView.setClickable(true);
        mainActionView.setOnClickListener(v -> toggle(true));
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle(boolean animated) {
        if (open) {
            close(animated);
        } else {
            open(animated);
        }
    }

    public void open(boolean animated) {
        if (open) return;
        ViewGroup content = getContentView();
        int[] anchor = new int[2];
        mainActionView.getLocationOnScreen(anchor);
        int[] contentLocation = new int[2];
        content.getLocationOnScreen(contentLocation);
        float centerX = anchor[0] - contentLocation[0] + mainActionView.getWidth() / 2f;
        float centerY = anchor[1] - contentLocation[1] + mainActionView.getHeight() / 2f;
        int count = subActionItems.size();
        // A full circle would put the first and last item on the same spot, so it is split into
        // count parts instead of count - 1.
        int sweep = Math.abs(endAngle - startAngle);
        int divisions = (sweep >= 360 || count <= 1) ? count : count - 1;
        float step = divisions == 0 ? 0f : (float) (endAngle - startAngle) / divisions;
        for (int i = 0; i < count; i++) {
            Item item = subActionItems.get(i);
            double angle = Math.toRadians(startAngle + step * i);
            int x = (int) (centerX + radius * Math.cos(angle) - item.width / 2f);
            int y = (int) (centerY + radius * Math.sin(angle) - item.height / 2f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height);
            params.leftMargin = x;
            params.topMargin = y;
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            content.addView(item.view, params);
            if (animated) {
                item.view.setTranslationX(centerX - x - item.width / 2f);
                item.view.setTranslationY(centerY - y - item.height / 2f);
                item.view.setAlpha(0f);
                item.view.animate().translationX(0f).translationY(0f).alpha(1f)
                        .setDuration(ANIMATION_DURATION).start();
            }
        }
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    public void close(boolean animated) {
        if (!open) return;
        for (Item item : subActionItems) {
            View view = item.view;
            if (animated && view.getParent() != null) {
                view.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(() -> removeItemView(view)).start();
            } else {
                removeItemView(view);
            }
        }
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    private void removeItemView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setAlpha(1f);
    }

    private ViewGroup getContentView() {
        return activity.findViewById(android.R.id.content);
    }

    private static class Item {
        final View view;
        final int width;
        final int height;

        Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    public static class Builder {
        private final Activity activity;
        private final List<Item> subActionItems = new ArrayList<>();
        private int startAngle = 180;
        private int endAngle = 270;
        private int radius;
        private View actionView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.radius = (int) (100 * activity.getResources().getDisplayMetrics().density);
        }

        public Builder setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return this;
        }

        public Builder setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder addSubActionView(View subActionView, int width, int height) {
            subActionItems.add(new Item(subActionView, width, height));
            return this;
        }

        public Builder attachTo(View actionView) {
            this.actionView = actionView;
            return this;
        }

        public PRhFloatingActionMenu build() {
            return new PRhFloatingActionMenu(activity, actionView, startAngle, endAngle, radius, subActionItems);
        }
    }
}
