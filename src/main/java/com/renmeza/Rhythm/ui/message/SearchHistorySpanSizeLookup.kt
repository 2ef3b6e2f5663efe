/*
 * Gives each grid item a span size equal to its search-history text width in pixels plus padding,
 * capped at spanCount.
 */
package com.renmeza.Rhythm.ui.message

import android.graphics.Paint
import androidx.recyclerview.widget.GridLayoutManager

class SearchHistorySpanSizeLookup(
    private val mPaint: Paint,
    private val fca: PRhSearchMessageActivity,
    private val padding: Int,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val w = mPaint.measureText(fca.searchHistoryAdapter.data[position]).toInt() + padding
        // Text width 50 plus padding 10 gives 60, which is capped to 40 when spanCount is 40.
        return if (w > spanCount) spanCount else w
    }
}
