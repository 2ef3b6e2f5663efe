/*
 * Floats each added PKAssistView upward from the bottom centre of this FrameLayout along a
 * randomly bent cubic curve, then removes it. addPKAssistView adds the view at the size it reports
 * and passes it to start. start builds the path and animates X and Y along it for 3 s. It also
 * pops the scale in during the first 300 ms, fades alpha to zero and removes the view when the
 * animation ends.
 */
package com.mivotec.chat.livewidget.view.pk

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.random.Random

class PKAssistLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    /**
     * Read on every animation frame, so setScaleAnim also affects animations already running. When
     * false, scale is left alone and only position and alpha change.
     */
    private var scaleAnim = true

    /**
     * The view's data must be set first, since its width and offset read it. This layout's current
     * size is used at once, so before layout both are 0 and the random offsets collapse to 0.
     */
    fun addPKAssistView(pkAssistView: PKAssistView) {
        addView(pkAssistView, pkAssistView.viewWidth, pkAssistView.viewHeight)
        start(pkAssistView, pkAssistView.viewWidth, pkAssistView.viewHeight, pkAssistView.offset)
    }

    fun setScaleAnim(scaleAnim: Boolean) {
        this.scaleAnim = scaleAnim
    }

    fun start(view: View, viewWidth: Int, viewHeight: Int, offset: Int) {
        val path = Path()
        val width = width
        // Each control point is pushed sideways by a random amount below half the layout width.
        // The parity of the amount picks the side: even goes right of centre, odd goes left.
        val xOffset = if (width > 0) Random.nextInt(width / 2) else 0
        val xOffset2 = if (width > 0) Random.nextInt(width / 2) else 0
        // x is the left edge that centres the view; bottom is the top edge that rests it on the
        // layout's bottom.
        val x = (width - viewWidth) / 2F
        val bottom = height - viewHeight.toFloat()
        var cx = (xOffset * if (xOffset % 2 == 0) 1 else -1).toFloat()
        cx += x
        // The first control point sits two thirds of the way down, the second one third down.
        val cy = bottom / 3 * 2
        var cx2 = (xOffset2 * if (xOffset2 % 2 == 0) 1 else -1).toFloat()
        cx2 += x
        // offset picks the clamping. -1 keeps points inside the layout, flipping negatives to the
        // right. 1 flips overflowing points left and clamps at 0. Any other value leaves the curve
        // unclamped. Example: width 400 and viewWidth 100 give x 150 and a limit of 300. An even
        // draw of 180 gives cx 330; for 1 this becomes 150 - 180 = -30, then 0, and for -1 it
        // becomes 300.
        if (offset != -1) {
            if (offset == 1) {
                if (cx > 0 && cx > width - viewWidth) {
                    cx = x - abs(xOffset)
                }
                if (cx < 0) {
                    cx = 0F
                }
                if (cx2 > 0 && cx2 > width - viewWidth) {
                    cx2 = x - abs(xOffset2)
                }
                if (cx2 < 0) {
                    cx2 = 0F
                }
            }
        } else {
            if (cx < 0) {
                cx = x + abs(xOffset)
            }
            if (cx2 < 0) {
                cx2 = x + abs(xOffset2)
            }
            if (cx > 0 && cx > width - viewWidth) {
                cx = (width - viewWidth).toFloat()
            }
            if (cx2 > 0 && cx2 > width - viewWidth) {
                cx2 = (width - viewWidth).toFloat()
            }
        }
        // Curve the view from the bottom centre up to the top edge
        path.moveTo(x, bottom)
        // The end point shares the second control point's x, so the view leaves through the top at
        // a random horizontal spot.
        path.cubicTo(cx, cy, cx2, bottom / 3, cx2, 0F)
        val animator = ObjectAnimator.ofFloat(view, View.X, View.Y, path)
        animator.apply {
            duration = 3000
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Removal is posted rather than done inside the animator callback, so it runs
                    // on a later pass of the message queue.
                    post { removeView(view) }
                }


                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            // Out of 3000 ms, the first 200 ms (fraction up to 1/15) grows scale from 0.2 to 1.1.
            // The next 100 ms (up to 0.1) eases it to 1.0, after which it stays 1. At 100 ms the
            // fraction is 1/30, giving 0.2 + 0.9 × 0.5 = 0.65.
            addUpdateListener { _ ->
                val scale: Float = if (animator.animatedFraction * 3000 < 200) {
                    scale(animator.animatedFraction.toDouble(), 0.0, 0.06666667014360428, 0.20000000298023224, 1.100000023841858)
                } else if (animator.animatedFraction * 3000 < 300) {
                    scale(animator.animatedFraction.toDouble(), 0.06666667014360428, 0.10000000149011612, 1.100000023841858, 1.0)
                } else {
                    1f
                }

                if (scaleAnim) {
                    view.scaleX = scale
                    view.scaleY = scale
                }
                view.alpha = 1f - animator.animatedFraction

            }
        }.start()
    }

    private fun updatePathPosition(
        measure: PathMeasure,
        anim: ValueAnimator,
        pos: FloatArray,
        view: View,
        floatEvaluator: ValueAnimator
    ) {
        measure.getPosTan(measure.length * anim.animatedFraction, pos, null)
        view.x = pos[0]
        view.y = pos[1]
        val scale: Float = if (anim.animatedFraction * 3000 < 200) {
            scale((anim.animatedFraction.toDouble()), 0.0, 0.06666667014360428, 0.20000000298023224, 1.100000023841858)
        } else if (anim.animatedFraction * 3000 < 300) {
            scale(anim.animatedFraction.toDouble(), 0.06666667014360428, 0.10000000149011612, 1.100000023841858, 1.0)
        } else {
            1f
        }
        if (scaleAnim) {
            view.scaleX = scale
            view.scaleY = scale
        }
        view.alpha = 1f - anim.animatedFraction

    }



    // Linearly maps a from the range [b, c] onto [d, e]
    private fun scale(a: Double, b: Double, c: Double, d: Double, e: Double): Float {
        return (d + (e - d) * ((a - b) / (c - b))).toFloat()
    }

}
