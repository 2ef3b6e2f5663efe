package com.norravo.common.model

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * 给文字加阴影的 span；没调用 setShadowLayer 时不画阴影
 */
class ShadowColorSpan : CharacterStyle(), UpdateAppearance {
    private var radius = 0f
    private var dx = 0f
    private var dy = 0f
    private var shadowColor = 0

    fun setShadowLayer(radius: Float, dx: Float, dy: Float, shadowColor: Int) {
        this.radius = radius
        this.dx = dx
        this.dy = dy
        this.shadowColor = shadowColor
    }

    override fun updateDrawState(tp: TextPaint) {
        if (radius > 0f) {
            tp.setShadowLayer(radius, dx, dy, shadowColor)
        }
    }
}
