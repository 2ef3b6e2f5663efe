/*
 * Shows each sticker by loading the item's style value as an image into the row's iv_image view.
 */
package com.mivotec.chat.livewidget.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ListItem

class StickerListAdapter : BaseQuickAdapter<ListItem, BaseViewHolder>(LayoutIds.item_sticker) {

    fun contextIsFragment(): Boolean {
        return true
    }

    override fun convert(holder: BaseViewHolder, item: ListItem) {
        val iv_image = holder.getView<ImageView>(ViewIds.iv_image)
        // The fragment from fragmentReference is used when present. Otherwise the ImageView itself
        // is passed as the first argument, with the same view as the target.
        ImageLoader.displayImage((fragmentReference?.get() as? Fragment)?:iv_image,item.style, iv_image)
    }
}
