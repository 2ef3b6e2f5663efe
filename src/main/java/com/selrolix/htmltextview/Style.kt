package com.selrolix.htmltextview

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

/**
 * Text style of a tag, read from its attributes ("color", "size", "face") and from its inline
 * "style" declarations ("color", "font-size", "font-family", "font-weight", "font-style",
 * "text-decoration"). Unset parts leave the text as it is.
 */
class Style(attrs: Map<String, String>) {

    var color: Int? = null
    /** Text size in px, -1 when unset. */
    var fontSize: Int = -1
    var fontFamily: String? = null
    var bold = false
    var italic = false
    var underline = false
    var strike = false

    init {
        val css = parseCss(attrs["style"])
        (css["color"] ?: attrs["color"])?.let { color = parseColor(it) }
        (css["font-size"] ?: attrs["size"])?.let { fontSize = Util.applyDimension(it, -1) }
        fontFamily = css["font-family"] ?: attrs["face"]
        css["font-weight"]?.let { bold = it == "bold" || (it.toIntOrNull() ?: 0) >= 600 }
        italic = css["font-style"] == "italic"
        css["text-decoration"]?.let {
            underline = it.contains("underline")
            strike = it.contains("line-through")
        }
    }

    fun apply(output: Spannable, start: Int, end: Int, provider: ResourcesProvider?) {
        if (start >= end) return
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        color?.let { output.setSpan(ForegroundColorSpan(it), start, end, flag) }
        if (fontSize > 0) output.setSpan(AbsoluteSizeSpan(fontSize), start, end, flag)
        when {
            bold && italic -> output.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, flag)
            bold -> output.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
            italic -> output.setSpan(StyleSpan(Typeface.ITALIC), start, end, flag)
        }
        if (underline) output.setSpan(UnderlineSpan(), start, end, flag)
        if (strike) output.setSpan(StrikethroughSpan(), start, end, flag)
        val family = fontFamily
        if (family != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            provider?.getTypeface(family)?.let { output.setSpan(TypefaceSpan(it), start, end, flag) }
        }
    }

    companion object {

        /** "a: 1; b: 2" to a map of trimmed, lower-case names. */
        fun parseCss(style: String?): Map<String, String> {
            if (style.isNullOrBlank()) return emptyMap()
            val map = HashMap<String, String>()
            for (part in style.split(';')) {
                val i = part.indexOf(':')
                if (i <= 0) continue
                map[part.substring(0, i).trim().lowercase()] = part.substring(i + 1).trim()
            }
            return map
        }

        /** Color.parseColor, plus "#RGB"; null for anything it can't read. */
        fun parseColor(value: String): Int? {
            val v = value.trim()
            val full = if (v.length == 4 && v[0] == '#') {
                "#" + v[1] + v[1] + v[2] + v[2] + v[3] + v[3]
            } else v
            return Util.tryCatchInvoke({ Color.parseColor(full) as Int? }, null)
        }
    }
}
