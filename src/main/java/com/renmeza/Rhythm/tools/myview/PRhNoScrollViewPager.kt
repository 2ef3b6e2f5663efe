/*
 * A ViewPager whose drag paging can be switched off with noScroll while horizontal swipes are
 * still reported to a listener. With noScroll false, both touch hooks defer to ViewPager. With
 * noScroll true, onTouchEvent consumes nothing, and onInterceptTouchEvent compares the DOWN point
 * with the UP point to decide whether to call the listener. The setCurrentItem and scrollTo
 * overrides only call the parent, so selecting a page in code still works when noScroll is on.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class PRhNoScrollViewPager @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    ViewPager(context!!, attrs) {
    /**
     * Read on every touch event, so it can be toggled at any time, including mid-gesture.
     */
    var noScroll = false

    interface IOnSlidePagerListener {
        fun onSlide(pageIndex: Int)

    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun scrollTo(x: Int, y: Int) {
        super.scrollTo(x, y)
    }

    /**
     * DOWN and UP coordinates in view pixels; they are only written while noScroll is true.
     */
    private var x1 = 0f
    private var x2 = 0f
    private var y1 = 0f
    private var y2 = 0f

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1 = event.x
                    y1 = event.y
                }

                MotionEvent.ACTION_UP -> {
                    x2 = event.x
                    y2 = event.y
                    val currentYOS = abs(y1 - y2)
                    val currentXOS = abs(x1 - x2)
                    // Only a mostly horizontal move counts. For example, DOWN at (200,100) and UP
                    // at (120,110) give dy 10 < dx 80 and x1-x2 = 80 > 50, so onSlide(3) fires.
                    if (currentYOS < currentXOS) {
                        //左右滑
                        if (x1 - x2 > 50) {
                            // 向左滑
                            mListener?.let {
                                // The return inside the inline let leaves onInterceptTouchEvent
                                // with true. With no listener set, control falls through to false
                                // instead.
                                it.onSlide(3)
                                return true
                            }
                        } else if (x2 - x1 > 50) {
                            // 向右滑.
                            mListener?.let {
                                it.onSlide(1)
                                return true
                            }
                        }
                    }
                }
            }
            // DOWN, MOVE and short or vertical UP events are not intercepted here, so child views
            // still receive them.
            false
        } else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    private var mListener: IOnSlidePagerListener? = null
    fun setOnSlidePagerListener(listener: IOnSlidePagerListener?) {
        mListener = listener
    }

}
