/*
 * Binds each Dynamic into a moments tile: the cover image from video_cover, plus a bold vote count
 * whose string form formatBigNum turns into display text. Because holder.vb is accessed with a
 * safe call, a holder without a binding is left unchanged.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.Dynamic
import com.renmeza.Rhythm.databinding.ItemSpontaneousMomentsBinding

class PRhSpontaneousMomentsAdapter :
    BaseBindingAdapter<ItemSpontaneousMomentsBinding, Dynamic>() {

    override fun convert(holder: VBViewHolder<ItemSpontaneousMomentsBinding>, item: Dynamic) {
        holder.vb?.run {
            tvVote.typeface = FontsUtil.getDDINExpBold()

            ImageLoader.displayImage(ivCover.context, item.video_cover, ivCover)

            tvVote.text = OtherUtils.formatBigNum(item.votes_count.toString())
        }
    }
}
