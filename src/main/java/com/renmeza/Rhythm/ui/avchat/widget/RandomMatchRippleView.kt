/*
 * Draws a translucent pill-shaped bar filled with a vertical two-color gradient and makes it
 * breathe by scaling its height and width about the view center. setStyle picks the colors and
 * passes them to setColors. onSizeChanged rebuilds the gradient with the same colors once the real
 * height is known. startAnimation runs two independent ping-pong pairs of ValueAnimators, one for
 * the vertical factor and one for the horizontal. Each update writes a field that onDraw reads
 * after invalidate. stopAnimation detaches the listeners that chain each pair and cancels all four
 * animators, and startAnimation calls it first so the loops can restart cleanly.
 */
package com.renmeza.Rhythm.ui.avchat.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class RandomMatchRippleView : View {

    private val paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    private var linearGradient: LinearGradient? = null
    private var gradientStartColor = 0
    private var gradientEndColor = 0

    /**
     * Vertical scale factor, animated between 0.7 and 1; onDraw also derives the corner radius
     * from it.
     */
    private var scale = 1f
    /**
     * Length of each half of a breathing cycle, so one full grow-and-shrink takes 3000 ms.
     */
    private var duration = 1500L

    /**
     * animator grows the vertical factor from 0.7 to 1 and animator2 shrinks it back; each one's
     * end listener starts the other.
     */
    private var animator: ValueAnimator? = null
    private var animator2: ValueAnimator? = null

    /**
     * Same pairing for the horizontal factor, which moves between 0.88 and 1.
     */
    private var animatorX: ValueAnimator? = null
    private var animator2X: ValueAnimator? = null

    private var drawLeft = 0f
    private var drawRight = 0f
    private var drawTop = 0f
    private var drawBottom = 0f

    /**
     * Horizontal scale factor, read through scaleX(), kept apart from scale so width and height
     * shrink by different amounts.
     */
    private var scaleX = 1f

    private fun scaleX(): Float {
        return scaleX
    }

    /**
     * Height is still 0 here, so the first gradient has zero length until onSizeChanged replaces
     * it.
     */
    constructor(context: Context?) : super(context) {
        setStyle(false)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setStyle(false)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setStyle(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sets the whole view to 40% opacity on every draw.
        alpha = 0.4f
        paint.shader = linearGradient
        // The rectangle stays centered: for width 200 and scaleX 0.88, left is 100 - 88 = 12 and
        // right is 12 + 176 = 188; for height 100 and scale 0.7, top is 15 and bottom 85.
        drawLeft = (width / 2).toFloat() - width * scaleX() / 2
        drawRight = drawLeft + width * scaleX();
        drawTop = (height / 2).toFloat() - height * scale / 2
        drawBottom = drawTop + height * scale
        // Corner radius is half the scaled height, 35 in that example, so the short ends are full
        // semicircles.
        canvas.drawRoundRect(
            drawLeft, drawTop,
            drawRight, drawBottom,
            height / 2f * scale, height / 2f * scale, paint
        )
    }

    /**
     * Re-applies the stored colors so the gradient spans the new height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        setColors(gradientStartColor, gradientEndColor)
    }

    fun setColors(startColor: Int, endColor: Int) {
        paint.color = startColor;
        gradientStartColor = startColor
        gradientEndColor = endColor
        // The gradient runs from startColor at y 0 to endColor at the current view height, is
        // rebuilt whenever the size changes, and is used from the next draw on.
        linearGradient =
            LinearGradient(
                0f, 0f, 0f, height.toFloat(), startColor, endColor,
                Shader.TileMode.CLAMP
            )
    }

    /**
     * true selects one fixed color pair and false the other; both go through setColors, so the
     * gradient is replaced immediately.
     */
    fun setStyle(isFree: Boolean) {

        if (isFree) {
            setColors(Color.parseColor("#02AB19"), Color.parseColor("#70F878"))
        } else {
            setColors(Color.parseColor("#FF3067"), Color.parseColor("#FC9A35"))
        }
    }

    /**
     * Calling stopAnimation first removes listeners attached by an earlier call, so the end
     * listeners added below are never registered twice.
     */
    fun startAnimation() {
        stopAnimation()
        // Animators are built only on the first call and reused afterwards.
        if (animator == null) {

            animator = ValueAnimator.ofFloat(0.7f, 1f)
            animator?.interpolator = LinearInterpolator()
            animator?.duration = duration
            animator?.addUpdateListener {
                scale = it.animatedValue as Float
                invalidate()
            }

            animator2 = ValueAnimator.ofFloat(1f, 0.7f)
            animator2?.interpolator = LinearInterpolator()
            animator2?.duration = duration
            animator2?.addUpdateListener {
                scale = it.animatedValue as Float
                invalidate()
            }

        }

        if (animatorX == null) {

            animatorX = ValueAnimator.ofFloat(0.88f, 1f)
            animatorX?.interpolator = LinearInterpolator()
            animatorX?.duration = duration
            animatorX?.addUpdateListener {
                scaleX = it.animatedValue as Float
                invalidate()
            }

            animator2X = ValueAnimator.ofFloat(1f, 0.88f)
            animator2X?.interpolator = LinearInterpolator()
            animator2X?.duration = duration
            animator2X?.addUpdateListener {
                scaleX = it.animatedValue as Float
                invalidate()
            }
        }


        // Only the growing half of each pair is started here; the listeners attached next keep
        // each pair alternating indefinitely, and adding them after start is enough because they
        // only react to the end.
        animator?.start()
        animatorX?.start()


        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animator2?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator2?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animator?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }


        })

        animatorX?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animator2X?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animator2X?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                animatorX?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }


        })
    }

    /**
     * Listeners are removed before cancel because cancel also fires onAnimationEnd, which would
     * otherwise start the partner animator again. The scale fields keep their last values, so the
     * bar stays at its current size.
     */
    fun stopAnimation() {
        animator?.removeAllListeners()
        animator2?.removeAllListeners()

        animatorX?.removeAllListeners()
        animator2X?.removeAllListeners()

        animator?.cancel()
        animator2?.cancel()

        animatorX?.cancel()
        animator2X?.cancel()

    }
}
