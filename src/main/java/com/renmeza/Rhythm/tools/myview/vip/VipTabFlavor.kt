package com.renmeza.Rhythm.tools.myview.vip

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.getDp
import com.google.android.material.tabs.TabLayout
import com.model.VipPrivilegeBean

/**
 * VIP 特权展示页顶部 TabLayout 的样式：每个 tab 为特权图标加标题，选中的用 icon_on 和白色粗体，其余用 icon_off
 */
private const val SELECTED_TEXT_SIZE_SP = 13f
private const val NORMAL_TEXT_SIZE_SP = 12f

/**
 * 给每个 tab 换上图标和标题，tab 与 data 按位置一一对应，再按选中状态设置样式
 */
fun TabLayout.setVipTabFlavorStyle(data: List<VipPrivilegeBean.PrivilegeInfoBean>) {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: continue
        val item = data.getOrNull(i) ?: continue
        tab.customView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            tag = item
            addView(ImageView(context), LinearLayout.LayoutParams(36.getDp(), 36.getDp()))
            addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
            })
        }
    }
    setVipSelectTabFlavor()
}

/**
 * 按当前选中的 tab 切换图标、字号、粗细和颜色
 */
fun TabLayout.setVipSelectTabFlavor() {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i) ?: continue
        val container = tab.customView as? LinearLayout ?: continue
        val item = container.tag as? VipPrivilegeBean.PrivilegeInfoBean ?: continue
        val selected = tab.isSelected
        val icon = container.getChildAt(0) as? ImageView
        val title = container.getChildAt(1) as? TextView
        ImageLoader.displayImage(context, if (selected) item.icon_on else item.icon_off, icon, false)
        title?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) SELECTED_TEXT_SIZE_SP else NORMAL_TEXT_SIZE_SP)
        title?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        title?.setTextColor(if (selected) Color.WHITE else Color.parseColor("#80FFFFFF"))
    }
}
