/*
 * Shows emotion-pack tabs as icons and marks the row whose layout position equals selectPosition
 * as selected.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.databinding.ItemEmotionTabBinding
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.PartyFaceEntity

class EmotionTabAdapter :
    BaseBindingAdapter<ItemEmotionTabBinding, PartyFaceEntity>() {

    /**
     * Assigning this does not rebind any rows; the caller must refresh the adapter for the
     * highlight to move. The default 0 selects the first tab.
     */
    var selectPosition: Int = 0

    override fun convert(holder: VBViewHolder<ItemEmotionTabBinding>, item: PartyFaceEntity) {
        holder.vb?.run {
            // The loader gets the fragment from fragmentReference when there is one, otherwise the
            // icon view itself.
            val rContext = fragmentReference?.get() ?: ivItem
            // 加载图片
            ImageLoader.displayImage(
                rContext ,
                item.icon,
                ivItem,
                168,
                168,
                false
            )

            ivItem.isSelected = selectPosition == holder.layoutPosition
        }
    }

    fun contextIsFragment(): Boolean {
        return true
    }


}
