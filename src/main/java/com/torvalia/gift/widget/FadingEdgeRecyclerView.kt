/*
 * Fades only the trailing horizontal edge, which is the right side in LTR and the left side in
 * RTL. The top edge never fades, and the bottom keeps RecyclerView's default.
 */
package com.torvalia.gift.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingEdgeRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    /**
     * Read on every call, so a change of layout direction takes effect on the next draw.
     */
    private fun isRtl(): Boolean = layoutDirection == LAYOUT_DIRECTION_RTL

    override fun getLeftFadingEdgeStrength(): Float =
        if (isRtl()) super.getLeftFadingEdgeStrength() else 0f

    override fun getRightFadingEdgeStrength(): Float =
        if (isRtl()) 0f else super.getRightFadingEdgeStrength()

    override fun getTopFadingEdgeStrength(): Float = 0f
}
