package com.belviria.common.utils.spannable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.belviria.common.utils.ImageLoader

/**
 * 和文字垂直居中的网络图片(也可以是资源 id)，图片加载完后刷新所在的 TextView
 * @param with 加载图片用的页面/Context；是 TextView 时就是要刷新的那个
 */
class ImageGlideSpan(
    private val with: Any,
    private val url: Any,
    private val width: Int,
    private val height: Int
) : ReplacementSpan() {

    private var margin = 0
    private var drawable: Drawable? = null
    private var textView: TextView? = null
    private var loading = false

    init {
        (with as? TextView)?.let { withView(it) }
    }

    fun margin(margin: Int) = apply { this.margin = margin }

    /**
     * 图片显示在这个 TextView 里，加载完后刷新它
     */
    fun withView(view: TextView) {
        textView = view
        if (drawable == null && !loading) {
            loading = true
            ImageLoader.loadImage(with, url) { result ->
                loading = false
                drawable = result
                textView?.invalidate()
            }
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            if (height > fontHeight) {
                val center = fontMetrics.ascent + fontHeight / 2
                fm.ascent = center - height / 2
                fm.top = fm.ascent
                fm.descent = center + height / 2
                fm.bottom = fm.descent
            }
        }
        return width + margin * 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable ?: return
        val fontMetrics = paint.fontMetricsInt
        val centerY = y + (fontMetrics.descent + fontMetrics.ascent) / 2
        val left = (x + margin).toInt()
        val imageTop = centerY - height / 2
        d.setBounds(left, imageTop, left + width, imageTop + height)
        d.draw(canvas)
    }
}
