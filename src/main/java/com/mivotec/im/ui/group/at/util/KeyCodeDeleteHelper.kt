/*
 * Deletes a whole AtSpan mention as one unit when the cursor sits right after it, by working on
 * the Spannable's own selection.
 */
package com.mivotec.im.ui.group.at.util

import android.text.Editable
import android.text.Selection
import android.text.Spannable

import span.AtSpan

object KeyCodeDeleteHelper {
    /**
     * 删除以光标位置结尾的整个@片段；仅当找到该片段且没有选中内容时返回true
     */
    fun onDelDown(text: Spannable): Boolean {
        val start: Int = Selection.getSelectionStart(text)
        val end: Int = Selection.getSelectionEnd(text)
        // Only a mention ending exactly at the selection start counts. For a mention over 3..8
        // with the cursor at 8 it is chosen, but with the cursor at 6 it is not.
        val result = text.getSpans(start, end, AtSpan::class.java).find {
            text.getSpanEnd(it) == start
        }
        result?.let {
            val isNotSelect = start == end
            val spanStart: Int = text.getSpanStart(result)
            val spanEnd: Int = text.getSpanEnd(result)
            Selection.setSelection(text, spanStart, spanEnd)
            (text as Editable).delete(spanStart, spanEnd)
            return isNotSelect
        }
        return false
    }
}
