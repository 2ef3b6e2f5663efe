/*
 * Binds verification options to rows with key as title and value as content, highlighting only the
 * row at selectPosition with purple title, selected check and selected background; the view with
 * id qh is registered for child clicks.
 */
package com.renmeza.Rhythm.ui.login.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.VerifyWayEntity
import com.renmeza.Rhythm.databinding.ItemVerifyWayBinding

class PRhVerifyWayAdapter : BaseQuickAdapter<VerifyWayEntity, BaseViewHolder>(R.layout.item_verify_way) {

    init {
        addChildClickViewIds(R.id.qh)
    }

    /**
     * Starts at -1 so no row is highlighted; convert only reads it, so after changing it the
     * caller must rebind the old and new rows.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: VerifyWayEntity) {
        val binding = ItemVerifyWayBinding.bind(holder.itemView)
        binding.tvTitle.text = item.key
        binding.tvContent.text = item.value
        if (selectPosition == holder.layoutPosition) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.main_color_purple))
            binding.ivCheck.setImageResource(R.drawable.ic_verify_way_select)
            binding.clItem.setBackgroundResource(R.drawable.bg_verify_way_select)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_3))
            binding.ivCheck.setImageResource(R.drawable.ic_verify_way_normal)
            binding.clItem.setBackgroundResource(R.drawable.bg_verify_way_normal)
        }
    }
}
