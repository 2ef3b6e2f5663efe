/*
 * Reports itself as always focused, so a marquee-ellipsized text keeps scrolling without holding
 * real focus.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 跑马灯
 */
class PRhAlwaysMarqueeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : AppCompatTextView(context, attrs, defStyleAttr){
    private var TEXT_DIRECTION = TEXT_DIRECTION_RTL
    private var LAYOUT_DIRECTION = LAYOUT_DIRECTION_RTL
    override fun isFocused(): Boolean {
        // 始终返回true，让文字始终滚动
        return true
    }
}
