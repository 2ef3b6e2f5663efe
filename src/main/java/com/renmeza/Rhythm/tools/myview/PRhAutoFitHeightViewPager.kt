/*
 * A ViewPager whose height follows the measured height of the page registered for the current
 * position. Callers register pages with setViewPosition and call updateHeight on page change.
 * onMeasure measures that page with an unbounded height and forces the result as an EXACTLY spec.
 * It remeasures while needMeasure is true or when the current position differs from
 * mDynamicPosition. isScrollable blocks swiping by consuming touches itself without intercepting
 * them from child views.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.util.HashMap
import java.util.LinkedHashMap

class PRhAutoFitHeightViewPager : ViewPager {
    /**
     * The !! throws if a null context is passed.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Page views keyed by position; the map is cleared on detach, so pages must be registered
     * again after that.
     */
    private val mChildrenViews: HashMap<Int, View?> = LinkedHashMap()
    var currentPosition: Int = 0
        private set
    /**
     * The last measured page height, kept when no child is found, so the previous page's height is
     * reused.
     */
    private var mHeight = 0
    var isScrollable: Boolean = true

    //动态高度
    private var mDynamicPosition = 0
    private var mDynamicHeight = 0

    private var needMeasure = true

    override fun onDetachedFromWindow() {
        mChildrenViews.clear()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpecNew1 = heightMeasureSpec
        // Example: with currentPosition 2, mDynamicPosition 0 and needMeasure false, page 2 is
        // still remeasured.
        if (needMeasure || currentPosition != mDynamicPosition) {
            if (mChildrenViews.size > currentPosition) {
                val child = mChildrenViews[currentPosition]
                if (child != null) {
                    // An UNSPECIFIED height lets the child report its full content height.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    mHeight = child.getMeasuredHeight()
                }
            }

            // While mHeight is 0, the parent's own height spec passes through unchanged.
            if (mHeight != 0) {
                if (currentPosition == mDynamicPosition) {
                    mDynamicHeight = mHeight
                }

                heightMeasureSpecNew1 = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpecNew1)
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // When not scrollable, touches are consumed here and never reach the swipe logic, and
        // returning false from intercept leaves child touches alone.
        return if (!isScrollable) true else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isScrollable) false else super.onInterceptTouchEvent(ev)
    }

    fun setNeedMeasure(needMeasure: Boolean, position: Int) {
        this.needMeasure = needMeasure
        mDynamicPosition = position
    }

    fun setViewPosition(view: View?, position: Int) {
        // Registering a position again replaces the view stored for it.
        mChildrenViews.put(position, view)
    }


    /**
     * This applies the last measured mHeight; setLayoutParams then requests a layout, and that
     * measure pass sizes the new current page.
     */
    fun updateHeight(current: Int) {
        currentPosition = current

        if (mChildrenViews.size > current) {
            var layoutParams = getLayoutParams()

            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight)
            } else {
                layoutParams.height = mHeight
            }

            setLayoutParams(layoutParams)
        }
    }

    fun setNeedMeasure(needMeasure: Boolean) {
        this.needMeasure = needMeasure
    }

    companion object {
        const val POSITION: String = "position"
        const val PAGE_0: String = "page0"
        const val PAGE_1: String = "page1"
        const val PAGE_2: String = "page2"
        const val PAGE_3: String = "page3"
    }
}
