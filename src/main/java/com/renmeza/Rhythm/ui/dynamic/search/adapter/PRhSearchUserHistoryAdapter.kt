/*
 * Lists past search names as rows. Tapping a row's name hands that exact string to the callback
 * given at construction, so the owner decides what a tap does.
 */
package com.renmeza.Rhythm.ui.dynamic.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.renmeza.Rhythm.databinding.ItemSearchUserHistoryBinding
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingRecycleAdapter
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingViewHolder
import com.renmeza.im.base.extension.clickEvent

class PRhSearchUserHistoryAdapter(private val call: ((name: String) -> Unit)) :
    PRhBaseViewBindingRecycleAdapter<String, ItemSearchUserHistoryBinding>() {

    override fun convert(
        viewHolder: PRhBaseViewBindingViewHolder<ItemSearchUserHistoryBinding>,
        item: String,
        position: Int
    ) {
        viewHolder.binding.tvUserName.text = item
        // The listener captures this row's item, so each tap reports the name bound at that
        // moment.
        viewHolder.binding.tvUserName.clickEvent {
            call(item)
        }
    }

    /**
     * Inflated without a parent, so the root's layout params are not resolved against the list.
     */
    override fun getViewBinding(parent: ViewGroup): ItemSearchUserHistoryBinding = ItemSearchUserHistoryBinding.inflate(LayoutInflater.from(parent.context))
}
