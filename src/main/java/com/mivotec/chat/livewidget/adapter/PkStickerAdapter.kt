/*
 * Lists PK stickers as images. The sticker at selectPosition gets the selected background and
 * every other sticker gets the normal one.
 */
package com.mivotec.chat.livewidget.adapter

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LayoutIds
import com.mivotec.chat.livewidget.ViewIds
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ItemStickerEntity

class PkStickerAdapter: BaseQuickAdapter<ItemStickerEntity, BaseViewHolder>(LayoutIds.item_pk_sticker){

    /**
     * -1 selects no sticker. The value takes effect only when rows are rebound.
     */
    var selectPosition : Int = -1

    override fun convert(holder: BaseViewHolder, item: ItemStickerEntity) {
        val imageView = holder.getView<ImageView>(ViewIds.iv_image)
        if(selectPosition == holder.layoutPosition){
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_sticker_select)
        }else{
            holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_sticker_normal)
        }
        // Loads the sticker from filename through the fragment when the reference holds one, and
        // through the image view otherwise.
        ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:imageView,item.filename,imageView)
    }

    fun contextIsFragment(): Boolean = true

}
