/*
 * Lets a GridView sit inside a scrolling parent by measuring its full content height instead of a
 * height limited by the parent's spec.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * GridView 在ScrollView 中不显示内容问题
 */
class PRhScrollGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the grid measures all of its rows.
        val expandSpec: Int = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
