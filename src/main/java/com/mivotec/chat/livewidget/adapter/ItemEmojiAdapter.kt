/*
 * Binds each emoji item by loading its cover into the row's image view at 168×168, through the
 * fragment held by fragmentReference when it yields one and through the image view itself
 * otherwise.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.databinding.ItemEmojiBinding
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.FacesItem

class ItemEmojiAdapter(data: MutableList<FacesItem>) : BaseBindingAdapter<ItemEmojiBinding, FacesItem>(data){

    fun contextIsFragment(): Boolean = true

    override fun convert(
        holder: VBViewHolder<ItemEmojiBinding>,
        item: FacesItem
    ) {
        holder.vb?.run {
            ImageLoader.displayImage(fragmentReference?.get() ?: ivItem, item.cover, ivItem, 168, 168, false)
        }
    }

}
