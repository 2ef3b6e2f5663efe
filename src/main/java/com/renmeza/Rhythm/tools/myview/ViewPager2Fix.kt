/*
 * Wraps a ViewPager2 in a FrameLayout and decides, gesture by gesture, whether the pager may take
 * the drag. Each move seen by the interceptor compares horizontal and vertical travel from the
 * down point and turns paging off when vertical travel is not smaller. bindAdapter must run before
 * fragment() can find anything, because it records the host fragment whose child fragment manager
 * is searched with the page tag. doSelected and doScrolled each store one callback, and both share
 * a single page-change listener that is registered at most once.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 wrapper that removes over-scroll and only lets the pager take horizontal drags
 */
class ViewPager2Fix(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * The pager is first built when init calls addView. NONE skips locking, so access has to stay
     * on one thread.
     */
    val vp: ViewPager2 by lazy(LazyThreadSafetyMode.NONE) { ViewPager2(context) }

    @PublishedApi
    internal var hostFragment: Fragment? = null
    private var startX = 0
    private var startY = 0

    /**
     * The page count is fixed for this adapter's life, and action is called for a position
     * whenever the adapter needs a new fragment.
     */
    fun bindAdapter(fragment: Fragment, count: Int, action: (Int) -> Fragment) {
        hostFragment = fragment
        // The cast assumes the pager's first child is its RecyclerView. Below API S over-scroll is
        // turned off there; on S and above it is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            (vp.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
        vp.adapter = object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int): Fragment = action(position)
            override fun getItemCount(): Int = count
        }
    }

    /**
     * A single listener forwards events to whichever actions are set and skips any that are still
     * null.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            selectedAction?.invoke(position)
        }
    }

    // The setter only forwards to the inner RecyclerView; the stored value is not updated
    var cacheSize: Int = 0
        set(value) {
            val r = vp.getChildAt(0) as RecyclerView
            r.setItemViewCacheSize(value)
        }

    private var selectedAction: ((Int) -> Unit)? = null
    /**
     * A later call replaces the earlier action, and the shared listener is still registered only
     * once.
     */
    fun doSelected(action: (Int) -> Unit) {
        selectedAction = action
        registerPageChangeCallback()
    }

    private var scrolledAction: ((Int, Float, Int) -> Unit)? = null
    /**
     * Only the latest action is kept; it gets every scroll step (position, offset, offset pixels).
     */
    fun doScrolled(action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        scrolledAction = action
        registerPageChangeCallback()
    }

    private var callbackRegistered = false
    private fun registerPageChangeCallback() {
        // Both doSelected and doScrolled call this, so the flag keeps the listener from being
        // added twice.
        if (callbackRegistered) return
        callbackRegistered = true
        vp.registerOnPageChangeCallback(pageChangeCallback)
    }

    init {
        addView(vp)
    }

    // Tag under which FragmentStateAdapter stores the current page's fragment
    val fTag: String
        get() = "f${vp.adapter?.getItemId(vp.currentItem)}"

    /**
     * Returns null when bindAdapter has not run, when no fragment has the tag, or when the
     * fragment found is not a T.
     */
    inline fun <reified T> fragment(): T? = hostFragment?.childFragmentManager?.findFragmentByTag(fTag) as? T

    fun getCurrentItem(): Int = vp.currentItem

    /**
     * For a down at (100,100), a move to (130,110) gives dx=30 and dy=10, so paging is on. A move
     * to (105,140) gives dx=5 and dy=40, so paging is off, and equal distances also turn it off.
     * Returning super leaves interception to FrameLayout; only the child's input flag changes.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val act = ev?.action
        if (act == MotionEvent.ACTION_DOWN) {
            startX = ev.x.toInt()
            startY = ev.y.toInt()
            // allow paging at the start of a gesture
            vp.isUserInputEnabled = true
        } else if (act == MotionEvent.ACTION_MOVE) {
            val endX = ev.x.toInt()
            val endY = ev.y.toInt()
            val distanceX = Math.abs(endX - startX)
            val distanceY = Math.abs(endY - startY)

            // only page when the drag is mostly horizontal
            vp.isUserInputEnabled = distanceY < distanceX
        } else if (act == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            // Paging is turned back on at the end so the next gesture starts with it allowed.
            vp.isUserInputEnabled = true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
