/*
 * Draws its text as white fill over a thin red outline, centred between the horizontal paddings,
 * in the bold number font. onDraw does not call super, so the TextView's own text colour and
 * gravity are never painted. Both paints copy textSize and typeface only once, when the view is
 * built.
 */
package com.belviria.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.getDp

class NiceNumberTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    /**
     * Runs before the paint initializers below, so both paints pick up this typeface.
     */
    init {
        typeface = FontsUtil.DDINExpBold
    }

    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#ffffff")
        textSize = this@NiceNumberTextView.textSize
        typeface = this@NiceNumberTextView.typeface
    }

    private val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = 0.7f.getDp()
        color = Color.parseColor("#DA0000")
        textSize = this@NiceNumberTextView.textSize
        typeface = this@NiceNumberTextView.typeface
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        // Centres within the padded width. For example, width 100, paddings 10 and 10, and text
        // width 40 give x = 10 + (100 - 20 - 40) / 2 = 30.
        val x = paddingStart + (width - paddingStart - paddingEnd - textPaint.measureText(text)) / 2f
        val y = baseline.toFloat()
        // The outline is drawn first, so the fill then covers the inner half of the stroke.
        canvas.drawText(text, x, y, strokePaint)
        canvas.drawText(text, x, y, textPaint)
    }
}
