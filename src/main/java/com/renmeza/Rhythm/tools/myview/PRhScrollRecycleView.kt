/*
 * A RecyclerView that ignores the parent's height limit and measures to the full height of its
 * content, so it can sit inside a scrolling parent.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 在ScrollView 中不显示内容问题
 */
class PRhScrollRecycleView : RecyclerView {
    /**
     * Each constructor force-unwraps the context, so passing null throws.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest size that fits beside the mode bits, with AT_MOST, lets the list take the
        // full height of its content.
        val expandSpec: Int = MeasureSpec.makeMeasureSpec(Int.Companion.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
