package com.belviria.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * A round gauge filled from the bottom up to [progress] percent, with a sine wave along the top
 * of the fill. Setting progress (clamped to 0..100) redraws it.
 */
class WaveProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80FF5DA2") }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        if (size <= 0f || progress == 0) return
        val radius = size / 2
        val cx = width / 2f
        val cy = height / 2f
        val level = cy + radius - size * progress / 100f
        val amplitude = if (progress >= 100) 0f else size / 20
        path.reset()
        path.moveTo(cx - radius, level)
        var x = 0f
        while (x <= size) {
            path.lineTo(cx - radius + x, level + amplitude * sin(2 * PI * x / size).toFloat())
            x += 2f
        }
        path.lineTo(cx + radius, cy + radius)
        path.lineTo(cx - radius, cy + radius)
        path.close()
        canvas.save()
        val clip = Path().apply { addCircle(cx, cy, radius, Path.Direction.CW) }
        canvas.clipPath(clip)
        canvas.drawPath(path, fillPaint)
        canvas.restore()
    }
}
