package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单行跑马灯文字：文字超出宽度时一直滚动，不需要获得焦点
 */
class PRhSimpleMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }

    // 跑马灯只在 focused 时滚动，这里始终当作已获得焦点
    override fun isFocused(): Boolean = true
}
