/*
 * Vertical RecyclerView that fades its top and bottom edges to transparent and can cap its height.
 * onSizeChanged builds one DST_IN gradient paint per half of the height. draw renders the children
 * into an offscreen layer, then masks each half with its paint. onScrolled sets flags that drop
 * the top mask at the list's start and the bottom mask at its end.
 */
package com.norravo.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class FadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Height cap in pixels, used only when it is positive and smaller than the measured height; 0
     * turns it off.
     */
    var mMaxHeight = 0

    private var paintTop: Paint? = null
    private var paintBottom: Paint? = null
    private var scrolledToTop = false
    private var scrolledToBottom = false
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var spanPixel = 100

    init {
        paintTop = Paint()
        paintTop!!.isAntiAlias = true
        paintTop!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        paintBottom = Paint()
        paintBottom!!.isAntiAlias = true
        paintBottom!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /**
     * Takes effect at the next onSizeChanged, where the gradients are built.
     */
    fun setSpanPixel(spanPixel: Int) {
        this.spanPixel = spanPixel
    }

    override fun draw(c: Canvas) {
        // The layer keeps DST_IN working on this view's own pixels, so the masks cut alpha from
        // the list and not from what lies beneath it.
        c.saveLayer(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), null)
        super.draw(c)
        if (!scrolledToTop) {
            c.drawRect(0f, 0f, mWidth.toFloat(), (mHeight / 2).toFloat(), paintTop!!)
        }
        if (!scrolledToBottom) {
            c.drawRect(0f, (mHeight / 2).toFloat(), mWidth.toFloat(), mHeight.toFloat(), paintBottom!!)
        }
        c.restore()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        val height = measuredHeight
        // For example, mMaxHeight 300 with a measured 500 gives 300, while 600 leaves 500.
        if (mMaxHeight in 1..(height - 1)) {
            setMeasuredDimension(measuredWidth, mMaxHeight)
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Both flags reset on every scroll and at most one is set again, with the top winding when
        // the list cannot scroll either way.
        scrolledToTop = false
        scrolledToBottom = false
        if (!canScrollVertically(-1)) {
            onScrolledToTop()
        } else if (!canScrollVertically(1)) {
            onScrolledToBottom()
        }
    }

    private fun onScrolledToBottom() {
        scrolledToBottom = true
        invalidate()
    }

    private fun onScrolledToTop() {
        scrolledToTop = true
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mHeight = h
        mWidth = w
        // This is the share of each half used for the fade. With spanPixel 100 and h 400 it is
        // 100/200 = 0.5, so alpha rises from 0 at the edge to full halfway to the center.
        val spanRate = spanPixel / (h / 2f)
        val background = LinearGradient(
            0f, 0f, 0f, (mHeight / 2).toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK),
            floatArrayOf(0f, spanRate, 1f), Shader.TileMode.CLAMP
        )
        paintTop!!.setShader(background)

        val backgroundBottom = LinearGradient(
            0f, mHeight.toFloat(), 0f, (mHeight / 2).toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK),
            floatArrayOf(0f, spanRate, 1f), Shader.TileMode.CLAMP
        )
        paintBottom!!.setShader(backgroundBottom)
    }
}
