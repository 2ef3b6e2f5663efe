/*
 * Draws outlined text by rendering the text twice with StaticLayout: first with a stroke paint
 * carrying the outline colour, width and the view's shadow, then with a fill paint on top. The
 * stroke colour and width come from styled attributes read once at construction. initPaint copies
 * the text size and typeface into both paints at that time. Afterwards, only setTextColor,
 * setTypeface and setStrokeColor update the paints. onDraw replaces the TextView's own text
 * drawing and builds both layouts on every frame.
 */
package com.belviria.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.TintTypedArray
import app.res.AttrResources

class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /**
     * Property initializers run after the superclass constructor, so this default is the text
     * colour that constructor already resolved.
     */
    private var mStrokeColor: Int = currentTextColor
    /**
     * Default outline width of 0.7dp, converted with system display metrics; at density 2 that is
     * 1.4px.
     */
    private var mStrokeWidth: Float = getDp(0.7f)

    private var textPaint: TextPaint? = null
    private var strokePaint: TextPaint? = null

    init {
        initAttrs(attrs)
        initPaint()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private fun getDp(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * TintTypedArray is a restricted AppCompat API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun initAttrs(attrs: AttributeSet?) {
        val typedArray =
            TintTypedArray.obtainStyledAttributes(context, attrs, AttrResources.StrokeTextView)
        mStrokeColor =
            typedArray.getColor(
                AttrResources.StrokeTextView_strokeColor,
                mStrokeColor
            )
        mStrokeWidth =
            typedArray.getDimension(
                AttrResources.StrokeTextView_strokeWidth,
                mStrokeWidth
            )
        // The typed array must be recycled after reading, and it is not used past this point.
        typedArray.recycle()
    }

    private fun initPaint() {
        textPaint = TextPaint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = currentTextColor
            textSize = this@StrokeTextView.textSize
            typeface = this@StrokeTextView.typeface
        }
        strokePaint = TextPaint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mStrokeWidth
            color = mStrokeColor
            textSize = this@StrokeTextView.textSize
            typeface = this@StrokeTextView.typeface
        }
    }

    /**
     * super.onDraw is not called, so only the two layouts below appear.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        textPaint?.let {
            // Lines wrap to the width inside the horizontal padding.
            val layoutWidth = width - paddingStart - paddingEnd

            // On API 23+ the builder also applies ellipsize and maxLines; the older constructor
            // below does neither.
            val staticLayout =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StaticLayout.Builder.obtain(
                        text,
                        0,
                        text.length,
                        it,
                        layoutWidth
                    )
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setLineSpacing(0f, 1f)
                        .setIncludePad(false)
                        .setEllipsize(ellipsize)
                        .setMaxLines(maxLines)
                        .build()
                } else {
                    @Suppress("DEPRECATION")
                    StaticLayout(
                        text, it, layoutWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                    )
                }

            // Text starts at the top-left padding corner, with no vertical centring from gravity.
            val drawX = paddingStart.toFloat()
            val drawY = paddingTop.toFloat()

            canvas.save()
            canvas.translate(drawX, drawY)

            // The shadow is applied only to the stroke paint, so it sits beneath both layers.
            strokePaint?.let { sPaint ->
                sPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)

                val strokeStaticLayout =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        StaticLayout.Builder.obtain(
                            text.toString(),
                            0,
                            text.length,
                            sPaint,
                            layoutWidth
                        )
                            .setAlignment(Layout.Alignment.ALIGN_CENTER)
                            .setLineSpacing(0f, 1f)
                            .setIncludePad(false)
                            .setEllipsize(ellipsize)
                            .setMaxLines(maxLines)
                            .build()
                    } else {
                        @Suppress("DEPRECATION")
                        StaticLayout(
                            text.toString(),
                            sPaint,
                            layoutWidth,
                            Layout.Alignment.ALIGN_CENTER,
                            1f,
                            0f,
                            false
                        )
                    }
                // The stroke is drawn first, so the fill covers the inner half of the outline and
                // leaves a ring around each glyph.
                strokeStaticLayout.draw(canvas)
            }

            staticLayout.draw(canvas)
            // Undoes the padding translate so later drawing on this canvas is unaffected.
            canvas.restore()
        }
    }

    /**
     * strokeWidth is in dp, for example 2 becomes 2 × density px. The mStrokeWidth field is left
     * unchanged.
     */
    fun setStrokeColor(color: Int, strokeWidth: Float) {
        strokePaint?.color = color
        strokePaint?.strokeWidth = getDp(strokeWidth)
        invalidate()
    }

    /**
     * The paints are null while the superclass constructor runs, which is why access is null-safe
     * here and in setTypeface.
     */
    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        textPaint?.color = color
        invalidate()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        textPaint?.typeface = tf
        strokePaint?.typeface = tf
        invalidate()
    }
}
