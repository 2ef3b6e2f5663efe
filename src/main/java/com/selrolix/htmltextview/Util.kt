/*
 * Provides helpers for the HTML view: converting size strings to pixels through the display
 * metrics, resolving margin and padding boxes from attribute maps, finding spans under a touch
 * point, and measuring a line's height. init must run before sizes are converted. metrics is read
 * only inside guarded lambdas, so before init any positive size silently falls back to
 * errorReturn.
 */
package com.selrolix.htmltextview

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.text.Spannable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView

internal object Util {

    /**
     * Guards init so that metrics is assigned once.
     */
    private var isInit = false
    private lateinit var metrics: DisplayMetrics

    // -1 means the value has no known unit suffix and is taken as dp
    private fun getUnit(value: String) =
        when {
            value.endsWith("dp") -> TypedValue.COMPLEX_UNIT_DIP
            value.endsWith("sp") -> TypedValue.COMPLEX_UNIT_SP
            value.endsWith("px") -> TypedValue.COMPLEX_UNIT_PX
            value.endsWith("pt") -> TypedValue.COMPLEX_UNIT_PT
            value.endsWith("in") -> TypedValue.COMPLEX_UNIT_IN
            value.endsWith("mm") -> TypedValue.COMPLEX_UNIT_MM
            else -> -1
        }

    /**
     * Trims the string, reads the unit from its suffix, parses the number in front of it and
     * converts that number to pixels rounded half up. Empty or unparsable input yields
     * errorReturn. For example, "1.3" with no suffix at density 2 is treated as dp: 2.6 + 0.5 =
     * 3.1, which truncates to 3.
     */
    fun applyDimension(value: String, errorReturn: Int): Int {
        val value = value.trim()
        if (value.isEmpty())
            return errorReturn
        else {
            val unit = getUnit(value)
            return if (unit == -1)
                tryCatchInvoke({
                    var f = java.lang.Float.parseFloat(value)
                    // Only positive values are scaled. Zero and negatives pass through unscaled,
                    // so "-1" returns -1, which getMargin and getPadding treat as unset.
                    if (f > 0) f = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, metrics) + 0.5f
                    f.toInt()
                }, errorReturn)
            else {
                val len = value.length
                tryCatchInvoke({
                    // Drops the two-character suffix found by getUnit, so "12sp" parses "12".
                    var f = java.lang.Float.parseFloat(value.substring(0, len - 2))
                    if (f > 0) f = TypedValue.applyDimension(unit, f, metrics) + 0.5f
                    f.toInt()
                }, errorReturn)
            }
        }
    }

    /**
     * Undoes line spacing by dividing the line's pixel height by the view's spacing multiplier,
     * then rounds half up. For example, top 40, bottom 70, lineHeight 20 and multiplier 1.5 give
     * 30 / 1.5 = 20.
     */
    fun getCurrentLineHeight(target: HTMLTextView, top: Int, bottom: Int): Int {
        val rawHeight = bottom - top
        // Estimates the line index from top, assuming every line is lineHeight tall. On the last
        // line the multiplier is taken as 1, because the raw height is used there.
        val lineCount = top / target.lineHeight
        val spacingMultiplier =
            if (lineCount == target.lineCount - 1) 1F else target.lineSpacingMultiplier
        var f = rawHeight / spacingMultiplier
        val i = f.toInt()
        return if (f - i >= 0.5f) i + 1 else i
    }

    /**
     * Maps the touch point into layout coordinates by subtracting total padding and adding scroll,
     * then returns the spans of clazz at the character offset there. Returns null when the point
     * lies outside the drawn text of that line, such as past the end of a short line.
     */
    fun <T> getEventSpan(
        widget: TextView,
        spannable: Spannable,
        eventX: Float,
        eventY: Float,
        clazz: Class<T>
    ): Array<T>? {
        val rect = RectF()
        var x = eventX - widget.totalPaddingLeft
        var y = eventY - widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout = widget.layout
        val i = layout.getLineForVertical(y.toInt())
        val off = layout.getOffsetForHorizontal(i, x)
        rect.left = layout.getLineLeft(i)
        rect.top = layout.getLineTop(i).toFloat()
        rect.right = layout.getLineWidth(i) + rect.left
        rect.bottom = layout.getLineBottom(i).toFloat()
        return when {
            rect.contains(x, y) -> {
                spannable.getSpans(off, off, clazz)
            }
            else -> null
        }
    }

    /**
     * Each side uses its own margin-* value when it resolves to zero or more, otherwise the margin
     * shorthand. Missing keys default to "-1", so a side with neither value set stays -1. For
     * example, margin 4dp with margin-left 0 gives left 0 and the other sides 4dp in pixels.
     */
    fun getMargin(attrs: MutableMap<String, String>): Rect {
        val rect = Rect()
        val margin = applyDimension(attrs["margin"] ?: "-1", -1)
        var leftMargin = applyDimension(attrs["margin-left"] ?: "-1", -1)
        leftMargin = if (leftMargin < 0) margin else leftMargin
        var topMargin = applyDimension(attrs["margin-top"] ?: "-1", -1)
        topMargin = if (topMargin < 0) margin else topMargin
        var rightMargin = applyDimension(attrs["margin-right"] ?: "-1", -1)
        rightMargin = if (rightMargin < 0) margin else rightMargin
        var bottomMargin = applyDimension(attrs["margin-bottom"] ?: "-1", -1)
        bottomMargin = if (bottomMargin < 0) margin else bottomMargin
        rect.set(leftMargin, topMargin, rightMargin, bottomMargin)
        return rect
    }

    /**
     * Uses the same per-side fallback as getMargin, with the padding and padding-* keys.
     */
    fun getPadding(attrs: MutableMap<String, String>): Rect {
        val rect = Rect()
        val padding = applyDimension(attrs["padding"] ?: "-1", -1)
        var leftPadding = applyDimension(attrs["padding-left"] ?: "-1", -1)
        leftPadding = if (leftPadding < 0) padding else leftPadding
        var topPadding = applyDimension(attrs["padding-top"] ?: "-1", -1)
        topPadding = if (topPadding < 0) padding else topPadding
        var rightPadding = applyDimension(attrs["padding-right"] ?: "-1", -1)
        rightPadding = if (rightPadding < 0) padding else rightPadding
        var bottomPadding = applyDimension(attrs["padding-bottom"] ?: "-1", -1)
        bottomPadding = if (bottomPadding < 0) padding else bottomPadding
        rect.set(leftPadding, topPadding, rightPadding, bottomPadding)
        return rect
    }

    /**
     * Caches the display metrics from the first Context only; later calls change nothing.
     */
    fun init(context: Context) {
        if (!isInit) {
            metrics = context.resources.displayMetrics
            isInit = true
        }
    }

    /**
     * Clamps each negative side to 0 in place and returns the same Rect, so unset -1 sides become
     * zero.
     */
    fun toNaturalRect(rect: Rect) = rect.apply {
        left = if (left < 0) 0 else left
        top = if (top < 0) 0 else top
        right = if (right < 0) 0 else right
        bottom = if (bottom < 0) 0 else bottom
    }

    /**
     * Runs runnable and returns errorReturn on any Throwable, Errors included.
     */
    fun <T> tryCatchInvoke(runnable: () -> T, errorReturn: T): T =
        try {
            runnable()
        } catch (e: Throwable) {
            errorReturn
        }

    /**
     * Runs runnable and discards any Throwable it throws.
     */
    fun tryCatchInvoke(runnable: () -> Unit) {
        try {
            runnable()
        } catch (e: Throwable) {
        }
    }

}
