package com.renmeza.Rhythm.tools.myview.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

/**
 * 横向滑动的标题栏，跟随 ViewPager2 切换：选中的标题大号粗体，下方画一条 selectSize 宽的指示条。
 */
class SlidingTabLayout2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
    private val tabs = mutableListOf<TextView>()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var indicatorWidth = dp(12f)
    private val indicatorHeight = dp(3f)
    private val tabPadding = dp(10f).toInt()
    private var viewPager: ViewPager2? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentTab = position
        }
    }

    /** 当前选中的标题；设置时同步切换 ViewPager2 */
    var currentTab: Int = 0
        set(value) {
            field = value
            viewPager?.let { if (it.currentItem != value && value >= 0) it.setCurrentItem(value, false) }
            updateTabSelection()
        }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** 指示条宽度，px */
    fun setSelectSize(width: Int) {
        indicatorWidth = width.toFloat()
        invalidate()
    }

    /** 按 titles 建标题，点标题切到对应页 */
    fun setViewPager(vp: ViewPager2, titles: List<String>) {
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = vp
        vp.registerOnPageChangeCallback(pageChangeCallback)
        tabsContainer.removeAllViews()
        tabs.clear()
        titles.forEachIndexed { index, title ->
            val tab = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(tabPadding, 0, tabPadding, 0)
                setOnClickListener { currentTab = index }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            tabs.add(tab)
        }
        currentTab = vp.currentItem
    }

    private fun updateTabSelection() {
        tabs.forEachIndexed { index, tab ->
            val selected = index == currentTab
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) 20f else 16f)
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        tabs.getOrNull(currentTab)?.let { tab ->
            // Keeps the selected title in view.
            post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabs.getOrNull(currentTab) ?: return
        val centerX = tab.left + tab.width / 2f
        val bottom = height.toFloat() - paddingBottom
        canvas.drawRoundRect(
            centerX - indicatorWidth / 2, bottom - indicatorHeight,
            centerX + indicatorWidth / 2, bottom,
            indicatorHeight / 2, indicatorHeight / 2, indicatorPaint
        )
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
