/*
 * Shows a list of integer choices with exactly one highlighted, starting with the first. A click
 * repaints only the previously selected row and the new one. getNumber returns the highlighted
 * value.
 */
package com.torvalia.gift.ui.adapter

import android.view.ViewGroup
import com.torvalia.gift.R
import com.torvalia.gift.base.BindingViewHolder
import com.torvalia.gift.base.inflater
import com.torvalia.gift.databinding.GiftItemLuckyNumberBinding
import com.chad.library.adapter.base.BaseQuickAdapter

internal class LuckyNumberAdapter :
    BaseQuickAdapter<Int, BindingViewHolder<GiftItemLuckyNumberBinding>>(0) {

    /**
     * Index of the highlighted value. It defaults to 0 and is changed only by clicks.
     */
    private var selectPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            if (selectPosition == position) return@setOnItemClickListener
            notifyItemChanged(selectPosition)
            selectPosition = position
            notifyItemChanged(position)
        }
    }

    fun getNumber(): Int {
        // getOrNull returns 0 when the list is empty or the index is past its end.
        return data.getOrNull(selectPosition) ?: 0
    }

    override fun convert(
        holder: BindingViewHolder<GiftItemLuckyNumberBinding>,
        item: Int
    ) {
        holder.binding.run {
            tvNumber.text = item.toString()
            // The background image is swapped by comparing the holder's layoutPosition with
            // selectPosition.
            val isSelect = selectPosition == holder.layoutPosition
            tvNumber.setBackgroundResource(if (isSelect) R.drawable.gift_lucky_icon_number_yes else R.drawable.gift_lucky_icon_number_no)
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<GiftItemLuckyNumberBinding> {
        return BindingViewHolder(
            GiftItemLuckyNumberBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

}
