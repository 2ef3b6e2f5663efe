package com.renmeza.Rhythm.tools.dialog

import android.graphics.Paint
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.utils.TranslateResource

/**
 * Sizes the comment tags by their text: the grid has one span per pixel of the row, and a tag
 * takes its measured text width plus its side padding and the gap after it (at most a full row).
 */
class ListSpanSizeLookup(
    private val paint: Paint,
    private val dialog: AVCommentDialog,
    private val lineSize: Int,
    private val topBottomSize: Int,
    private val maxWidth: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val bean = dialog.avEvaluationAdapter.data.getOrNull(position) ?: return maxWidth
        val textWidth = paint.measureText(TranslateResource.getStringResources(bean.content)).toInt()
        return (textWidth + topBottomSize * 2 + lineSize).coerceIn(1, maxWidth)
    }
}
