package com.selrolix.htmltextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that shows a small HTML dialect: b/strong, i/em, u, s/strike/del, br, p/div, img, and
 * any tag with a "style" (color, font-size, font-family, font-weight, font-style,
 * text-decoration, background-color, background-image), "color"/"size"/"face", "bgcolor",
 * padding/margin and an "onclick" or "href" payload. A click on a tag with a payload goes to the
 * listener set with [setOnClickListener] (view, payload). Images, emotions and fonts come from
 * the app's [ResourcesProvider].
 */
class HTMLTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var htmlClickListener: ((View, String) -> Unit)? = null
    private var pressedSpan: ClickSpan? = null

    init {
        Util.init(context)
    }

    /**
     * Listener for clicks on tags that carry a payload; it gets this view and the payload text.
     */
    fun setOnClickListener(listener: (view: View, data: String) -> Unit) {
        htmlClickListener = listener
    }

    /**
     * A String is parsed as HTML; any other CharSequence is shown as it is.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text is String && text.contains('<')) {
            super.setText(parse(text), BufferType.SPANNABLE)
        } else {
            super.setText(text, type)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = htmlClickListener
        val spannable = text as? Spannable
        if (listener != null && spannable != null && layout != null) {
            val spans = Util.getEventSpan(this, spannable, event.x, event.y, ClickSpan::class.java)
            val span = spans?.firstOrNull()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressedSpan = span
                    if (span != null) return true
                }
                MotionEvent.ACTION_UP -> {
                    val pressed = pressedSpan
                    pressedSpan = null
                    if (pressed != null && pressed === span) {
                        listener(this, pressed.data)
                        return true
                    }
                }
                MotionEvent.ACTION_CANCEL -> pressedSpan = null
            }
        }
        return super.onTouchEvent(event)
    }

    private class OpenTag(val name: String, val start: Int, val attrs: MutableMap<String, String>)

    private fun parse(html: String): Spanned {
        Util.init(context)
        val out = SpannableStringBuilder()
        val open = ArrayList<OpenTag>()
        var index = 0
        for (match in TAG.findAll(html)) {
            out.append(decodeEntities(html.substring(index, match.range.first)))
            index = match.range.last + 1
            val closing = match.groupValues[1] == "/"
            val name = match.groupValues[2].lowercase()
            val attrs = parseAttrs(match.groupValues[3])
            val selfClosing = match.groupValues[4] == "/"
            when {
                name == "br" -> out.append('\n')
                name == "img" -> if (!closing) appendImage(out, attrs)
                closing -> {
                    val at = open.indexOfLast { it.name == name }
                    if (at >= 0) {
                        while (open.size > at) closeTag(out, open.removeAt(open.size - 1))
                    }
                }
                else -> {
                    if ((name == "p" || name == "div") && out.isNotEmpty() && out.last() != '\n') out.append('\n')
                    val tag = OpenTag(name, out.length, attrs)
                    if (selfClosing) closeTag(out, tag) else open.add(tag)
                }
            }
        }
        out.append(decodeEntities(html.substring(index)))
        while (open.isNotEmpty()) closeTag(out, open.removeAt(open.size - 1))
        return out
    }

    private fun closeTag(out: SpannableStringBuilder, tag: OpenTag) {
        val end = out.length
        val attrs = tag.attrs
        when (tag.name) {
            "b", "strong" -> attrs["style"] = "font-weight: bold;" + (attrs["style"] ?: "")
            "i", "em" -> attrs["style"] = "font-style: italic;" + (attrs["style"] ?: "")
            "u" -> attrs["style"] = "text-decoration: underline;" + (attrs["style"] ?: "")
            "s", "strike", "del" -> attrs["style"] = "text-decoration: line-through;" + (attrs["style"] ?: "")
        }
        Style(attrs).apply(out, tag.start, end, resourcesProvider)
        Background(attrs).apply(out, tag.start, end, this, resourcesProvider)
        (attrs["onclick"] ?: attrs["href"])?.let {
            if (tag.start < end) out.setSpan(ClickSpan(it), tag.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if ((tag.name == "p" || tag.name == "div") && out.isNotEmpty() && out.last() != '\n') out.append('\n')
    }

    private fun appendImage(out: SpannableStringBuilder, attrs: MutableMap<String, String>) {
        val src = attrs["src"] ?: return
        val width = Util.applyDimension(attrs["width"] ?: "", -1)
        val height = Util.applyDimension(attrs["height"] ?: "", -1)
        val holder = DrawableHolder()
        val start = out.length
        out.append(OBJECT_CHAR)
        out.setSpan(ImageSpan(holder), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val onLoaded: (Drawable?) -> Unit = { drawable ->
            if (drawable != null) {
                val w = if (width > 0) width else if (height > 0 && drawable.intrinsicHeight > 0)
                    height * drawable.intrinsicWidth / drawable.intrinsicHeight else drawable.intrinsicWidth
                val h = if (height > 0) height else if (width > 0 && drawable.intrinsicWidth > 0)
                    width * drawable.intrinsicHeight / drawable.intrinsicWidth else drawable.intrinsicHeight
                holder.setInner(drawable, maxOf(w, 0), maxOf(h, 0))
                // A new layout is needed for the image's size to take effect.
                setText(text, BufferType.SPANNABLE)
            }
        }
        val provider = resourcesProvider ?: return
        if (provider.isEmotionDrawable(src)) provider.getEmotionDrawable(src, onLoaded)
        else provider.getImageDrawable(this, src, onLoaded)
    }

    /**
     * Carries the click payload of a tag.
     */
    private class ClickSpan(val data: String)

    /**
     * Placeholder drawn by the image span until the real drawable has loaded.
     */
    private class DrawableHolder : Drawable() {
        private var inner: Drawable? = null

        fun setInner(drawable: Drawable, width: Int, height: Int) {
            drawable.setBounds(0, 0, width, height)
            inner = drawable
            setBounds(0, 0, width, height)
        }

        override fun draw(canvas: Canvas) {
            inner?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            inner?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            inner?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        private const val OBJECT_CHAR = "\uFFFC"

        private val TAG = Regex(
            "<(/?)([a-zA-Z][a-zA-Z0-9_-]*)((?:\\s+[^\\s=>/]+(?:\\s*=\\s*(?:\"[^\"]*\"|'[^']*'|[^\\s>]+))?)*)\\s*(/?)>"
        )
        private val ATTR = Regex("([^\\s=>/]+)(?:\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+)))?")
        private val ENTITY = Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);")

        private var resourcesProvider: ResourcesProvider? = null

        /**
         * One provider serves every HTMLTextView of the process.
         */
        @JvmStatic
        fun setResourcesProvider(provider: ResourcesProvider?) {
            resourcesProvider = provider
        }

        private fun parseAttrs(text: String): MutableMap<String, String> {
            val map = LinkedHashMap<String, String>()
            for (m in ATTR.findAll(text)) {
                val value = m.groups[2]?.value ?: m.groups[3]?.value ?: m.groups[4]?.value ?: ""
                map[m.groupValues[1].lowercase()] = decodeEntities(value)
            }
            return map
        }

        fun decodeEntities(text: String): String {
            if (!text.contains('&')) return text
            return ENTITY.replace(text) { m ->
                val e = m.groupValues[1]
                when {
                    e.startsWith("#x") || e.startsWith("#X") ->
                        e.substring(2).toIntOrNull(16)?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: m.value
                    e.startsWith("#") -> e.substring(1).toIntOrNull()?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: m.value
                    else -> when (e) {
                        "lt" -> "<"
                        "gt" -> ">"
                        "amp" -> "&"
                        "quot" -> "\""
                        "apos" -> "'"
                        "nbsp" -> "\u00A0"
                        else -> m.value
                    }
                }
            }
        }
    }
}
