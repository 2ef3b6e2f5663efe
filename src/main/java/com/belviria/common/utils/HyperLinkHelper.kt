/*
 * Turns URL-like substrings of text into clickable spans that draw in a highlight color and report
 * clicks to a listener. transUrlSpan lets Linkify find matches with REGEX, then replaces each
 * URLSpan with a UrlLinkSpan carrying a normalized URL. The new spans start with no listener, so
 * setClickListener must be called on the result afterwards, or clicks are dropped.
 */
package com.belviria.common.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import androidx.annotation.ColorInt
import java.util.regex.Pattern

object HyperLinkHelper {
    private const val REGEX =
        "(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)"

    private fun formatUrl(url: String): String {
        return if (url.indexOf("http") != 0 && url.indexOf("ftp") != 0 && url.indexOf("file") != 0)
            "https://$url"
        else
            url
    }

    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        with(spanned) {
            val spans = getSpans(0, length, UrlLinkSpan::class.java)
            for (urlLinkSpan in spans) {
                urlLinkSpan.listener = listener
            }
        }
    }

    /**
     *将字符串中的url转换成点击事件
     */
    fun transUrlSpan(text: CharSequence, @ColorInt highColor: Int = 0xff576b95.toInt()): Spannable {
        val spannable = SpannableString.valueOf(text)
        // With an empty scheme prefix, each URLSpan keeps the matched text as its URL, and
        // formatUrl normalizes it below.
        Linkify.addLinks(spannable, Pattern.compile(REGEX), "")
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            ?: //说明没有链接
            return spannable

        for (urlSpan in urlSpans) {
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            // The old span is removed before the new one is set on the same range, so only one
            // clickable span covers each link.
            spannable.removeSpan(urlSpan)

            val urlLinkClickSpan = UrlLinkSpan(formatUrl(url = urlSpan.url), highColor)
            // Text inserted at the link's start joins the span, while text typed at its end does
            // not.
            spannable.setSpan(urlLinkClickSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    class UrlLinkSpan(
        val url: String,
        @ColorInt
        val highColor: Int
    ) : ClickableSpan() {

        var listener: OnClickListener? = null


        override fun onClick(widget: View) {
            listener?.onUrlLinkClick(widget, url)
        }


        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = highColor
            // Only the color is overridden, and the underline that the superclass turns on is
            // switched off.
            ds.isUnderlineText = false
        }

        interface OnClickListener {
            fun onUrlLinkClick(
                widget: View,
                url: String
            )
        }


    }
}
