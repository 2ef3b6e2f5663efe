/*
 * Image span that draws a text label over its image. getSize records the measured image width,
 * setText stores the label and paint settings, and draw paints the image through CenterImageSpan
 * and then the label. The label is centred horizontally on the image, shifted by left, and
 * vertically on getCenterY. setText must run before drawing, since draw asserts the text is
 * non-null.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import org.json.JSONObject

class ImageTextSpan : CenterImageSpan {
    /**
     * 绘制Text的文字的大小
     */
    private var textSize = 0f

    /**
     * 绘制Text的文字的颜色
     */
    private var color = 0

    /**
     * 绘制文字的左侧, 用于微调画笔的X轴位置
     */
    private var left = 0

    /**
     * 文字的顶部偏移
     */
    private var top = 0

    /**
     * 绘制文字的字体
     */
    private var font: Typeface? = null

    /**
     * 需要绘制的字符串
     */
    private var text: String? = null


    /**
     * 图片宽度
     */
    private var size = 0

    constructor(context: Context?, bitmap: Bitmap?, verticalAlignment: Int) : super(
        context,
        bitmap,
        verticalAlignment
    )

    constructor(drawable: Drawable?, verticalAlignment: Int) : super(drawable, verticalAlignment)
    constructor(
        context: Context?,
        params: JSONObject?,
        drawable: Drawable?,
        verticalAlignment: Int
    ) : super(context, params, drawable, verticalAlignment)

    /**
     * 传递要绘制的数据
     * @param text          文字字符串
     * @param textSize      文字大小
     * @param color         文字颜色
     * @param left          文字偏移位置, 微调位置
     * @param top           文字顶部偏移
     */
    fun setText(text: String?, textSize: Float, color: Int, left: Int, top: Int) {
        // This overload only stores values and leaves font unchanged, so a font set by the
        // six-argument overload survives a later call here.
        this.text = text
        this.textSize = textSize
        this.color = color
        this.left = left
        this.top = top
    }

    /**
     * 传递要绘制的数据
     * @param text          文字字符串
     * @param textSize      文字大小
     * @param color         文字颜色
     * @param left          文字偏移位置, 微调位置
     * @param top           文字顶部偏移
     */
    fun setText(text: String?, textSize: Float, color: Int, left: Int, top: Int, font: Typeface?) {
        this.text = text
        this.textSize = textSize
        this.color = color
        this.left = left
        this.top = top
        // A null font makes draw fall back to Typeface.DEFAULT_BOLD.
        this.font = font
    }

    /**
     * @param canvas Canvas绘制实例
     * @param x 绘制的起始X坐标
     */
    override fun draw(
        canvas: Canvas,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The image is drawn first, so the label paints over it.
        super.draw(canvas, charSequence, start, end, x, top, y, bottom, paint)
        // The Paint passed in is modified in place and not restored after drawing.
        paint.textSize = textSize
        paint.color = color
        paint.isAntiAlias = true
        if (font != null) {
            paint.typeface = font
        } else {
            paint.typeface = Typeface.DEFAULT_BOLD
        }
        paint.textAlign = Paint.Align.CENTER
        val fontMetrics = paint.fontMetrics
        // With CENTER alignment px is the label's midpoint, e.g. x 10, size 40, left 4 gives 10 +
        // 44/2 = 32, so left moves the label by half its value.
        val px = x + (size + left) / 2.0f
        // Adding half the font height and subtracting its bottom centres the glyph box on
        // getCenterY, e.g. top -20 and bottom 6 give centre + 13 - 6, i.e. 7 below centre.
        val py = getCenterY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText(text!!, px, py, paint)
    }

    /**
     * 获取图片宽度
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Caching the measured width here is what lets draw centre the label; a draw before any
        // getSize uses width 0.
        size = super.getSize(paint, text, start, end, fm)
        return size
    }

}
