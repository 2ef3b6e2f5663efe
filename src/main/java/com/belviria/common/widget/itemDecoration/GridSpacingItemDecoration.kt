package com.belviria.common.widget.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 网格间距，列数从 LayoutManager 取
 * @param horizontalSpacing 列间距
 * @param verticalSpacing 行间距
 * @param includeEdge 四周也留出间距
 * @param headerCount 前面不参与网格的项数(头部)
 * @param orientation 网格方向 [RecyclerView.VERTICAL] / [RecyclerView.HORIZONTAL]
 * @param reverse 列从右往左排(RTL)
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean,
    private val headerCount: Int = 0,
    private val orientation: Int = RecyclerView.VERTICAL,
    private val reverse: Boolean = false
) : RecyclerView.ItemDecoration() {

    private fun spanCount(parent: RecyclerView): Int {
        return when (val lm = parent.layoutManager) {
            is GridLayoutManager -> lm.spanCount
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 1
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (adapterPosition == RecyclerView.NO_POSITION || adapterPosition < headerCount) return
        val position = adapterPosition - headerCount
        val spanCount = spanCount(parent).coerceAtLeast(1)
        val column = position % spanCount
        val row = position / spanCount
        // 横向网格时交换行列的间距
        val crossSpacing = if (orientation == RecyclerView.VERTICAL) horizontalSpacing else verticalSpacing
        val mainSpacing = if (orientation == RecyclerView.VERTICAL) verticalSpacing else horizontalSpacing
        val start: Int
        val end: Int
        val top: Int
        val bottom: Int
        if (includeEdge) {
            start = crossSpacing - column * crossSpacing / spanCount
            end = (column + 1) * crossSpacing / spanCount
            top = if (row == 0) mainSpacing else 0
            bottom = mainSpacing
        } else {
            start = column * crossSpacing / spanCount
            end = crossSpacing - (column + 1) * crossSpacing / spanCount
            top = if (row > 0) mainSpacing else 0
            bottom = 0
        }
        val left = if (reverse) end else start
        val right = if (reverse) start else end
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(left, top, right, bottom)
        } else {
            outRect.set(top, left, bottom, right)
        }
    }
}
