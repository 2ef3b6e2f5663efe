/*
 * Lets swipe paging of a ViewPager be turned on or off with setScroll, and it starts off. While
 * off, the pager never intercepts touches, so its children still get them, and any touch that
 * reaches the pager itself is consumed without paging.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PRhFansNoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * False by default, so swiping is blocked until setScroll(true) is called.
     */
    private var isScroll = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev)
        }
        // Paging disabled: leave touch events to the children
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (isScroll) {
            return super.onTouchEvent(ev)
        }
        // Paging disabled: consume the event without scrolling
        return true
    }

    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }
}
