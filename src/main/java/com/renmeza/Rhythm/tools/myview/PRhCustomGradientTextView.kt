/*
 * Draws text filled with a two-color linear gradient whose colors and direction come from
 * styleable attributes. onDraw renders the text twice: first with the shadow and no shader, then
 * with no shadow and the gradient shader. The gradient spans the full width or height, so its
 * colors stretch with the view's size. setColors swaps in new colors and triggers a redraw.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renmeza.Rhythm.Styleables

class PRhCustomGradientTextView : AppCompatTextView {

    private var mColors: IntArray = IntArray(0)
    private var isHorizontal = false

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context?) : super(context!!) {
        initAttrs(this.context, null)
    }

    /**
     * 获取自定义属性
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val cs = IntArray(2)
        val attrsArray = context.obtainStyledAttributes(attrs, Styleables.CustomGradientTextView)
        // Any value other than "2" gives a horizontal gradient, and that includes a missing
        // attribute (null).
        isHorizontal = "2" != attrsArray.getString(1)
        cs[0] = attrsArray.getColor(0, 0xFFFFFF)
        cs[1] = attrsArray.getColor(2, 0x000000)
        mColors = cs
        attrsArray.recycle()
        // With a shader set, the paint uses only this color's alpha, and opaque white (0xFFFFFFFF)
        // leaves the gradient colors unchanged.
        setTextColor(-0x1)
    }

    override fun onDraw(canvas: Canvas) {
        // First pass draws the shadow without the gradient, second pass draws the gradient text on top
        paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor())
        paint.shader = null
        super.onDraw(canvas)
        paint.clearShadowLayer()
        if (isHorizontal) {
            // The gradient runs from x=0 to the right edge, so a 200px-wide view blends the two
            // colors across 200px.
            paint.shader =
                LinearGradient(
                    0f, 0f, width.toFloat(), 0f, mColors, null, Shader.TileMode.REPEAT
                )
        } else {
            paint.shader =
                LinearGradient(
                    0f, 0f, 0f, height.toFloat(), mColors, null, Shader.TileMode.REPEAT
                )
        }

        super.onDraw(canvas)
    }

    fun setColors(colors: IntArray) {
        // Cloning means later edits to the caller's array don't affect drawing. LinearGradient
        // needs at least two colors here.
        mColors = colors.clone()
        invalidate()
    }
}
