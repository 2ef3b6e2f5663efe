/*
 * Builds rich text by appending or inserting runs that carry spans, with helpers for network
 * images, local drawables and drawable-backed text, plus a TextView property that passes each
 * image span the view before showing the text. Every add helper goes through addText, which notes
 * the current length, appends, then applies all given spans to just that new range. When a click
 * handler is given, the placeholder also gets a ClickSpan, and imageMargin wraps it in "*"
 * characters carrying MarginSpan instead of setting the margin on the image span itself.
 */
package com.belviria.common.utils.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.Px

/**
 * The start offset is taken before appending so the spans cover only the new text, e.g. a builder
 * of length 5 plus "abc" gets spans on 5..8.
 */
fun SpannableStringBuilder.addText(text: CharSequence, vararg spans: Any): SpannableStringBuilder = apply {
    val start = this.length
    this.append(text)
    this.setSpans(start, this.length, *spans)
}

//插入图标
fun SpannableStringBuilder.addImage(
    with: Any,
    url: Any,
    width: Int = 0,
    height: Int = width,
    margin: Int = 0,
    onClick: (() -> Unit)? = null,
): SpannableStringBuilder {
    val span = ImageGlideSpan(with, url, width, height)
    if (onClick == null) {
        this.addText("图", span.margin(margin))
    } else {
        // imageMargin(1, margin) wraps the single placeholder: one "*" goes just before it and one
        // after it at the end.
        this.addText("图", span, ClickSpan(onClick)).imageMargin(1, margin)
    }
    return this
}

//本地图片
fun SpannableStringBuilder.addLocalImage(
    resId: Int,
    margin: Int = 0,
    onClick: (() -> Unit)? = null,
): SpannableStringBuilder {
    val span = ImageCenterSpan(resId)
    if (onClick == null) {
        this.addText("图", span.marginHorizontal(margin))
    } else {
        // Same wrapping as the network image case, with the margin carried by the "*" characters
        // rather than by the image span.
        this.addText("图", span, ClickSpan(onClick)).imageMargin(1, margin)
    }
    return this
}

fun SpannableStringBuilder.addTextImage(
    text: CharSequence,
    @DrawableRes resId: Int,
    @Px height: Int,
    @Px padding: Int,
    spans: Array<Any>,
    onClick: (() -> Unit)? = null,
): SpannableStringBuilder {
    val span = ImageCenterSpan(resId, true)
        .drawableSize(-1, height)
        .paddingHorizontal(padding)
    if (onClick == null) {
        this.addText(text, span, *spans)
    } else {
        this.addText(text, span, ClickSpan(onClick), *spans)
        // Passing text.length lets imageMargin find where the appended text begins, so the "*"
        // pair surrounds the whole run, with zero margin on both sides.
        this.imageMargin(text.length, 0, 0)
    }
    return this
}

/**
 * The first insert counts back textLength from the end; the second uses the length after that
 * insert, so it always lands at the very end. E.g. length 10, textLength 1: "*" at 9, then "*" at
 * 11, giving length 12.
 */
private fun SpannableStringBuilder.imageMargin(textLength: Int, left: Int = 0, right: Int = left) {
    this.insertText(this.length - textLength, "*", MarginSpan(left))
    this.insertText(this.length, "*", MarginSpan(right))
}

/**
 * Exclusive-exclusive flags keep text later inserted right at either edge out of these spans.
 */
private fun SpannableStringBuilder.setSpans(start: Int, end: Int, vararg spans: Any) {
    spans.forEach {
        this.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Spans are set only on the inserted range; text after position shifts right by text.length.
 */
fun SpannableStringBuilder.insertText(position: Int, text: CharSequence, vararg spans: Any):SpannableStringBuilder = apply {
    this.insert(position, text)
    this.setSpans(position, position + text.length, *spans)
}

fun SpannableStringBuilder.insertImage(
    with: Any,
    position: Int,
    url: Any,
    width: Int = 0,
    height: Int = width,
    margin: Int = 0
) = this.insertText(position, "图", ImageGlideSpan(with, url, width, height).margin(margin))

/**
 * Only a Spanned value is scanned, and only ImageGlideSpan instances get withView(this) before the
 * text is assigned; a plain CharSequence is set directly.
 */
var TextView.spannable: CharSequence
    get() = text
    set(value) {
        if (value is Spanned) {
            val spans = value.getSpans(0, value.length, ImageGlideSpan::class.java)
            spans.forEach {
                it.withView(this)
            }
        }
        text = value
    }
