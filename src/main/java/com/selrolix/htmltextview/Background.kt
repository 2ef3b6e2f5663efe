package com.selrolix.htmltextview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.LineBackgroundSpan

/**
 * Background of a tag: a color ("background-color" / "bgcolor") or an image ("background" /
 * "background-image", loaded through the [ResourcesProvider]), with the tag's padding and margin.
 */
class Background(attrs: MutableMap<String, String>) {

    var color: Int? = null
    var src: String? = null
    val padding: Rect = Util.toNaturalRect(Util.getPadding(attrs))
    val margin: Rect = Util.toNaturalRect(Util.getMargin(attrs))

    init {
        val css = Style.parseCss(attrs["style"])
        (css["background-color"] ?: attrs["bgcolor"])?.let { color = Style.parseColor(it) }
        src = (css["background-image"] ?: css["background"] ?: attrs["background"])
            ?.removePrefix("url(")?.removeSuffix(")")?.trim('\'', '"', ' ')
            ?.takeIf { it.isNotEmpty() && !it.startsWith("#") }
    }

    fun apply(output: Spannable, start: Int, end: Int, target: HTMLTextView, provider: ResourcesProvider?) {
        if (start >= end) return
        color?.let { output.setSpan(BackgroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        val image = src ?: return
        val span = ImageBackgroundSpan(target, start, end, padding)
        output.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        provider?.getImageDrawable(target, image) { drawable ->
            span.drawable = drawable
            target.invalidate()
        }
    }

    /**
     * Draws the loaded image behind the part of each line the range covers, the height of the
     * line without its extra spacing, widened by the padding.
     */
    private class ImageBackgroundSpan(
        val target: HTMLTextView,
        val start: Int,
        val end: Int,
        val padding: Rect
    ) : LineBackgroundSpan {
        var drawable: Drawable? = null

        override fun drawBackground(
            canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, lineStart: Int, lineEnd: Int, lineNumber: Int
        ) {
            val d = drawable ?: return
            val layout = target.layout ?: return
            val from = maxOf(start, lineStart)
            val to = minOf(end, lineEnd)
            if (from >= to) return
            val x1 = layout.getPrimaryHorizontal(from).toInt() - padding.left
            val x2 = layout.getPrimaryHorizontal(to).toInt().let { if (it <= x1) right else it } + padding.right
            val height = Util.getCurrentLineHeight(target, top, bottom)
            d.setBounds(x1, top - padding.top, x2, top + height + padding.bottom)
            d.draw(canvas)
        }
    }
}
