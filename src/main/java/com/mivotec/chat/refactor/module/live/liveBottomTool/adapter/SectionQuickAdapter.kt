package com.mivotec.chat.refactor.module.live.liveBottomTool.adapter

import android.view.View
import android.widget.ImageView
import com.mivotec.chat.refactor.R
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.BoxItem
import com.mivotec.chat.refactor.module.live.liveBottomTool.eneity.ToolBean
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The bottom "more" panel's grid: section titles and tools. The message tool shows a red dot
 * while there are unread messages, the reward tool while there is an undrawn task reward.
 */
class SectionQuickAdapter(sectionHeadResId: Int, layoutResId: Int) :
    BaseSectionQuickAdapter<ToolBean, BaseViewHolder>(sectionHeadResId, layoutResId) {

    private var redDot = false
    private var rewardRedDot = false

    override fun convertHeader(helper: BaseViewHolder, item: ToolBean) {
        helper.setText(ViewIds.tv_title, item.title)
    }

    override fun convert(holder: BaseViewHolder, item: ToolBean) {
        val boxItem = item.any as? BoxItem ?: return
        val ivItem = holder.getView<ImageView>(ViewIds.ivItem)
        // A local icon wins; without one the server's icon is loaded.
        if (boxItem.resImg != 0) {
            ivItem.setImageResource(boxItem.resImg)
        } else {
            ImageLoader.displayImage(context, boxItem.icon, ivItem)
        }
        holder.setText(ViewIds.tvItem, boxItem.name)
        val showDot = when (boxItem.type) {
            "message" -> redDot
            "reward" -> rewardRedDot
            else -> false
        }
        holder.getView<View>(R.id.tvItemRedDot).visibility = if (showDot) View.VISIBLE else View.GONE
    }

    fun updateRedDot(show: Boolean) {
        redDot = show
        notifyItemOfType("message")
    }

    fun updateRewardRedDot(show: Boolean) {
        rewardRedDot = show
        notifyItemOfType("reward")
    }

    private fun notifyItemOfType(type: String) {
        data.forEachIndexed { index, toolBean ->
            if ((toolBean.any as? BoxItem)?.type == type) notifyItemChanged(index + headerLayoutCount)
        }
    }
}
