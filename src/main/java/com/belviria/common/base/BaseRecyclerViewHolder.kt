package com.belviria.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项，由 adapter 在绑定时调用 [setData]
 */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun setData(itemData: T, position: Int)
}
