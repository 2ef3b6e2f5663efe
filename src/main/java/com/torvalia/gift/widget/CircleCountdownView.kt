/*
 * Draws a white ring that empties counterclockwise from the top as a linear ValueAnimator runs
 * sweepAngle from 360 to 0, then fires a callback. onSizeChanged computes the drawing bounds,
 * start drives the animation, and reset, stop and detaching from the window return the ring to
 * full.
 */
package com.torvalia.gift.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible

class CircleCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private fun Float.getDp() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

    private var rectF: RectF? = null
    private val paint = Paint().also {
        it.color = Color.WHITE
        it.isAntiAlias = true
        it.style = Paint.Style.STROKE
        it.strokeCap = Paint.Cap.ROUND
        it.strokeWidth = 3f.getDp()
    }
    private var animator: ValueAnimator? = null
    /**
     * 360 draws a full ring and 0 draws nothing.
     */
    private var sweepAngle = 360f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc starts at 270° (the top), and the negative sweep runs counterclockwise. Nothing
        // is drawn until onSizeChanged has set rectF.
        rectF?.let { canvas.drawArc(it, 270f, -sweepAngle, false, paint) }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the bounds by half the stroke width so the 3dp stroke isn't cut off at the view's
        // edges.
        rectF = RectF(
            paint.strokeWidth / 2f,
            paint.strokeWidth / 2f,
            w - paint.strokeWidth / 2f,
            h - paint.strokeWidth / 2f
        )
    }

    fun reset() {
        // Pauses rather than cancels, so the animator stays referenced until stop or the next
        // start cancels it.
        animator?.pause()
        sweepAngle = 360f
        invalidate()
    }

    fun start(time: Long = 5000, endCallback: () -> Unit) {
        // A view that isn't visible never animates, and its endCallback is never invoked.
        if (!isVisible) {
            return
        }
        stop()
        animator = ValueAnimator.ofFloat(360f, 0f).also {
            it.duration = time
            it.interpolator = LinearInterpolator()
            it.start()
            it.addUpdateListener { anim ->
                sweepAngle = anim.animatedValue as Float
                invalidate()
                // With LinearInterpolator the last frame lands exactly on 0f. The callback
                // therefore runs once, and stop then cancels the animator and sets sweepAngle back
                // to 360 without invalidating.
                if (sweepAngle == 0f) {
                    endCallback.invoke()
                    stop()
                }
            }
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        sweepAngle = 360f
    }

}
