/*
 * Lists the privileges of a fans club, with one name and one picture per row.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.databinding.ItemPrerogativeListBinding
import com.belviria.common.utils.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.FansGroup

class PrerogativeAdapter :
    BaseBindingAdapter<ItemPrerogativeListBinding, FansGroup.Club.Prerogative>() {

    override fun convert(
        holder: VBViewHolder<ItemPrerogativeListBinding>,
        item: FansGroup.Club.Prerogative
    ) {
        holder.vb?.let { binding ->
            binding.tvName.text = item.name
            // Passes the image view itself as the load context, with no fragment lookup.
            ImageLoader.displayImage(binding.ivPic, item.pic, binding.ivPic)
        }
    }
}
