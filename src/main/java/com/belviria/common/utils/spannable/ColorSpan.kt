package com.belviria.common.utils.spannable

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * 文字颜色，可以直接用 "#RRGGBB"
 */
class ColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color) {
    constructor(color: String) : this(Color.parseColor(color))
}
