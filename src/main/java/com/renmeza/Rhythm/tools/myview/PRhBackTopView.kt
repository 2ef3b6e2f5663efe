/*
 * Shows a back-to-top button while a RecyclerView is scrolled backward, and hides it while the
 * list is scrolled forward or rests at the very top. setRecyclerView adds a scroll listener. The
 * listener reads the first visible position from the layout manager and passes it, with each dy,
 * to calculateScrollUpOrDown, which flips visibility only after more than 20 px in one direction.
 * The same call makes a click jump the list to position 0, hide the view and notify the
 * OnBackTopListener. Until setRecyclerView is called, the view neither reacts to scrolling nor
 * handles clicks.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.renmeza.Rhythm.R

class PRhBackTopView : ConstraintLayout {


    /**
     * description：RecyclerView 回到顶部
     */
    interface OnBackTopListener {
        fun onBackTop()
    }

    private var listener: OnBackTopListener? = null

    /**
     * A null context throws at the !! before anything is inflated.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_back_top_view, this, true)
    }

    /**
     * Shows the button, paired with mIsScrollDown becoming true.
     */
    private fun scrollDown() {
        visibility = VISIBLE
    }

    private fun scrollUp() {
        visibility = GONE
    }

    /**
     * 重置
     */
    fun reset() {
        visibility = GONE
    }

    fun setOnBackTopListener(listener: OnBackTopListener?) {
        this.listener = listener
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var layoutManagerType: LayoutManagerType? = null
            private var lastPositions: IntArray? = null
            // true means the listener treats the button as shown. It starts true whatever
            // visibility the layout gave the view.
            private var mIsScrollDown = true
            private var mScrolledXDistance = 0//x轴偏移距离
            private var mScrolledYDistance = 0//y轴偏移距离
            val HIDE_THRESHOLD = 20
            // dy gathered in the current direction, reset to 0 on each state flip.
            private var mDistance = 0

            /**
             * 监听RecyclerView是否向上滚动或者向下滚动
             */
            private fun calculateScrollUpOrDown(recyclerView: RecyclerView?, firstVisibleItem: Int, dy: Int) {
                // When position 0 is visible, a hidden button is shown. A shown one is hidden by
                // reset once the list cannot scroll further up, and mIsScrollDown stays true, so
                // later calls at the top keep it hidden.
                if (firstVisibleItem == 0) {//第一个Item是可见的
                    // 在顶部，直接显示
                    if (!mIsScrollDown) {
                        mIsScrollDown = true
                        scrollDown()
                    } else {
                        //仍然在顶部，不再显示。
                        if (!recyclerView!!.canScrollVertically(-1)) {
                            reset()
                        }
                    }
                } else {
                    // The check uses the distance gathered before this dy. With the button shown
                    // away from the top and dy 15, 10, 5, mDistance goes 15 then 25, and the third
                    // call hides the button and resets mDistance to 0.
                    if (mDistance > HIDE_THRESHOLD && mIsScrollDown) {
                        //如果在向下滚动没有完全隐藏，而down的距离又超出了HIDE_THRESHOLD，需要切换状态
                        mIsScrollDown = false
                        scrollUp()
                        mDistance = 0
                    } else if (mDistance < -HIDE_THRESHOLD && !mIsScrollDown) {
                        //如果在向下滚动没有完全显示，而down的距离又超出了HIDE_THRESHOLD，需要切换状态
                        mIsScrollDown = true
                        scrollDown()
                        mDistance = 0
                    }
                }

                // Only dy that matches the state counts: forward while shown, backward while
                // hidden.
                if (mIsScrollDown && dy > 0 || !mIsScrollDown && dy < 0) {
                    mDistance += dy
                }
            }

            // Returns the largest entry. An empty array throws at index 0.
            private fun findMax(lastPositions: IntArray): Int {
                var max = lastPositions[0]
                for (value in lastPositions) {
                    if (value > max) {
                        max = value
                    }
                }
                return max
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager

                val firstVisibleItemPosition: Int
                // The manager kind is detected on the first scroll event and cached. Any other
                // manager, or none, throws here.
                if (layoutManagerType == null) {
                    if (layoutManager is LinearLayoutManager) {
                        layoutManagerType = LayoutManagerType.LinearLayout
                    } else if (layoutManager is GridLayoutManager) {
                        layoutManagerType = LayoutManagerType.GridLayout
                    } else if (layoutManager is StaggeredGridLayoutManager) {
                        layoutManagerType = LayoutManagerType.StaggeredGridLayout
                    } else {
                        throw RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
                    }
                }

                when (layoutManagerType) {
                    LayoutManagerType.LinearLayout -> firstVisibleItemPosition =
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    LayoutManagerType.GridLayout -> firstVisibleItemPosition =
                        (layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    LayoutManagerType.StaggeredGridLayout -> {
                        val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager
                        // The array is sized to spanCount on first use and reused afterwards.
                        if (lastPositions == null) {
                            lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
                        }
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions!!)
                        // This call refills the same array, so the minimum taken next is over each
                        // span's first completely visible position.
                        staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions!!)
                        // For example, spans showing 4 and 3 give 3, and an empty array gives 0.
                        firstVisibleItemPosition = lastPositions!!.minOrNull() ?: 0
                    }
                    else -> firstVisibleItemPosition = 0
                }
                calculateScrollUpOrDown(recyclerView, firstVisibleItemPosition, dy)
                mScrolledXDistance += dx
                mScrolledYDistance += dy
                // Running totals are clamped at 0, and the Y total is cleared when the shown state
                // sees a zero dy.
                mScrolledXDistance = if (mScrolledXDistance < 0) 0 else mScrolledXDistance
                mScrolledYDistance = if (mScrolledYDistance < 0) 0 else mScrolledYDistance
                if (mIsScrollDown && dy == 0) {
                    mScrolledYDistance = 0
                }
            }
        })
        // Hides the view directly without touching mIsScrollDown, then notifies the listener, if
        // one is set.
        super.setOnClickListener {
            recyclerView.scrollToPosition(0)
            visibility = View.GONE
            listener?.onBackTop()
        }
    }

    enum class LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }
}
