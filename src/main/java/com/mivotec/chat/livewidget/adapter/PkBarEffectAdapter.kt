/*
 * Binds PK bar effect icons: the row at selectPosition gets the selected background and all others
 * the normal one, and the last row always shows a fixed drawable instead of loading its item's
 * static picture.
 */
package com.mivotec.chat.livewidget.adapter

import android.widget.ImageView
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ItemProgressIconEntity

class PkBarEffectAdapter :
    BaseQuickAdapter<ItemProgressIconEntity, BaseViewHolder>(LayoutIds.item_pk_bar_effect) {
    fun contextIsFragment(): Boolean =true

    /**
     * -1 means no row is selected. The value is read only in convert, so the highlight moves only
     * when rows are rebound.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: ItemProgressIconEntity) {
        val pk_effect =holder.getView<ImageView>(ViewIds.iv_image)
        if (selectPosition == holder.layoutPosition) {
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_sticker_select)
        } else {
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_sticker_normal)
        }

        // Compares against the data size at bind time, so the last entry's static_pic is never
        // loaded.
        if (holder.layoutPosition==data.size-1) {
            pk_effect.setImageResource(DrawableResources.coming_song)
        }else{
            ImageLoader.displayImage(fragmentReference?.get()?:pk_effect,
                item.static_pic, pk_effect)
        }

    }
}
