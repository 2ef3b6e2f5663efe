package com.renmeza.Rhythm.tools.myview.tablayout

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * 首页各 tab 页顶部 TabLayout 的样式：选中的 tab 大号粗体，其余常规字号
 */
private const val SELECTED_TEXT_SIZE_SP = 20f
private const val NORMAL_TEXT_SIZE_SP = 16f

/**
 * 给每个 tab 换上显示标题的 TextView，再按选中状态设置样式
 */
fun TabLayout.setTabFlavorStyle() {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: continue
        if (tab.customView !is TextView) {
            tab.customView = TextView(context).apply {
                text = tab.text
                gravity = Gravity.CENTER
            }
        }
    }
    setSelectTabFlavor()
}

/**
 * 按当前选中的 tab 设置字号、粗细和颜色
 */
fun TabLayout.setSelectTabFlavor(isVideo: Boolean = false) {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: continue
        val title = tab.customView as? TextView ?: continue
        val selected = tab.isSelected
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) SELECTED_TEXT_SIZE_SP else NORMAL_TEXT_SIZE_SP)
        title.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        title.setTextColor(
            when {
                selected -> Color.BLACK
                else -> Color.parseColor("#999999")
            }
        )
    }
}

@JvmName("setTabFlavorStyleOf")
fun setTabFlavorStyle(tabLayout: TabLayout) = tabLayout.setTabFlavorStyle()

@JvmName("setSelectTabFlavorOf")
fun setSelectTabFlavor(tabLayout: TabLayout, isVideo: Boolean) = tabLayout.setSelectTabFlavor(isVideo)
