/*
 * Image span that draws its drawable centred vertically on the text line. getSize reshapes the
 * line's font metrics around the line centre so the image fits. draw translates the canvas to that
 * same centre and records it in centerY, which getCenterY exposes.
 */
package com.norravo.common.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference
import org.json.JSONObject

open class CenterImageSpan : ClickableImageSpan {

    private var context: Context? = null
    private var params: JSONObject? = null
    /**
     * Holds the drawable weakly, so getCachedDrawable reuses it until it is collected and then
     * fetches it again.
     */
    private var mDrawableRef: WeakReference<Drawable>? = null

    fun getCenterY(): Float{
        return centerY
    }
    
    /**
     * Set on every draw; it stays 0 until the span has been drawn once.
     */
    private var centerY = 0f

    constructor(context: Context?, bitmap: Bitmap?, verticalAlignment: Int) : super(context, bitmap, verticalAlignment) {}
    constructor(drawable: Drawable?, verticalAlignment: Int) : super(drawable, verticalAlignment) {}
    constructor(context: Context?, params: JSONObject?, drawable: Drawable?, verticalAlignment: Int) : super(drawable, verticalAlignment) {
        this.context = context
        this.params = params
    }

    private fun getCachedDrawable(): Drawable? {
        var drawable: Drawable? = null
        if (mDrawableRef != null) {
            drawable = mDrawableRef!!.get()
        }
        if (drawable == null) {
            drawable = this.drawable
            mDrawableRef = WeakReference(drawable)
        }
        return drawable
    }

    override fun onClick(widget: View?) {
    }

    /**
     * With baseline y=100, ascent -30 and descent 10, the text centre is 100+10-20=90. A
     * 24-pixel-high drawable is then translated to 78 and spans 78 to 102. Exceptions while
     * drawing are printed, not thrown.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        try {
            val drawable = getCachedDrawable()
            canvas.let {
                var b = drawable
                if (b != null) {
                    it.save()
                    val fm = paint.fontMetrics
                    centerY = y + fm.descent - (fm.descent - fm.ascent) / 2
                    val transY = centerY - (b.bounds.bottom - b.bounds.top) / 2f
                    it.translate(x, transY)
                    b.draw(canvas)
                    it.restore()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The same example relative to the baseline: the centre is -30+20=-10, so a 24-pixel drawable
     * sets ascent and top to -22 and descent and bottom to 2. The returned width is the bounds'
     * right edge, or 0 when there is no drawable.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        var rect = drawable?.bounds

        if (rect != null) {
            if (fm != null) {
                val pfm: Paint.FontMetrics = paint.fontMetrics
                val fontHeight = pfm.descent - pfm.ascent
                val drHeight = rect.bottom - rect.top
                val centerY = pfm.ascent + fontHeight / 2

                fm.ascent = (centerY - drHeight / 2f).toInt()
                fm.top = fm.ascent
                fm.bottom = (centerY + drHeight / 2f).toInt()
                fm.descent = fm.bottom
            }
            return rect.right
        }
        return 0
    }
}
