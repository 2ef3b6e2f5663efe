/*
 * A single-line text view whose text scrolls as a marquee without end (repeat limit -1).
 */
package com.torvalia.gift.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
    }

    /**
     * TextView runs its marquee only while focused or selected, so always reporting focus keeps
     * the text scrolling without real focus.
     */
    override fun isFocused(): Boolean {
        return true
    }

    /**
     * Applied on attach, after any XML attributes, so these settings win.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isFocusable = true
        isFocusableInTouchMode = true
        marqueeRepeatLimit = -1
        ellipsize = TextUtils.TruncateAt.MARQUEE
    }


}
