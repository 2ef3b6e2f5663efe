/*
 * Pages a RecyclerView one item at a time by attaching a PagerSnapHelper, and tells a listener
 * when the snapped page changes. Scroll callbacks and the idle state both end in postingRunnable,
 * which compares the snapped item's position with lastPosition and reports each change once.
 * During a settle that is not under the finger, the report is delayed by the last smooth-scroll
 * duration plus 100 ms. Reaching idle cancels that pending post and reports at once. The snap
 * helper, scroll listener and touch tracking are all set up when the layout manager is attached to
 * a window.
 */
package com.renmeza.Rhythm.tools.myview.recycleview

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PRhPageLayoutManager(context: Context?, orientation: Int = VERTICAL) :
    LinearLayoutManager(
        context,
        orientation,
        false
    ) {

    private val pagerSnapHelper: MyPagerSnapHelper by lazy {
        MyPagerSnapHelper(context)
    }
    /**
     * Last reported page; starting at 0 means the first page is never reported as a change.
     */
    private var lastPosition = 0
    /**
     * True while postingRunnable is queued from onScrolled, so further scroll ticks do not queue
     * it again.
     */
    private var posting = false
    /**
     * True from any touch event until ACTION_UP, so scrolls caused directly by dragging are not
     * turned into page reports.
     */
    private var touchDowning = false
    /**
     * Clears posting, then reports only if a snap view exists and its position differs; the old
     * page goes in as the second argument before lastPosition is updated.
     */
    val postingRunnable = Runnable {
        posting = false
        val parent = pagerSnapHelper.findSnapView(this) ?: return@Runnable
        val position = getPosition(parent)
        if(position==lastPosition)return@Runnable
        val scrollTime = pagerSnapHelper.scrooler.scrollTime
        "翻页完成:惯性时间$scrollTime position:$position"
        onPageChangeListener?.onPageChanged(position,lastPosition)
        lastPosition = position
    }

    private val onScrollListener: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                    val snappingView = pagerSnapHelper.findSnapView(this@PRhPageLayoutManager)?:return
                    val position = getPosition(snappingView)
                    "onScrollStateChanged:空闲中:$position"
                    // Settling back onto the same page, for example after a short drag, is
                    // reported as onPageNotChange instead.
                    if(position==lastPosition){
                        onPageChangeListener?.onPageNotChange()
                        return
                    }
                    // Drops the delayed post so the same change is not reported twice, then
                    // reports immediately.
                    if(posting){
                        recyclerView.removeCallbacks(postingRunnable)
                    }
                    postingRunnable.run()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(touchDowning)return
                if(posting)return
                val snappingView = pagerSnapHelper.findSnapView(this@PRhPageLayoutManager) ?: return
                val position = getPosition(snappingView)
                if(position==lastPosition)return
                "onScrolled:position:$position"
                posting = true
                // For example, a 500 ms snap scroll gives a 600 ms delay; before any snap scroll,
                // scrollTime is 0 and the delay is 100 ms.
                recyclerView.postDelayed(postingRunnable,pagerSnapHelper.scrooler.scrollTime.toLong()+100)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onAttachedToWindow(view: RecyclerView?) {
        pagerSnapHelper.attachToRecyclerView(view)
        super.onAttachedToWindow(view)
        view?.addOnScrollListener(onScrollListener)
        view?.setOnTouchListener { v, event ->
            touchDowning = event.action!=MotionEvent.ACTION_UP
            // Returning false leaves the touch to the RecyclerView's own handling.
            false
        }
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        view?.removeOnScrollListener(onScrollListener)
    }

    class MyPagerSnapHelper(context: Context?) : PagerSnapHelper() {

        /**
         * One scroller instance is returned for every snap, so the duration it last computed can
         * be read afterwards.
         */
        var scrooler:MySmoothScroller = MySmoothScroller(context)
        override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller {
            return scrooler
        }
    }

    class MySmoothScroller(context: Context?): LinearSmoothScroller(context) {

        var scrollTime:Int = 0
        /**
         * Caps each scroll at 500 ms and stores the capped value for the delayed page report.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            val time = super.calculateTimeForScrolling(dx).coerceAtMost(500)
            scrollTime = time
            return time
        }
    }

    interface OnPageChangeListener{
        fun onPageChanged(position: Int,lastPosition: Int)
        fun onPageNotChange()
    }

    /**
     * When null, page changes are tracked but not reported.
     */
    private var onPageChangeListener:OnPageChangeListener?=null

    fun setOnPageChangeListener(onPageChangeListener:OnPageChangeListener){
        this.onPageChangeListener = onPageChangeListener
    }
}
