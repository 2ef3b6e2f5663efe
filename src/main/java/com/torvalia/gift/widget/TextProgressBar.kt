/*
 * A ProgressBar that paints a percentage label next to the filled end of the bar. setProgressText
 * stores the label " N% ", measures it into textRect and sets the progress. setProgress(String)
 * either jumps to the value or animates it up from 0. onDraw places the label inside the end of
 * the fill, mirrored for RTL, using the isRtl flag captured by the last setter call.
 */
package com.torvalia.gift.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.util.getDp
import kotlin.math.max

class TextProgressBar(context: Context?, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    private val paint = Paint()
    private val textRect = Rect()
    private var text = ""
    private var isRtl = false

    init {
        initView()
    }

    private fun initView() {
        // In the layout editor the paint keeps its defaults, and no typeface is requested from the
        // bridge.
        if (isInEditMode) {
            return
        }
        paint.apply {
            isAntiAlias = true
            color = Color.parseColor("#e6ffffff")
            textSize = 5f.getDp()
            typeface = GiftProvider.bridge.getDDINExpBold()
        }
    }

    private var mLastAnimator: ObjectAnimator? = null

    private fun setProgressdoAnimate(progress: Int) {
        // The animation always starts at 0, not at the current progress. setAutoCancel cancels any
        // other "progress" animator on this view when this one starts.
        val animator: ObjectAnimator = ObjectAnimator.ofInt(this, "progress", 0, progress)
        animator.apply {
            setAutoCancel(true)
            duration = 500
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so the reference is
                    // cleared either way.
                    mLastAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
        // Kept so that a later setProgress call without animate can cancel this run.
        mLastAnimator = animator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (text.isBlank()) {
            return
        }
        val x = if (isRtl) {
            // Suppose width is 200, the text is 30 wide and 4f.getDp() is 8. In LTR at 50%, x =
            // 100 - 38 = 62; at 10%, 20 - 38 is clamped to 0. In RTL the fill grows from the
            // right. At 50%, x = 200 - 100 plus 2.getDp(); when the fill is 38 or narrower, the
            // label is pinned at 162.
            if (width * (progress / 100f) <= (textRect.width() + 4f.getDp())) {
                (width - (textRect.width() + 4f.getDp()))
            } else {
                (width - width * (progress / 100f)) + 2.getDp()
            }
        } else {
            max(0f, (width * (progress / 100f)) - (textRect.width() + 4f.getDp()))
        }
        // textRect's top is negative relative to the baseline, so subtracting its centerY centres
        // the glyphs vertically.
        val y = height / 2f - textRect.centerY()
        canvas.drawText(text, x, y, paint)
    }

    fun setProgress(progress: String, animate: Boolean = false) {
        isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        if (animate) {
            // The string is parsed as a double and truncated, so "42.9" becomes 42; non-numeric
            // text throws NumberFormatException.
            setProgressdoAnimate(progress.toDouble().toInt())
        } else {
            if (mLastAnimator != null) {
                mLastAnimator!!.cancel()
            }
            mLastAnimator = null
            setProgress(progress.toDouble().toInt())
        }
    }

    fun setProgressText(progress: String) {
        isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        text = " $progress% "
        paint.getTextBounds(text, 0, text.length, textRect)
        // Calls ProgressBar's Int overload directly, so the label and the progress change together
        // without animation.
        setProgress(progress.toDouble().toInt())
    }
}
