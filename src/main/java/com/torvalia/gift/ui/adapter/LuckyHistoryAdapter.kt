/*
 * Binds one row per lucky-gift history record: the sender's avatar and name, the time, translated
 * labels, the gift count, the gift icon and the prize text. Images and translations go through
 * GiftProvider.bridge. LoadMoreModule adds the library's paging support to the adapter.
 */
package com.torvalia.gift.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.base.BindingViewHolder
import com.torvalia.gift.base.inflater
import com.torvalia.gift.bean.response.LuckyHistoryBean
import com.torvalia.gift.databinding.GiftItemLuckyHistoryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

internal class LuckyHistoryAdapter : BaseQuickAdapter<LuckyHistoryBean, BindingViewHolder<GiftItemLuckyHistoryBinding>>(0), LoadMoreModule {

    /**
     * The count label is built by string concatenation rather than from a resource, hence the lint
     * suppression.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BindingViewHolder<GiftItemLuckyHistoryBinding>,
        item: LuckyHistoryBean
    ) {
        holder.binding.run {
            // with(GiftProvider) lets bridge be used unqualified in the block below.
            with(GiftProvider) {
                bridge.displayAvatar(holder.itemView, item.user.avatar, ivAvatar)
                tvName.text = item.user.nickname
                tvTime.text = item.createdTime
                tvSend.text = bridge.translate("live_room_send")
                // A count of 0 hides the label completely. A count of 3 shows "x3".
                if (item.giftNumber == 0) {
                    tvNumber.visibility = View.GONE
                } else {
                    tvNumber.visibility = View.VISIBLE
                    tvNumber.text = "x${item.giftNumber}"
                }
                bridge.displayImage(holder.itemView, item.icon, ivGift)
                tvPrize.text = bridge.translate("reward")
                tvValue.text = item.prizeText
            }
        }
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<GiftItemLuckyHistoryBinding> {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        return BindingViewHolder(
            GiftItemLuckyHistoryBinding.inflate(
                parent.inflater,
                parent,
                false
            )
        )
    }

}
