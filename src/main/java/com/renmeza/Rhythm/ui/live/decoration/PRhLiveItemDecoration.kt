package com.renmeza.Rhythm.ui.live.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.dp

/**
 * 直播列表两列网格的间距：房间卡片之间留 space，占满一行的 banner 和任务条不留。
 */
class PRhLiveItemDecoration(private val space: Int = 6.dp) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = layoutManager.spanCount
        if (params.spanSize >= spanCount) return
        val column = params.spanIndex
        // Equal shares of the gap keep both columns the same width.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
