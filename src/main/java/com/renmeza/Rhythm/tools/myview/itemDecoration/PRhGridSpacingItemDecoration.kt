/*
 * Adds spacing around the items of a RecyclerView grid so that columns share the horizontal gap
 * evenly and rows are separated, skipping a given number of leading header positions.
 * getItemOffsets reads the span count from the GridLayoutManager on every call and derives the
 * column from the header-shifted position. It then fills outRect according to includeEdge and
 * includeEdgeSpacing, swapping left and right under a right-to-left layout. The span count seen
 * last is kept for isFirstColumn and isSecondColumn.
 */
package com.renmeza.Rhythm.tools.myview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.OtherUtils

class PRhGridSpacingItemDecoration : RecyclerView.ItemDecoration {

    /**
     * Gap between neighbouring columns, taken from horizontalSpacing.
     */
    private var mVLineSpacing = 0
    /**
     * Gap between rows, taken from verticalSpacing.
     */
    private var mHLineSpacing = 0
    /**
     * When non-zero, replaces the row spacing at the grid's outer top and bottom with includeEdge,
     * or between rows without it.
     */
    private var includeEdgeSpacing = 0
    private var headerViewCount = 0
    /**
     * Only read when includeEdge is set and includeEdgeSpacing is non-zero. False leaves the first
     * row's top at mHLineSpacing instead of includeEdgeSpacing.
     */
    private var isFirst = true
    private var includeEdge = false
    private var column = 2
    /**
     * Span count from the most recent getItemOffsets call; it stays 2 until one runs.
     */
    private var lastSpanCount = 2

    constructor(
        horizontalSpacing: Int, verticalSpacing: Int, includeEdge: Boolean
    ) {
        mVLineSpacing = horizontalSpacing
        mHLineSpacing = verticalSpacing
        this.includeEdge = includeEdge
    }

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        headerViewCount: Int
    ) : this(horizontalSpacing, verticalSpacing, includeEdge) {
        this.headerViewCount = headerViewCount
    }

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        includeEdgeSpacing: Int,
        headerViewCount: Int
    ) : this(horizontalSpacing, verticalSpacing, includeEdge) {
        this.includeEdgeSpacing = includeEdgeSpacing
        this.headerViewCount = headerViewCount
    }

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        includeEdgeSpacing: Int,
        headerViewCount: Int,
        isFirst: Boolean
    ) : this(
        horizontalSpacing, verticalSpacing, includeEdge
    ) {
        this.includeEdgeSpacing = includeEdgeSpacing
        this.headerViewCount = headerViewCount
        this.isFirst = isFirst
    }

    /**
     * Returns -1 when the layout manager is not a GridLayoutManager.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // 列数
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = getSpanCount(parent)
        lastSpanCount = spanCount
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val childPosition = parent.getChildAdapterPosition(view)

        // Adapter positions below headerViewCount are headers and get no offsets. Later positions
        // are shifted by headerViewCount to get the grid index.
        if (headerViewCount != 0 && childPosition < headerViewCount) return
        val graphItemPosition = childPosition - headerViewCount
        // 当前是第几列
        column = graphItemPosition % spanCount
        // Every item gets spacing*(spanCount-1)/spanCount in total, so columns stay equally wide.
        // With spacing 30 and 3 columns, columns 0, 1 and 2 get left/right 0/20, 10/10 and 20/0,
        // and each pair of neighbours adds up to 30. Even with includeEdge, the outer left and
        // right stay 0.
        if (includeEdge) {
            if (OtherUtils.isRtl()) {
                outRect.right = column * mVLineSpacing / spanCount
                outRect.left = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount
                // The first row gets a top gap and every item a bottom gap, so the grid's top and
                // bottom match the spacing between rows.
                if (graphItemPosition < spanCount) {
                    outRect.top = mHLineSpacing
                }
                outRect.bottom = mHLineSpacing
                if (includeEdgeSpacing != 0) {
                    outRect.right = column * mVLineSpacing / spanCount
                    outRect.left = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount

                    // 最后一行的个数
                    val residueCount = (layoutManager!!.itemCount - headerViewCount) % spanCount
                    // residueCount is the size of a partial last row, or 0 when that row is full.
                    // For example, 7 items in 3 columns give 1, so only index 6 gets the bottom
                    // edge; 6 items give 0, so indexes 3 to 5 get it. Because of the else-if, a
                    // first-row item never takes the bottom edge, so a single-row grid keeps
                    // mHLineSpacing at its bottom.
                    if (graphItemPosition < spanCount) { // top edge
                        if (isFirst) outRect.top = includeEdgeSpacing
                    } else if (residueCount == 0) {
                        if (graphItemPosition >= layoutManager.itemCount - headerViewCount - spanCount) { // bottom edge
                            outRect.bottom = includeEdgeSpacing
                        }
                    } else {
                        if (graphItemPosition >= layoutManager.itemCount - headerViewCount - residueCount) { // bottom edge
                            outRect.bottom = includeEdgeSpacing
                        }
                    }
                }

            } else {
                outRect.left = column * mVLineSpacing / spanCount
                outRect.right = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount
                if (graphItemPosition < spanCount) {
                    outRect.top = mHLineSpacing
                }
                outRect.bottom = mHLineSpacing
                if (includeEdgeSpacing != 0) {
                    outRect.left = column * mVLineSpacing / spanCount
                    outRect.right = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount

                    // 最后一行的个数
                    val residueCount = (layoutManager!!.itemCount - headerViewCount) % spanCount
                    if (graphItemPosition < spanCount) { // top edge
                        if (isFirst) outRect.top = includeEdgeSpacing
                    } else if (residueCount == 0) {
                        if (graphItemPosition >= layoutManager.itemCount - headerViewCount - spanCount) { // bottom edge
                            outRect.bottom = includeEdgeSpacing
                        }
                    } else {
                        if (graphItemPosition >= layoutManager.itemCount - headerViewCount - residueCount) { // bottom edge
                            outRect.bottom = includeEdgeSpacing
                        }
                    }
                }
            }
        } else {
            // Without includeEdge, only rows after the first get a top gap and no item gets a
            // bottom gap, so nothing is added above the first row or below the last.
            if (OtherUtils.isRtl()) {
                outRect.right = column * mVLineSpacing / spanCount
                outRect.left = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount
                if (graphItemPosition >= spanCount) {
                    outRect.top = if (includeEdgeSpacing == 0) mHLineSpacing else includeEdgeSpacing
                }
            } else {
                outRect.left = column * mVLineSpacing / spanCount
                outRect.right = mVLineSpacing - (column + 1) * mVLineSpacing / spanCount
                if (graphItemPosition >= spanCount) {
                    outRect.top = if (includeEdgeSpacing == 0) mHLineSpacing else includeEdgeSpacing
                }
            }
        }
    }

    /**
     * Divides by the span count seen by the last getItemOffsets call.
     */
    fun isFirstColumn(pos: Int): Boolean {
        // pos is used as given, without the headerViewCount shift that getItemOffsets applies.
        if (pos % lastSpanCount == 0) return true
        return false
    }

    fun isSecondColumn(pos: Int): Boolean {
        // True when pos - 1 is a multiple of that same stored span count.
        return isFirstColumn(pos - 1)
    }
}
