package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.belviria.common.utils.ImageLoader
import com.renmeza.Rhythm.api.entity.MainTabBean
import com.renmeza.im.base.extension.clickEvent

/**
 * 首页底部导航：每个 [MainTabBean] 一个图标，id 为 [MainTabBean.viewId]。
 * 图标可以是本地资源，也可以是换肤下发的图片地址；选中的 tab 不在顶部时显示"回到顶部"图标。
 */
class PRhBottomNavView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabs = ArrayList<MainTabBean>()
    private var onTabClick: ((index: Int) -> Unit)? = null

    var selectedIndex = -1
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setTabs(list: List<MainTabBean>) {
        tabs.clear()
        tabs.addAll(list)
        removeAllViews()
        list.forEachIndexed { index, tab ->
            val item = ImageView(context).apply {
                id = tab.viewId
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                clickEvent { onTabClick?.invoke(index) }
            }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        refresh()
    }

    fun setOnTabClickListener(listener: (index: Int) -> Unit) {
        onTabClick = listener
    }

    fun select(index: Int) {
        selectedIndex = index
        refresh()
    }

    /**
     * 选中 tab 的页面是否在顶部
     */
    fun setInTop(inTop: Boolean) {
        val tab = tabs.getOrNull(selectedIndex) ?: return
        if (tab.inTop == inTop) return
        tab.inTop = inTop
        refresh()
    }

    private fun refresh() {
        tabs.forEachIndexed { index, tab ->
            val item = getChildAt(index) as? ImageView ?: return@forEachIndexed
            ImageLoader.displayImage(context, tab.loadSrc(index == selectedIndex), item)
        }
    }
}
