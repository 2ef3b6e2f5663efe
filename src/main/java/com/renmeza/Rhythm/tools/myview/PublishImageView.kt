package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 首页底部的发布按钮，只在动态 tab 显示
 */
class PublishImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun show(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }
}
