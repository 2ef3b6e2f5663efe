package com.renmeza.Rhythm.ui.avchat.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.dp

/**
 * 1v1 列表的间距：网格中的用户卡片之间各留 space，占满一行的条目（banner）不留间距。
 */
class AvChatItemDecoration(private val space: Int = 8.dp) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = layoutManager.spanCount
        // Full-width rows such as the banner keep their own margins.
        if (params.spanSize >= spanCount) return
        val column = params.spanIndex
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        outRect.bottom = space
    }
}
