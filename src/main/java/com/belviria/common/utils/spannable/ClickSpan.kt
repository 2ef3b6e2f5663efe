package com.belviria.common.utils.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 点击区域，不改变文字颜色、不加下划线
 */
class ClickSpan(private val onClick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
