/*
 * Scroller that replaces any requested duration with its own, 2000 ms by default. It installs
 * itself into a ViewPager by writing the pager's private mScroller field through reflection. Once
 * attached, every scroll the pager starts runs for the configured duration. If the field cannot be
 * set, the stack trace is printed and the pager keeps its own scroller.
 */
package com.renmeza.Rhythm.ui.avchat.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class DurationScroller extends Scroller {

    private int duration = 2000;

    public DurationScroller(Context context) {
        super(context);
    }

    public int getScrollDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void attachToPager(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
