package com.belviria.common.widget.recyclerview2

import android.view.View
import android.view.ViewGroup

/**
 * RecyclerView2 的附加视图(空视图等)，随列表的加载状态变化
 */
interface IActionView {
    /**
     * 加到列表上时调用，[layoutParams] 是列表给它的布局参数
     */
    fun onBindToRecyclerView(recyclerView: RecyclerView2, layoutParams: ViewGroup.LayoutParams)

    fun onRecyclerViewLoadStatusChanged(status: LoadStatus)

    fun getView(): View
}
