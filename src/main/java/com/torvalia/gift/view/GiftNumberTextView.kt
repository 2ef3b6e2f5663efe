/*
 * Draws a gift count such as "×3" as filled text with an outline, using a font loaded from assets,
 * and plays a short pop animation each time the count is set. The init block sets the typeface
 * before the paint fields are built, so both paints copy it along with the text size. onDraw then
 * paints the outline and the fill with them instead of calling the normal text rendering.
 */
package com.torvalia.gift.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.torvalia.gift.util.dp

class GiftNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "lkfontnew.ttf")
    }

    private val textPaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.color = Color.parseColor("#ff003f")
        textSize = this@GiftNumberTextView.textSize
        typeface = this@GiftNumberTextView.typeface
    }

    private val strokePaint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.STROKE
        strokeWidth = 2f.dp
        this.color = Color.parseColor("#ffd329")
        textSize = this@GiftNumberTextView.textSize
        typeface = this@GiftNumberTextView.typeface
    }

    override fun onDraw(canvas: Canvas) {
        val text = getText().toString()
        // Centers the text horizontally using the outline paint's width; e.g. a 100px view and
        // 40px text give x = 30.
        val x = (width - strokePaint.measureText(text)) / 2
        val y = baseline.toFloat()
        // Outline first, then the fill on top of it
        canvas.drawText(text, x, y, strokePaint)
        canvas.drawText(text, x, y, textPaint)
    }

    fun setNumber(number: Int) {
        // Zero or negative counts hide the view with GONE and keep the old text.
        visibility = if (number > 0) VISIBLE else GONE
        if (number <= 0) {
            return
        }
        setText("×$number")
        animate().run {
            // Cancels any running pop so that rapid calls start again from the current scale; the
            // end action then scales the view back to 1.0.
            cancel()
            scaleX(1.1f)
                .scaleY(1.1f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(50)
                .withEndAction {
                    this.scaleX(1.0f).scaleY(1.0f).start()
                }
                .start()
        }
    }
}
