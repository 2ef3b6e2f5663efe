package com.torvalia.gift.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The win-message lane of the lucky-gift dialog (gift_dialog_lucky): the common danmaku
 * [com.belviria.common.widget.LaneView], which also reports when its last item has left the lane.
 */
class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : com.belviria.common.widget.LaneView(context, attrs) {

    private var onEmpty: (() -> Unit)? = null

    fun setOnEmpty(action: () -> Unit) {
        onEmpty = action
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (childCount == 0) onEmpty?.invoke()
    }
}
