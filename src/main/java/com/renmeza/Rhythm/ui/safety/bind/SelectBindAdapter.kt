/*
 * Shows a single-choice list of binding methods, where each item is the string "email" or anything
 * else, which is treated as phone. selectPosition is the only state: the click listener moves it
 * and refreshes the old and new rows, and convert styles a row as selected when its position
 * matches. getSelectItem returns the string at that position.
 */
package com.renmeza.Rhythm.ui.safety.bind

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVerifyRecommendWayBinding

class SelectBindAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_verify_recommend_way) {

    /**
     * Starts at 0, so the first item is selected before any click; getSelectItem assumes data
     * holds at least one item.
     */
    private var selectPosition: Int = 0

    init {
        // Clicking the row that is already selected does nothing, which avoids a needless redraw.
        setOnItemClickListener { _, _, position ->
            if (selectPosition == position) {
                return@setOnItemClickListener
            } else {
                // The old row is refreshed before selectPosition changes, so it redraws as
                // unselected while the new row redraws as selected.
                notifyItemChanged(selectPosition)
                selectPosition = position
                notifyItemChanged(position)
            }
        }
    }

    fun getSelectItem(): String {
        return data[selectPosition]
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = ItemVerifyRecommendWayBinding.bind(holder.itemView)
        // "email" gets the email title, and every other value gets the phone number title.
        binding.tvTitle.text = TranslateResource.getStringResources(if(item == "email") "email" else "phone_num")
        binding.tvContent.isVisible = false
        if (item == "email") {
            // Only the email row shows the recommendation label and arrow; the other row hides
            // both explicitly, so a recycled view does not keep them.
            binding.tvArrow.isVisible = true
            binding.ivArrow.isVisible = true
            binding.tvArrow.text = TranslateResource.getStringResources("multipk_type_recommend")
        } else {
            binding.tvArrow.isVisible = false
            binding.ivArrow.isVisible = false
        }
        // The comparison uses layoutPosition, so the highlight follows where the row is currently
        // shown.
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
