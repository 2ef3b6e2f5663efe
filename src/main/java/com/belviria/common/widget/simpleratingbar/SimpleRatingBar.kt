package com.belviria.common.widget.simpleratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 五星评分，点击或滑动选择整颗星
 */
class SimpleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val starCount = 5
    private val starSpacing = 8f * resources.displayMetrics.density
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDDDDD") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC107") }
    private val starPath = Path()
    private var listener: OnRatingChangedListener? = null

    var rating: Float = 0f
        set(value) {
            val newRating = value.coerceIn(0f, starCount.toFloat())
            if (newRating == field) return
            val oldRating = field
            field = newRating
            invalidate()
            listener?.onRatingChange(oldRating, newRating)
        }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener?) {
        this.listener = listener
    }

    private fun starSize(): Float {
        val byWidth = (width - paddingLeft - paddingRight - starSpacing * (starCount - 1)) / starCount
        val byHeight = (height - paddingTop - paddingBottom).toFloat()
        return min(byWidth, byHeight).coerceAtLeast(0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultStar = 24f * resources.displayMetrics.density
        val width = (defaultStar * starCount + starSpacing * (starCount - 1)).toInt() + paddingLeft + paddingRight
        val height = defaultStar.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starSize()
        if (size <= 0f) return
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (size + starSpacing)
            buildStar(left, paddingTop.toFloat(), size)
            canvas.drawPath(starPath, if (i < ceil(rating).toInt()) fillPaint else emptyPaint)
        }
    }

    private fun buildStar(left: Float, top: Float, size: Float) {
        val cx = left + size / 2
        val cy = top + size / 2
        val outer = size / 2
        val inner = outer * 0.4f
        starPath.reset()
        for (i in 0 until 10) {
            val radius = if (i % 2 == 0) outer else inner
            val angle = -PI / 2 + i * PI / 5
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (i == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val size = starSize()
                if (size > 0f) {
                    val x = event.x - paddingLeft
                    rating = ceil(x / (size + starSpacing)).coerceIn(0f, starCount.toFloat())
                }
                if (event.action == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
