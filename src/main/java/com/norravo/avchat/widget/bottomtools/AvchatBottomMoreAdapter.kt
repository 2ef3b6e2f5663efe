package com.norravo.avchat.widget.bottomtools

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belviria.common.utils.ScreenUtil
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norravo.avchat.R
import com.norravo.avchat.widget.bottomtools.entity.AvChatBottomItem
import com.norravo.avchat.widget.bottomtools.entity.AvchatBottomBean

/**
 * Header rows use sectionHeadResId and tool rows use layoutResId.
 */
@SuppressLint("NotifyDataSetChanged")
class AvchatBottomMoreAdapter(sectionHeadResId: Int, layoutResId: Int) : BaseSectionQuickAdapter<AvchatBottomBean, BaseViewHolder>(sectionHeadResId, layoutResId) {

    private var hasRewardUnread = false
    private var hasUnread = false

    init {
        // Registers the tool layout as the normal item type for non-header rows.
        setNormalLayout(layoutResId)
    }

    fun updateRedDot(hasUnread: Boolean) {
        this.hasUnread = hasUnread
        // Rebinds everything, though only the "message" row reads hasUnread.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AvchatBottomBean) {
        // convert is reached only for non-header rows, so data is an AvChatBottomItem. Headers go
        // to convertHeader.
        val it = item.data as AvChatBottomItem
        val tvItem = holder.getView<TextView>(R.id.tvItem)
        val ivItem = holder.getView<ImageView>(R.id.ivItem)
        val tvItemRedDot = holder.getView<TextView>(R.id.tvItemRedDot)

        ivItem.setImageResource(it.resImg)
        tvItem.text = it.name
        when (it.type) {
            "message" -> {
                // Only the message row shows a dot, placed 8dp from the top and end. Every other
                // row hides it, so reused holders never keep a stale dot.
                val layoutParams = tvItemRedDot.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = ScreenUtil.dp2px(8)
                layoutParams.marginEnd = ScreenUtil.dp2px(8)
                tvItemRedDot.layoutParams = layoutParams
                tvItemRedDot.visibility = if (hasUnread) View.VISIBLE else View.GONE
            }
            else -> tvItemRedDot.visibility = View.GONE
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: AvchatBottomBean) {
        // Header beans carry their title as a String.
        helper.setText(R.id.tv_title, item.data as String)
    }
}
