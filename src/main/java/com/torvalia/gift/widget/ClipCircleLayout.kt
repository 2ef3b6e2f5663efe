/*
 * Children draw through a circular clip path; onSizeChanged rebuilds the path and dispatchDraw
 * applies it before FrameLayout draws them.
 */
package com.torvalia.gift.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.min

// 将内容裁剪成圆形
class ClipCircleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // Only dispatchDraw is clipped, so the layout's own background, drawn earlier by
        // View.draw, stays rectangular.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The smaller side sets the radius; a 100x60 layout gets a circle of radius 30 centred at
        // (30,30).
        val size = min(w, h)
        val radius = size / 2f
        // Without the reset, each resize would add another circle to the same path.
        clipPath.reset()
        clipPath.addCircle(radius, radius, radius, Path.Direction.CCW)
        clipPath.close()
    }
}
