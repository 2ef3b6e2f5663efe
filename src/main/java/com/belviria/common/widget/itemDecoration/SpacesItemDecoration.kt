package com.belviria.common.widget.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 线性列表的间距
 * @param crossSpace 垂直于滚动方向两边的间距
 * @param space 相邻两项之间的间距
 * @param includeEdge 第一项前、最后一项后也留出 [space]
 * @param isHorizontal 横向列表
 */
class SpacesItemDecoration @JvmOverloads constructor(
    private val crossSpace: Int,
    private val space: Int,
    private val includeEdge: Boolean,
    private val isHorizontal: Boolean = false
) : RecyclerView.ItemDecoration() {

    constructor(space: Int, includeEdge: Boolean) : this(0, space, includeEdge, false)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) (if (includeEdge) space else 0) else space
        val after = if (position == count - 1 && includeEdge) space else 0
        if (isHorizontal) {
            outRect.set(before, crossSpace, after, crossSpace)
        } else {
            outRect.set(crossSpace, before, crossSpace, after)
        }
    }
}
