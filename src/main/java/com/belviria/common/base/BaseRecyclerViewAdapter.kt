/*
 * Abstract adapter contract adding list-mutation methods on top of RecyclerView.Adapter, with each
 * row bound through a BaseRecyclerViewHolder of the same item type.
 */
package com.belviria.common.base

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

abstract class BaseRecyclerViewAdapter<T> : RecyclerView.Adapter<BaseRecyclerViewHolder<T>>() {
    abstract fun delItemData(position: Int)
    abstract fun getData():ArrayList<T>
    abstract fun addData(data: ArrayList<T>)
    abstract fun setData(data:ArrayList<T>)
    abstract fun setItemData(position: Int, itemData: T)
}
