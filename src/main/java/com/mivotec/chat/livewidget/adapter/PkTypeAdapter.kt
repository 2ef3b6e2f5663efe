/*
 * Shows the PK types from PkConfigEntity as selectable cards, each with a main image, an optional
 * tag image in each top corner and a translated name. convert fixes the card size when the list
 * holds more than three types. It picks the selected or normal background by comparing
 * selectPosition with the row position. Every image loads through the fragment when one is held,
 * and through its target view otherwise.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View
import androidx.fragment.app.Fragment
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.databinding.ItemPkTypeBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.PkConfigEntity

class PkTypeAdapter: BaseBindingAdapter<ItemPkTypeBinding, PkConfigEntity>() {

    /**
     * -1 selects none. The background changes only when rows are rebound.
     */
    var selectPosition : Int = -1

    override fun convert(holder: VBViewHolder<ItemPkTypeBinding>, item: PkConfigEntity) {
        holder.vb?.let { binding ->
            if(data.size > 3){ // fixed item size when there are more than three types
                // With four or more types each card is fixed at 108 by 92 dp. With three or fewer
                // these params are not touched, so the layout's own size is kept.
                val layoutParams = holder.itemView.layoutParams
                layoutParams.width = ScreenUtil.dp2px(108)
                layoutParams.height = ScreenUtil.dp2px(92)
                holder.itemView.layoutParams = layoutParams
            }
            if(selectPosition == holder.layoutPosition){
                holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_type_select)
            }else{
                holder.setBackgroundResource(ViewIds.cl_item, DrawableResources.bg_pk_type_normal)
            }
            // An empty tag URL hides its corner image; a non-empty one shows the image and loads
            // the picture.
            if(item.upperLeft.isEmpty()){
                binding.ivLeftTag.visibility = View.GONE
            }else{
                binding.ivLeftTag.visibility = View.VISIBLE
                ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:binding.ivLeftTag,item.upperLeft,binding.ivLeftTag)
            }
            if(item.upperRight.isEmpty()){
                binding.ivRightTag.visibility = View.GONE
            }else{
                binding.ivRightTag.visibility = View.VISIBLE
                ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:binding.ivRightTag,item.upperRight,binding.ivRightTag)
            }
            ImageLoader.displayImage(fragmentReference?.get() as? Fragment?:binding.ivImage,item.masterCoin,binding.ivImage)
            // name is used as a key into the translated strings rather than shown as it is.
            binding.tvContent.text = TranslateResource.getStringResources(item.name)
        }
    }

    fun contextIsFragment(): Boolean = true
}
