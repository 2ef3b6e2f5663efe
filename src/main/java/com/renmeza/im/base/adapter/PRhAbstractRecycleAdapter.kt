/*
 * RecyclerView adapter base that keeps items in a lazily created list, with helpers that change
 * the list and send the matching notify call. Click listeners are bound per holder, and item
 * binding is left to convert.
 */
package com.renmeza.im.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class PRhAbstractRecycleAdapter<T, VR : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VR>() {

    val data: MutableList<T> by lazy { mutableListOf() }

    var itemClickListener: OnItemClickListener<T>? = null

    var context: Context? = null

    var itemLongClickListener: OnItemLongClickListener<T>? = null

    /**
     * The inserted range starts at the old size; for example, appending 3 items to 5 notifies
     * positions 5 to 7.
     */
    fun addAllData(data: List<T>) {
        val position = this.data.size
        this.data.addAll(data)
        notifyItemRangeInserted(position, data.size)
    }

    fun addData(item: T) {
        this.data.add(item)
    }

    override fun getItemCount() = data.size

    /**
     * Listeners are attached only if they are set when the holder is created. A click reads the
     * listener and the item at the holder's layoutPosition at click time, and a long click returns
     * false if the listener has since been cleared.
     */
    fun injectListener(viewHolder: RecyclerView.ViewHolder) {
        itemClickListener?.let {
            viewHolder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(
                    viewHolder.layoutPosition, data[viewHolder.layoutPosition]
                )
            }
        }

        itemLongClickListener?.let {
            viewHolder.itemView.setOnLongClickListener {
                itemLongClickListener?.onItemLongClick(
                    viewHolder.layoutPosition, data[viewHolder.layoutPosition]
                ) ?: false
            }
        }
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }

    override fun onBindViewHolder(holder: VR, position: Int) {
        // Positions beyond the list are left unbound.
        if (position >= data.size) return
        convert(holder, data[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAll() {
        data.clear()
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // removeAt throws for a position outside the list, before any notify is sent.
        data.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        itemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>) {
        itemLongClickListener = listener
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(position: Int, data: T)
    }

    fun interface OnItemLongClickListener<T> {
        fun onItemLongClick(position: Int, data: T): Boolean
    }

    /**
     * Subclasses fill the holder's views from the item here.
     */
    abstract fun convert(viewHolder: VR, item: T, position: Int)
}
