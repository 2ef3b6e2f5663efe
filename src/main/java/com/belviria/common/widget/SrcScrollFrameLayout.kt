package com.belviria.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 背景图循环滚动的 FrameLayout(登录页背景)。图片按另一方向铺满后首尾相接地一直滚动
 */
class SrcScrollFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var drawable: Drawable? = null
    private var orientation = HORIZONTAL
    private var offset = 0f
    private var lastFrameTime = 0L
    private val speed = SPEED_DP_PER_SECOND * resources.displayMetrics.density

    init {
        setWillNotDraw(false)
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
        offset = 0f
        lastFrameTime = 0L
        invalidate()
    }

    /**
     * 0 横向滚动，1 纵向滚动
     */
    fun setScrollOrientation(orientation: Int) {
        this.orientation = orientation
        offset = 0f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val now = SystemClock.uptimeMillis()
        if (lastFrameTime != 0L) offset += speed * (now - lastFrameTime) / 1000f
        lastFrameTime = now
        if (orientation == HORIZONTAL) {
            val tileWidth = (d.intrinsicWidth * height.toFloat() / d.intrinsicHeight).toInt().coerceAtLeast(1)
            offset %= tileWidth
            var left = -offset.toInt()
            while (left < width) {
                d.setBounds(left, 0, left + tileWidth, height)
                d.draw(canvas)
                left += tileWidth
            }
        } else {
            val tileHeight = (d.intrinsicHeight * width.toFloat() / d.intrinsicWidth).toInt().coerceAtLeast(1)
            offset %= tileHeight
            var top = -offset.toInt()
            while (top < height) {
                d.setBounds(0, top, width, top + tileHeight)
                d.draw(canvas)
                top += tileHeight
            }
        }
        if (isShown) postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastFrameTime = 0L
    }

    companion object {
        private const val HORIZONTAL = 0
        private const val SPEED_DP_PER_SECOND = 20f
    }
}
