package com.belviria.common.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.belviria.CommonApp

/**
 * 和文字垂直居中的本地图片。[withText] 为 true 时图片作为背景，文字画在图片上(标签)
 */
class ImageCenterSpan(@DrawableRes private val resId: Int, private val withText: Boolean = false) : ReplacementSpan() {

    private var drawableWidth = 0
    private var drawableHeight = 0
    private var padding = 0
    private var margin = 0

    private val drawable: Drawable? by lazy { ContextCompat.getDrawable(CommonApp.application, resId) }

    /**
     * 图片尺寸(px)，0 用原始尺寸，-1 按另一边等比缩放
     */
    fun drawableSize(width: Int, height: Int) = apply {
        drawableWidth = width
        drawableHeight = height
    }

    /**
     * 文字和图片左右边缘的距离(px)
     */
    fun paddingHorizontal(padding: Int) = apply { this.padding = padding }

    /**
     * 图片左右的外边距(px)
     */
    fun marginHorizontal(margin: Int) = apply { this.margin = margin }

    private fun imageHeight(): Int {
        val d = drawable ?: return 0
        return when {
            drawableHeight > 0 -> drawableHeight
            drawableHeight < 0 && drawableWidth > 0 && d.intrinsicWidth > 0 -> drawableWidth * d.intrinsicHeight / d.intrinsicWidth
            else -> d.intrinsicHeight
        }
    }

    private fun imageWidth(paint: Paint, text: CharSequence?, start: Int, end: Int): Int {
        if (withText) return paint.measureText(text ?: "", start, end).toInt() + padding * 2
        val d = drawable ?: return 0
        return when {
            drawableWidth > 0 -> drawableWidth
            drawableWidth < 0 && d.intrinsicHeight > 0 -> imageHeight() * d.intrinsicWidth / d.intrinsicHeight
            else -> d.intrinsicWidth
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val height = imageHeight()
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            if (height > fontHeight) {
                // 图片比文字高时撑开行高，保持居中
                val center = fontMetrics.ascent + fontHeight / 2
                fm.ascent = center - height / 2
                fm.top = fm.ascent
                fm.descent = center + height / 2
                fm.bottom = fm.descent
            }
        }
        return imageWidth(paint, text, start, end) + margin * 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val width = imageWidth(paint, text, start, end)
        val height = imageHeight()
        val fontMetrics = paint.fontMetricsInt
        val centerY = y + (fontMetrics.descent + fontMetrics.ascent) / 2
        val left = (x + margin).toInt()
        val imageTop = centerY - height / 2
        d.setBounds(left, imageTop, left + width, imageTop + height)
        d.draw(canvas)
        if (withText && text != null) {
            canvas.drawText(text, start, end, (left + padding).toFloat(), y.toFloat(), paint)
        }
    }
}
