/*
 * Base adapter for rows that subclasses build as a ViewBinding in getViewBinding.
 * onCreateViewHolder wraps that binding in a holder and connects click and long-click to the data
 * item at the holder's current layout position.
 */
package com.renmeza.im.base.adapter.viewbinding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter

abstract class PRhBaseViewBindingRecycleAdapter<T, V : ViewBinding> :
    PRhAbstractRecycleAdapter<T, PRhBaseViewBindingViewHolder<V>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PRhBaseViewBindingViewHolder<V> {
        this.context = parent.context
        val holder = PRhBaseViewBindingViewHolder(getViewBinding(parent))
        // These checks run once per holder, so a listener set after a holder is created is never
        // attached to that row.
        if (this.itemClickListener != null) {
            holder.itemView.setOnClickListener {
                this.itemClickListener?.onItemClick(holder.layoutPosition, this.data[holder.layoutPosition])
            }
        }
        if (this.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener {
                this.itemLongClickListener?.onItemLongClick(holder.layoutPosition, this.data[holder.layoutPosition]) ?: false
            }
        }
        return holder
    }

    abstract fun getViewBinding(parent: ViewGroup): V
}
