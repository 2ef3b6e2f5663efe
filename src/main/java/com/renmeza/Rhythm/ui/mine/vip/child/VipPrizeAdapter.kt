/*
 * Fills one prize row in a list: it loads the prize picture at 168x168, sets the name, and shows
 * the count with an "X" prefix.
 */
package com.renmeza.Rhythm.ui.mine.vip.child

import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVipPrizeBinding
import com.renmeza.Rhythm.ui.mine.model.VipPrizeBean

class VipPrizeAdapter :
    BaseQuickAdapter<VipPrizeBean.PrizeItemBean, BaseViewHolder>(R.layout.item_vip_prize) {
    override fun convert(holder: BaseViewHolder, item: VipPrizeBean.PrizeItemBean) {
        val binding = ItemVipPrizeBinding.bind(holder.itemView)
        ImageLoader.displayImage(context, item.pic, binding.ivIcon, false, 168, 168)
        binding.tvTitle.text = item.name
        // For example, a number of 3 is shown as "X3".
        binding.tvNumber.text = "X${item.number}"
    }
}
