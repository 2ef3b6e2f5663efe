package com.torvalia.gift.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * ViewPager2 wrapper of the gift panel and the pages bound to a [com.torvalia.gift.widget.tablayout.SlidingTabLayout2]:
 * no over-scroll, the pager only takes horizontal drags, and the pages come from a Fragment or a
 * FragmentActivity host.
 */
class ViewPager2Fix(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val vp: ViewPager2 by lazy(LazyThreadSafetyMode.NONE) { ViewPager2(context) }

    /**
     * Fragment manager of the host given to [bindAdapter]/[bindSlidingAdapter]; FragmentStateAdapter
     * keeps its pages there under [fTag].
     */
    var fm: FragmentManager? = null
        private set

    /**
     * Tab titles given to [bindSlidingAdapter]; the tab layout reads them in setViewPager.
     */
    var titles: List<String> = emptyList()
        private set

    private var startX = 0
    private var startY = 0

    fun bindAdapter(host: Any, count: Int, action: (Int) -> Fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            (vp.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
        vp.adapter = when (host) {
            is Fragment -> {
                fm = host.childFragmentManager
                object : FragmentStateAdapter(host) {
                    override fun createFragment(position: Int): Fragment = action(position)
                    override fun getItemCount(): Int = count
                }
            }
            is FragmentActivity -> {
                fm = host.supportFragmentManager
                object : FragmentStateAdapter(host) {
                    override fun createFragment(position: Int): Fragment = action(position)
                    override fun getItemCount(): Int = count
                }
            }
            else -> throw IllegalArgumentException("host must be a Fragment or a FragmentActivity")
        }
    }

    /**
     * One page per title; the titles stay here for the tab layout.
     */
    fun bindSlidingAdapter(host: Any, titles: List<String>, action: (Int) -> Fragment) {
        this.titles = titles
        bindAdapter(host, titles.size, action)
    }

    /**
     * Pages kept by the inner RecyclerView besides the visible ones.
     */
    fun setCacheSize(size: Int) {
        (vp.getChildAt(0) as RecyclerView).setItemViewCacheSize(size)
    }

    private var selectedAction: ((Int) -> Unit)? = null

    private var scrolledAction: ((Int, Float, Int) -> Unit)? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedAction?.invoke(position)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            scrolledAction?.invoke(position, positionOffset, positionOffsetPixels)
        }
    }

    /**
     * Only the latest action is kept; every page selection goes to it.
     */
    fun doSelected(action: (Int) -> Unit) {
        selectedAction = action
        vp.unregisterOnPageChangeCallback(pageChangeCallback)
        vp.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Only the latest action is kept; it gets every scroll step (position, offset, offset pixels).
     */
    fun doScrolled(action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        scrolledAction = action
        vp.unregisterOnPageChangeCallback(pageChangeCallback)
        vp.registerOnPageChangeCallback(pageChangeCallback)
    }

    val currentItem: Int
        get() = vp.currentItem

    // Tag under which FragmentStateAdapter stores the current page's fragment
    val fTag: String
        get() = "f${vp.adapter?.getItemId(vp.currentItem)}"

    init {
        addView(vp, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val act = ev?.action
        if (act == MotionEvent.ACTION_DOWN) {
            startX = ev.x.toInt()
            startY = ev.y.toInt()
            vp.isUserInputEnabled = true
        } else if (act == MotionEvent.ACTION_MOVE) {
            val distanceX = Math.abs(ev.x.toInt() - startX)
            val distanceY = Math.abs(ev.y.toInt() - startY)
            vp.isUserInputEnabled = distanceY < distanceX
        } else if (act == MotionEvent.ACTION_UP || act == MotionEvent.ACTION_CANCEL) {
            vp.isUserInputEnabled = true
        }
        return super.onInterceptTouchEvent(ev)
    }
}
