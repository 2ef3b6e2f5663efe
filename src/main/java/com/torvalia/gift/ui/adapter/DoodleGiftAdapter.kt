/*
 * Fills each gift_item_doodle row with the icon of one DoodleListBean, loading item.icon into
 * ivDoodle through the bridge's displayImage, which is also given the row's itemView.
 */
package com.torvalia.gift.ui.adapter

import android.widget.ImageView
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.R
import com.torvalia.gift.bean.response.DoodleListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DoodleGiftAdapter : BaseQuickAdapter<DoodleListBean, BaseViewHolder>(R.layout.gift_item_doodle) {
    override fun convert(holder: BaseViewHolder, item: DoodleListBean) {
        val ivDoodle = holder.getView<ImageView>(R.id.ivDoodle)
        GiftProvider.bridge.displayImage(holder.itemView,item.icon, ivDoodle)
    }
}
