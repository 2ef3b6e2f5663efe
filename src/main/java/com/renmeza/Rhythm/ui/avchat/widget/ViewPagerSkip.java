/*
 * ViewPager that changes pages only through code: both touch methods return false, so swipes are
 * neither intercepted nor handled. The constructor swaps in a DurationScroller, which sets how
 * long changes to an adjacent page animate. Jumps of more than one page are made with zero
 * duration.
 */
package com.renmeza.Rhythm.ui.avchat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSkip extends ViewPager {
    private DurationScroller scroller;

    public ViewPagerSkip(Context context) {
        this(context, null);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        try {
            // If the superclass ordering throws, children are drawn in index order.
            return super.getChildDrawingOrder(childCount, i);
        } catch (Exception e) {
            return i;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // The single-argument form always requests a smooth scroll.
        setCurrentItem(item, true);
    }

    public void setScrollDuration(int duration) {
        // scroller is set by the two-argument constructor, which the one-argument constructor
        // delegates to.
        scroller.setDuration(duration);
    }


    public ViewPagerSkip(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (scroller == null) {
            scroller = new DurationScroller(context);
        }

        scroller.attachToPager(this);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Example: moving from page 0 to 3 gives a gap of 3, so the duration is set to 0 for that
        // call and then restored; moving from 0 to 1 animates normally.
        if (Math.abs(getCurrentItem() - item) > 1) {
            int duration = scroller.getScrollDuration();
            scroller.setDuration(0);
            super.setCurrentItem(item, smoothScroll);
            scroller.setDuration(duration);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return false;
    }
}
