package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

/**
 * 滚轮选择：一列文字，中间一行是选中项，上下各显示 [offset] 行。
 * 停止滚动后对齐到最近的一行，并回调 [onWheelViewListener]
 */
class PRhWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    abstract class OnWheelViewListener {
        abstract fun onSelected(selectedIndex: Int, item: String?)
    }

    private val views = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private var itemHeight = 0

    private var selectedIndex = 0

    /** 上下各多显示的行数 */
    var offset = 1

    var onWheelViewListener: OnWheelViewListener? = null

    /** 选项 */
    var items1: List<String> = emptyList()
        set(value) {
            field = value
            initData()
        }

    /** 选中的位置(items1 里的下标) */
    var seletion: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value.coerceIn(0, (items1.size - 1).coerceAtLeast(0))
            post { smoothScrollTo(0, selectedIndex * itemHeight) }
            refreshItems()
        }

    private val scrollCheck = Runnable { checkScrollStop() }
    private var lastScrollY = 0

    init {
        isVerticalScrollBarEnabled = false
        addView(views)
    }

    private fun initData() {
        views.removeAllViews()
        // 上下补空行，让第一项和最后一项也能滚到中间
        repeat(offset) { views.addView(createItem("")) }
        items1.forEach { views.addView(createItem(it)) }
        repeat(offset) { views.addView(createItem("")) }
        refreshItems()
    }

    private fun createItem(text: String): TextView = TextView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        isSingleLine = true
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        gravity = Gravity.CENTER
        this.text = text
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        if (itemHeight == 0) {
            measure(0, 0)
            itemHeight = measuredHeight
            views.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * (offset * 2 + 1))
            this@PRhWheelView.layoutParams?.let {
                it.height = itemHeight * (offset * 2 + 1)
                this@PRhWheelView.layoutParams = it
            }
        }
    }

    private fun refreshItems() {
        for (i in 0 until views.childCount) {
            val item = views.getChildAt(i) as? TextView ?: continue
            item.setTextColor(if (i == selectedIndex + offset) Color.parseColor("#333333") else Color.parseColor("#BBBBBB"))
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (itemHeight == 0) return
        val index = ((t + itemHeight / 2) / itemHeight).coerceIn(0, (items1.size - 1).coerceAtLeast(0))
        if (index != selectedIndex) {
            selectedIndex = index
            refreshItems()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            lastScrollY = scrollY
            postDelayed(scrollCheck, 50)
        }
        return super.onTouchEvent(ev)
    }

    /**
     * 滚动停下后对齐到选中行并回调
     */
    private fun checkScrollStop() {
        if (lastScrollY != scrollY) {
            lastScrollY = scrollY
            postDelayed(scrollCheck, 50)
            return
        }
        if (itemHeight > 0) smoothScrollTo(0, selectedIndex * itemHeight)
        onWheelViewListener?.onSelected(selectedIndex, items1.getOrNull(selectedIndex))
    }
}
