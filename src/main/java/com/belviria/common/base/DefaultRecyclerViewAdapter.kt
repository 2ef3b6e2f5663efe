/*
 * List-backed adapter that delegates view-holder creation to an OnCreateViewHolder and passes each
 * item with its position to the holder. Mutations update the internal list and send the narrowest
 * notification they can.
 */
package com.belviria.common.base

import android.view.ViewGroup

import com.belviria.common.intface.OnCreateViewHolder

import java.util.ArrayList

class DefaultRecyclerViewAdapter<T>(private val createViewHolder: OnCreateViewHolder<T>) :
    BaseRecyclerViewAdapter<T>() {
    private var dataList: ArrayList<T> = ArrayList()

    override fun getItemCount(): Int {
        return dataList.size
    }


    override fun addData(data: ArrayList<T>) {
        val previousSize = dataList.size
        dataList.addAll(data)
        // For example, 3 existing items plus 2 new ones notifies inserts at positions 3 and 4.
        notifyItemRangeInserted(previousSize, data.size)
    }
    override fun setData(data:ArrayList<T>){
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }
    override fun getData():ArrayList<T> {
        // Returns the live list, so outside changes to it send no notifications.
        return dataList
    }
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder<T>, position: Int) {
        holder.setData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<T> {
        return createViewHolder.createViewHolder(parent, viewType)
    }

    override fun delItemData(position: Int) {
        if (dataList.size > position) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
            // Later rows shift down and are rebound; removing index 1 of 5 refreshes the 3 rows
            // now at 1 to 3.
            notifyItemRangeChanged(position, dataList.size - position)
        }
    }

    override fun setItemData(position: Int, itemData: T) {
        if (dataList.size > position) {
            dataList[position] = itemData
            notifyItemChanged(position)
        }
    }
}
