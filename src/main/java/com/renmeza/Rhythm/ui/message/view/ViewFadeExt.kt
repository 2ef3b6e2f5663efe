package com.renmeza.Rhythm.ui.message.view

import android.view.View

/**
 * 淡入显示或淡出隐藏(隐藏后为 GONE)
 */
fun View.fadeVisibility(visible: Boolean, duration: Long = 200L) {
    animate().cancel()
    if (visible) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).setDuration(duration).start()
    } else {
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}
