package com.belviria.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * 旋转的渐变边框：放在头像后面，比头像大一圈，露出来的部分就是边框。
 * 颜色全为 0 时不画
 */
class BorderGradientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * 旋转速度，度/秒
     */
    var speed = 0

    /**
     * 圆形；否则是圆角矩形
     */
    var isCircle = false

    private var colors: IntArray? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderMatrix = Matrix()
    private val rect = RectF()
    private var angle = 0f
    private var lastFrameTime = 0L

    fun setColorList(colorList: IntArray?) {
        colors = colorList?.takeIf { list -> list.any { it != 0 } }
        paint.shader = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val list = colors ?: return
        if (width == 0 || height == 0) return
        val cx = width / 2f
        val cy = height / 2f
        if (paint.shader == null) {
            // 首尾颜色相同，旋转时没有接缝
            paint.shader = SweepGradient(cx, cy, list + list[0], null)
        }
        val now = SystemClock.uptimeMillis()
        if (lastFrameTime != 0L) angle = (angle + speed * (now - lastFrameTime) / 1000f) % 360f
        lastFrameTime = now
        shaderMatrix.setRotate(angle, cx, cy)
        paint.shader.setLocalMatrix(shaderMatrix)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (isCircle) {
            canvas.drawOval(rect, paint)
        } else {
            val radius = minOf(width, height) / 4f
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        if (speed != 0 && isShown) postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastFrameTime = 0L
    }
}
