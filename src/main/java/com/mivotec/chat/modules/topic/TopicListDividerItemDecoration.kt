package com.mivotec.chat.modules.topic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 话题列表分割线：每项下方一条 [dividerHeight] 像素高的 [dividerColor] 线，左右缩进
 * [marginStart]/[marginEnd]（随布局方向镜像）。
 * @param showLastDivider 最后一项下方也画线
 * @param showTopDivider 第一项上方也画线
 */
class TopicListDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    dividerColor: Int,
    private val dividerHeight: Int,
    private val showLastDivider: Boolean,
    private val showTopDivider: Boolean,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dividerColor }

    private fun isLast(position: Int, parent: RecyclerView) =
        position == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val top = if (position == 0 && showTopDivider) dividerHeight else 0
        val bottom = if (isLast(position, parent) && !showLastDivider) 0 else dividerHeight
        outRect.set(0, top, 0, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) marginEnd else marginStart
        val right = parent.width - parent.paddingRight - if (rtl) marginStart else marginEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            if (position == 0 && showTopDivider) {
                c.drawRect(left.toFloat(), (child.top - dividerHeight).toFloat(), right.toFloat(), child.top.toFloat(), paint)
            }
            if (!isLast(position, parent) || showLastDivider) {
                c.drawRect(left.toFloat(), child.bottom.toFloat(), right.toFloat(), (child.bottom + dividerHeight).toFloat(), paint)
            }
        }
    }
}
