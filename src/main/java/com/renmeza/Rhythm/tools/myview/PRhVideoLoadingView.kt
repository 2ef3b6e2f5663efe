/*
 * Draws a white horizontal line centred in the view whose length repeatedly grows from 20% to 100%
 * of the width, driven by an endlessly repeating ValueAnimator. Attaching while visible, or
 * becoming visible, starts the animation, and any other visibility cancels it. Detaching throws
 * the animator away, so start builds a new one next time.
 */
package com.renmeza.Rhythm.tools.myview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class PRhVideoLoadingView(context: Context,attr: AttributeSet?) : View(context,attr) {
    private val paint by lazy {
        Paint().apply {
            color = Color.parseColor("#ffffff")
            strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1.5f,context.resources.displayMetrics)
        }
    }
    /**
     * Holds a value from 10 to 50, written by the animator. It is the percentage of the width on
     * each side of the centre.
     */
    private var progress = 0
    private var animator: ValueAnimator? =null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {//当视图依附到父视图的时候，绘制在界面上显示，则播放
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With a width of 200 and progress 30, total is 2 and the line runs from x=40 to x=160.
        val total = width/100f
        val stopX = width/2f -(total*progress)
        val bottomX = width/2f +(total*progress)
        canvas.drawLine(stopX,height/2f,bottomX,height/2f,paint)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {//当视图设置可见的时候，并且绘制在界面上显示，则播放
            start()
        } else {
            // Cancelling keeps the animator, so progress stays at its last value until start runs
            // it again.
            stop()
        }
    }

    fun start() {
        if(animator == null) {
            // Runs from 10 to 50 in 500 ms, then restarts from 10, so the line jumps back to short
            // on each cycle.
            animator = ValueAnimator.ofInt(10,50).apply {
                repeatCount = ValueAnimator.INFINITE
                duration = 500
                addUpdateListener {
                    progress = it.animatedValue as Int
                    invalidate()
                }
            }
        }
        // Attaching and setVisibility can both call start, and this check stops a running
        // animation from restarting.
        if (animator?.isRunning == true) return
        animator?.start()
    }

    fun stop() {
        animator?.cancel()
    }
}
