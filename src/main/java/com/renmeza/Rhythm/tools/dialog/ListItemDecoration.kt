package com.renmeza.Rhythm.tools.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.ScreenUtil

/**
 * The gap below each row of comment tags.
 */
class ListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = ScreenUtil.dp2px(10)
    }
}
