/*
 * Binds a gift cell with the same price, free-label, name and image logic as the plain selection
 * list, plus a highlighted look for the one row whose position equals selectPosition. The caller
 * moves the highlight by setting selectPosition and notifying the affected rows, since convert
 * reads it only when a row is bound.
 */
package com.mivotec.chat.livewidget.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.GiftListItem

class GiftListAdapter : BaseQuickAdapter<GiftListItem, BaseViewHolder>(LayoutIds.item_gift_select_list) {
    fun contextIsFragment(): Boolean = true
    /**
     * Adapter position of the highlighted gift; it starts at 0, so the first row is highlighted
     * until it is changed.
     */
    var selectPosition: Int = 0
    override fun convert(holder: BaseViewHolder, item: GiftListItem) {
        val ivGift = holder.getView<ImageView>(ViewIds.iv_gift)
        val ivPriceLabel = holder.getView<ImageView>(ViewIds.iv_coin)
        val tvGiftPrice = holder.getView<TextView>(ViewIds.tv_coin)
        val ivFreeLabel = holder.getView<ImageView>(ViewIds.iv_free)
        val tvGiftName = holder.getView<TextView>(ViewIds.tv_gift_name)

        tvGiftPrice.typeface = FontsUtil.dDINExpBold
        tvGiftPrice.text = OtherUtils.format3Num(item.price)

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
        // Selected rows get the mask background and a white name, and all others get a transparent
        // background and a dark grey name, so a recycled row drops any old highlight.
        if(selectPosition==holder.layoutPosition){
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_gift_select_mask)
            tvGiftName.setTextColor(Color.parseColor("#ffffff"))
        }else{
            holder.setBackgroundResource(ViewIds.cl_item, ColorRes2.transparent)
            tvGiftName.setTextColor(Color.parseColor("#333333"))
        }
    }
}
