/*
 * Builds and shows a single-choice list of verification methods. setWays turns an optional email
 * and phone into rows, always ends with a face row, and replaces the adapter data. convert styles
 * each row, and the click listener moves the highlight. selectPosition is shared by all three and
 * starts at 0, so the first row begins selected.
 */
package com.renmeza.Rhythm.ui.safety.verify

import android.view.View

import androidx.core.content.ContextCompat

import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVerifyRecommendWayBinding

class SafetyVerifyWayAdapter: BaseQuickAdapter<SafetyVerifyWayAdapter.SafetyVerifyWayBean, BaseViewHolder>(R.layout.item_verify_recommend_way) {

    data class SafetyVerifyWayBean(
        val type: String,
        val title: String,
        val value: String = "",
    )

    private var selectPosition = 0

    init {
        setOnItemClickListener { _, _, position ->
            if (selectPosition == position) return@setOnItemClickListener
            notifyItemChanged(selectPosition)
            selectPosition = position
            notifyItemChanged(position)
        }
    }

    /**
     * setWays always adds the face row, so the list is never empty after it runs.
     */
    val selectItem get() = data[selectPosition]

    fun setWays(phone: String?, email: String?){
        val list = mutableListOf<SafetyVerifyWayBean>()

        // Null or empty values add no row, so the order is email, phone, face, with email at index
        // 0 when present.
        email?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                SafetyVerifyWayBean(
                type = "email",
                title = "yanzheng_youxiang",
                value = it
                )
            )
        }

        phone?.takeIf { it.isNotEmpty() }?.let {
            list.add(
                SafetyVerifyWayBean(
                    type = "phone",
                    title = "yanzheng_mobile",
                    value = "+$it",
                )
            )
        }

        list.add(
            SafetyVerifyWayBean(
                type = "face",
                title = "people_certification",
            )
        )
        setList(list)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: SafetyVerifyWayBean
    ) {
        val binding = ItemVerifyRecommendWayBinding.bind(holder.itemView)
        binding.tvTitle.text = TranslateResource.getStringResources(item.title)
        // Rows without a value, such as face, hide the content line.
        if (item.value.isNotEmpty()) {
            binding.tvContent.visibility = View.VISIBLE
            binding.tvContent.text = item.value
        }else{
            binding.tvContent.visibility = View.GONE
        }

        // Only the email row shows the recommendation label and arrow.
        if (item.type == "email"){
            binding.tvArrow.visibility = View.VISIBLE
            binding.ivArrow.visibility = View.VISIBLE
            binding.tvArrow.text = TranslateResource.getStringResources("multipk_type_recommend")
        }else{
            binding.tvArrow.visibility = View.GONE
            binding.ivArrow.visibility = View.GONE
        }

        // The check uses layoutPosition, so styling follows the row's current place in the list.
        if (selectPosition == holder.layoutPosition){
            binding.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.main_color_purple))
            binding.ivCheck.setImageResource(R.drawable.ic_verify_way_select)
            binding.clItem.setBackgroundResource(R.drawable.bg_verify_way_select)
        }else{
            binding.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.gray_3))
            binding.ivCheck.setImageResource(R.drawable.ic_verify_way_normal)
            binding.clItem.setBackgroundResource(R.drawable.bg_verify_way_normal)
        }
    }
}
