/*
 * Binds each mic user's avatar into the item's image view, asking ImageLoader for a 168 by 168
 * image. The list passed to the constructor becomes the adapter's data.
 */
package com.renmeza.Rhythm.ui.live.adapter

import android.widget.ImageView
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.IndexMicUser
import com.renmeza.Rhythm.R

class MicUserAdapter(list: MutableList<IndexMicUser>) :
    BaseQuickAdapter<IndexMicUser, BaseViewHolder>(R.layout.item_index_mic, list) {


    override fun convert(holder: BaseViewHolder, item: IndexMicUser) {
        ImageLoader.displayImage(holder.itemView, item.avatar, holder.getView<ImageView>(R.id.a6h), 168, 168)
    }
}
