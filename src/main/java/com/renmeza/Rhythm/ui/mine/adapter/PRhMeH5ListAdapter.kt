package com.renmeza.Rhythm.ui.mine.adapter

import android.view.View
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.SystemSkinModel.TopBar
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemMeH5listBinding
import com.renmeza.Rhythm.tools.router.PRhRouteAction

/**
 * 我的页面的入口宫格(下发的 H5 入口)：图标、名称、角标文字，任务/工资/客服的未读数。
 * "click" 的入口点击后打开 url(mimi:// 的走路由，网页走 H5)
 */
class PRhMeH5ListAdapter(list: List<TopBar>) :
    BaseQuickAdapter<TopBar, BaseViewHolder>(R.layout.item_me_h5list, list.toMutableList()) {

    /** 未领取的任务数，显示在任务入口上 */
    var unreceivedTask = 0

    /** 工资代理的未读数 */
    var salaryUnread = 0

    /** 客服(反馈)的未读数 */
    var customServiceUnread = 0

    init {
        setOnItemClickListener { _, _, position ->
            val action = getItem(position).action ?: return@setOnItemClickListener
            if (action.action_type == "click" && action.type == "url") {
                PRhRouteAction.launchUrl(context, action.params.link)
            }
        }
    }

    /**
     * 按名称找入口的位置，找不到返回 -1
     */
    fun queryTheTaskPosition(name: String): Int = data.indexOfFirst { it.name == name }

    override fun convert(holder: BaseViewHolder, item: TopBar) {
        val binding = ItemMeH5listBinding.bind(holder.itemView)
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
        val unread = when (item.name) {
            "salary_proxy" -> salaryUnread
            "feedback" -> customServiceUnread
            else -> 0
        }
        binding.tvUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvUnreadCount.text = if (unread > 99) "99+" else unread.toString()
        // 任务入口有未领取的任务时显示小红点
        binding.vOval.visibility =
            if (item.name.contains("task") && unreceivedTask > 0) View.VISIBLE else View.GONE
    }
}
