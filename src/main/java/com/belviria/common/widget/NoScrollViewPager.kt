/*
 * A ViewPager whose touch paging can be turned off, either from XML or through disableScroll.
 * While disabled, it reports that it cannot scroll, and it neither intercepts nor consumes
 * touches, so those gestures reach its children and its parents instead.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.res.AttrResources

class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BugFixedViewPager(context, attrs) {

    private var disableScroll = false

    init {
        // The attribute defaults to false, and without attrs scrolling stays enabled.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, AttrResources.NoScrollViewPager)
            disableScroll(ta.getBoolean(AttrResources.NoScrollViewPager_disableScroll, false))
            ta.recycle()
        }
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        // Reporting false lets nested scrolling parents see that this pager will not take
        // horizontal swipes.
        return disableScroll.not() && super.canScrollHorizontally(direction)
    }

    fun disableScroll(disable: Boolean) {
        disableScroll = disable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return disableScroll.not() && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return disableScroll.not() && super.onTouchEvent(ev)
    }

}
