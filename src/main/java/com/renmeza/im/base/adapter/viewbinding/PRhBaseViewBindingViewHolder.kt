package com.renmeza.im.base.adapter.viewbinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 持有item ViewBinding的ViewHolder
 */
class PRhBaseViewBindingViewHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
