/*
 * Horizontal RecyclerView that fades its left and right edges using the same layer and DST_IN mask
 * scheme. paintTop and scrolledToTop serve the left (start) edge, and paintBottom and
 * scrolledToBottom serve the right (end) edge. onSizeChanged builds a gradient over each half of
 * the width, and draw applies it after the children are drawn. onScrolled clears the mask at
 * whichever end has been reached.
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

class HorizontalFadingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var paintTop: Paint? = null
    private var paintBottom: Paint? = null
    private var scrolledToTop = false
    private var scrolledToBottom = false
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    init {
        paintTop = Paint()
        paintTop!!.isAntiAlias = true
        paintTop!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        paintBottom = Paint()
        paintBottom!!.isAntiAlias = true
        paintBottom!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    override fun draw(c: Canvas) {
        c.saveLayer(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), null)
        // Exceptions from drawing the children are swallowed, so the masks are still drawn and the
        // saved layer is still restored.
        try {
            super.draw(c)
        } catch (ex: Exception) {
        }
        if (!scrolledToTop) {
            c.drawRect(0f, 0f, (mWidth / 2).toFloat(), mHeight.toFloat(), paintTop!!)
        }
        if (!scrolledToBottom) {
            c.drawRect((mWidth / 2).toFloat(), 0f, mWidth.toFloat(), mHeight.toFloat(), paintBottom!!)
        }
        c.restore()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        scrolledToTop = false
        scrolledToBottom = false
        // At the start, only the left mask is dropped; otherwise, at the end, only the right one
        // is.
        if (!canScrollHorizontally(-1)) {
            onScrolledToTop()
        } else if (!canScrollHorizontally(1)) {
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
        // The fade covers the outer 20% of each half. With width 500, alpha goes from 0 at x=0 to
        // full at x=50, and mirrors this from x=500 to x=450.
        val background = LinearGradient(
            0f, 0f, (mWidth / 2).toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK),
            floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP
        )
        paintTop!!.setShader(background)

        val backgroundBottom = LinearGradient(
            mWidth.toFloat(), 0f, (mWidth / 2).toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, Color.BLACK, Color.BLACK),
            floatArrayOf(0f, 0.2f, 1f), Shader.TileMode.CLAMP
        )
        paintBottom!!.setShader(backgroundBottom)
    }
}
