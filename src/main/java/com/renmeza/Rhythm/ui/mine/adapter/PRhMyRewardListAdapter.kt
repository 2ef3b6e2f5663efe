package com.renmeza.Rhythm.ui.mine.adapter

import android.view.View
import com.belviria.common.activity.webview.H5
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.SystemSkinModel.TopBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemMyRewardListBinding

/**
 * 我的页面的奖励宫格(任务、榜单、转盘、商城，见 PRhSystemElementConstants)。"click" 的入口点击后打开 url
 */
class PRhMyRewardListAdapter(list: List<TopBar>) :
    BaseQuickAdapter<TopBar, BaseViewHolder>(R.layout.item_my_reward_list, list.toMutableList()) {

    init {
        setOnItemClickListener { _, _, position ->
            val action = getItem(position).action ?: return@setOnItemClickListener
            if (action.action_type == "click" && action.type == "url") {
                H5.url(action.params.link)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: TopBar) {
        val binding = ItemMyRewardListBinding.bind(holder.itemView)
        binding.tv.text = item.style?.label ?: ""
        item.style?.icon?.let {
            ImageLoader.displayImage(context, it, binding.iv, false, 168, 168)
        }
        val label = item.style?.icon_label
        if (label.isNullOrEmpty()) {
            binding.tvLabel.visibility = View.GONE
        } else {
            binding.tvLabel.text = label
            binding.tvLabel.visibility = View.VISIBLE
        }
        binding.tvUnreadCount.visibility = View.GONE
        binding.vOval.visibility = View.GONE
    }
}
