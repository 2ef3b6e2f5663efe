/*
 * Sets per-item offsets for a grid RecyclerView and stacks items so that earlier positions draw
 * above later ones. getItemOffsets reads the GridLayoutManager span count and skips the first
 * headerViewCount adapter positions. It then takes each item's column from its position after the
 * headers. verticalSpacing is split across the left and right sides of the columns.
 * horizontalSpacing and includeEdgeSpacing set the top and bottom gaps, chosen by includeEdge,
 * isFirst and whether the item sits in the first or last row. OtherUtils.isRtl mirrors left and
 * right. The span count from each call is kept for isFirstColumn.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.graphics.Rect
import android.os.Build
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belviria.common.utils.OtherUtils

class PRhThemeEventAvatarGridItemDecoration :RecyclerView.ItemDecoration {
    /**
     * Column of the item in the most recent getItemOffsets call; it is only read inside that call.
     */
    private var column = 2
    /**
     * Span count seen by the last getItemOffsets call.
     */
    private var lastSpanCount = 2
    private var horizontalSpacing = 0          //水平间距
    private var verticalSpacing = 0            //竖直间距
    private var includeEdge = false            //边缘是否有间距
    /**
     * Adapter positions below this count are headers and get no offsets.
     */
    private var headerViewCount = 0
    /**
     * Zero means unused. Any other value replaces the first row's top gap and the last row's
     * bottom gap when includeEdge is set, or every later row's top gap when it is not.
     */
    private var includeEdgeSpacing = 0
    /**
     * Used only with includeEdge and a nonzero includeEdgeSpacing: when false, the first row keeps
     * horizontalSpacing on top.
     */
    private var isFirst = true

    /**
     * Fields that a constructor leaves out keep their defaults: no headers, includeEdgeSpacing 0
     * and isFirst true.
     */
    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean
    ) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
    }

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        headerViewCount: Int
    ) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
        this.headerViewCount = headerViewCount

    }

    constructor(
        horizontalSpacing: Int,
        verticalSpacing: Int,
        includeEdge: Boolean,
        includeEdgeSpacing: Int,
        headerViewCount: Int
    ) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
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
    ) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
        this.includeEdge = includeEdge
        this.includeEdgeSpacing = includeEdgeSpacing
        this.headerViewCount = headerViewCount
        this.isFirst = isFirst

    }

    /**
     * 其中一些参数的含义：
     * outRect：该View应用的偏移量；
     * view：ItemDecoration作用于的View；偏移量View
     * parent：ItemDecoration作用于哪个RecyclerView；也就是RecyclerView
     * state：RecyclerView当前的状态；
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spanCount: Int = getSpanCount(parent)
        lastSpanCount = spanCount
        val layoutManager = parent.layoutManager as GridLayoutManager?
        val childAdapterPosition: Int = parent.getChildAdapterPosition(view)


        // Adapter positions below headerViewCount are treated as headers and get no offsets.
        if (headerViewCount != 0) {
            if (childAdapterPosition < headerViewCount) { //为HeadView的时候不给设置偏移量
                return
            }
        }
        // z falls by one per position from itemCount + 4. With 10 items, position 0 gets 14 and
        // position 9 gets 5, so earlier items draw over later ones.
        val size = state.itemCount + 4f
        view.z = size - childAdapterPosition * ((size - 4f) / state.itemCount)
        // Transparent shadow colors stop the raised z from casting shadows. These properties exist
        // only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineSpotShadowColor = 0
            view.outlineAmbientShadowColor = 0
        }
        //调整child的layoutPosition，防止headView影响layoutPosition，默认为0
        var layoutPosition = childAdapterPosition - headerViewCount
        //确定这个项的列

        column = layoutPosition % spanCount

        // With includeEdge, the first row gets a top gap of horizontalSpacing, and every row gets
        // a bottom gap of horizontalSpacing.
        if (includeEdge) {
            if (OtherUtils.isRtl()) {
                // Side offsets per column: with spanCount 2 and verticalSpacing 20, column 0 gets
                // 0 outside and 10 inside, and column 1 gets 10 inside and 0 outside. The columns
                // end up 20 apart with no outer side margin. RTL swaps left and right.
                outRect.right = column * verticalSpacing / spanCount
                outRect.left =
                    verticalSpacing - (column + 1) * verticalSpacing / spanCount

                if (layoutPosition < spanCount) { // top edge
                    outRect.top = horizontalSpacing
                }
                outRect.bottom = horizontalSpacing // item bottom

                // A nonzero includeEdgeSpacing replaces the outer top and bottom gaps. The side
                // offsets are computed again with the same values.
                if (includeEdgeSpacing != 0) {
                    outRect.right = column * verticalSpacing / spanCount
                    outRect.left =
                        verticalSpacing - (column + 1) * verticalSpacing / spanCount

                    // colum is the number of items in a partly filled last row, or 0 when that row
                    // is full. The layout manager's itemCount includes the headers, so they are
                    // subtracted.
                    var colum = (layoutManager!!.itemCount - headerViewCount) % spanCount
                    if (layoutPosition < spanCount) { // top edge
                        if (isFirst) {
                            outRect.top =
                                includeEdgeSpacing
                        }
                    } else {
                        // When the last row is full, it starts at total minus spanCount; otherwise
                        // it starts at total minus colum. With 2 spans, 7 items give colum 1, so
                        // only position 6 gets the bottom gap, while 8 items give positions 6 and
                        // 7. A single-row grid stays in the top-edge branch and keeps
                        // horizontalSpacing at the bottom.
                        if (colum == 0) {
                            if (layoutPosition >= layoutManager.itemCount - headerViewCount - spanCount) { // item bottom
                                outRect.bottom =
                                    includeEdgeSpacing
                            }
                        } else {
                            if (layoutPosition >= layoutManager.itemCount - headerViewCount - colum) { // item bottom
                                outRect.bottom =
                                    includeEdgeSpacing
                            }
                        }
                    }
                }
            } else {
                // Left-to-right mirror of the RTL branch above, with the same top and bottom
                // rules.
                outRect.left = column * verticalSpacing / spanCount
                outRect.right =
                    verticalSpacing - (column + 1) * verticalSpacing / spanCount
                if (layoutPosition < spanCount) { // top edge
                    outRect.top = horizontalSpacing
                }
                outRect.bottom = horizontalSpacing // item bottom
                if (includeEdgeSpacing != 0) {
                    outRect.left = column * verticalSpacing / spanCount
                    outRect.right =
                        verticalSpacing - (column + 1) * verticalSpacing / spanCount
                    var colum = (layoutManager!!.itemCount - headerViewCount) % spanCount
                    if (layoutPosition < spanCount) { // top edge
                        if (isFirst) {
                            outRect.top =
                                includeEdgeSpacing
                        }
                    } else {
                        if (colum == 0) {
                            if (layoutPosition >= layoutManager.itemCount - headerViewCount - spanCount) { // item bottom
                                outRect.bottom =
                                    includeEdgeSpacing
                            }
                        } else {
                            if (layoutPosition >= layoutManager.itemCount - headerViewCount - colum) { // item bottom
                                outRect.bottom =
                                    includeEdgeSpacing
                            }
                        }
                    }
                }
            }
        } else {
            // Without includeEdge there are no bottom gaps. Every row after the first gets a top
            // gap, and the first row gets none, so the grid has no outer top or bottom margin.
            if (OtherUtils.isRtl()) {
                outRect.right = column * verticalSpacing / spanCount
                outRect.left =
                    verticalSpacing - (column + 1) * verticalSpacing / spanCount
                if (layoutPosition >= spanCount) {
                    outRect.top =
                        if (includeEdgeSpacing == 0) horizontalSpacing else includeEdgeSpacing
                }
            } else {
                outRect.left = column * verticalSpacing / spanCount
                outRect.right =
                    verticalSpacing - (column + 1) * verticalSpacing / spanCount
                if (layoutPosition >= spanCount) {
                    outRect.top =
                        if (includeEdgeSpacing == 0) horizontalSpacing else includeEdgeSpacing
                }
            }
        }

    }

    /**
     * Uses the span count stored by the last getItemOffsets call.
     */
    fun isFirstColumn(pos: Int): Boolean {
        // With span 3, positions 0, 3 and 6 are in the first column.
        return pos % lastSpanCount == 0
    }

    fun isSecondColumn(pos: Int): Boolean {
        // True for the position just after a first-column position: with span 3, positions 1, 4
        // and 7.
        return isFirstColumn(pos - 1)
    }

    /**
     * Returns -1 for any layout manager other than GridLayoutManager.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        var spanCount = -1
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }
}
