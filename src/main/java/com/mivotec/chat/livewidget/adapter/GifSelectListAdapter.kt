/*
 * Binds one gift cell in a selection list: price text in a bold digit font, free or priced labels,
 * gift name and gift image. A gift counts as free only when its price string is empty or exactly
 * "0".
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.GiftListItem

class GifSelectListAdapter : BaseQuickAdapter<GiftListItem, BaseViewHolder>(LayoutIds.item_gift_select_list) {
    fun contextIsFragment(): Boolean = true

    override fun convert(holder: BaseViewHolder, item: GiftListItem) {
        val ivGift = holder.getView<ImageView>(ViewIds.iv_gift)
        val ivPriceLabel = holder.getView<ImageView>(ViewIds.iv_coin)
        val tvGiftPrice = holder.getView<TextView>(ViewIds.tv_coin)
        val ivFreeLabel = holder.getView<ImageView>(ViewIds.iv_free)
        val tvGiftName = holder.getView<TextView>(ViewIds.tv_gift_name)

        tvGiftPrice.typeface = FontsUtil.dDINExpBold
        tvGiftPrice.text = OtherUtils.format3Num(item.price)

        // Free cells hide the coin and price with INVISIBLE, so those views keep their space,
        // while priced cells remove the free label with GONE; for example, price "0" shows the
        // free label and "120" shows the coin with the formatted price.
        if (item.price.isEmpty() || item.price == "0") {
            ivFreeLabel.visibility = View.VISIBLE
            ivPriceLabel.visibility = View.INVISIBLE
            tvGiftPrice.visibility = View.INVISIBLE
        } else {
            ivFreeLabel.visibility = View.GONE
            ivPriceLabel.visibility = View.VISIBLE
            tvGiftPrice.visibility = View.VISIBLE
        }

        tvGiftName.text = item.giftName
        ImageLoader.displayImage(fragmentReference?.get() ?: ivGift, item.filename, ivGift)
    }
}
