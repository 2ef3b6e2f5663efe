/*
 * Binds each voter entry to a row, showing the count formatted by OtherUtils.format3Num, the
 * nickname, a flag emoji derived from countryNumber and the avatar.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.VideoVotesDataEntity
import com.renmeza.Rhythm.databinding.ItemVideoVotesListBinding

class VideoVotesListAdapter :
    BaseBindingAdapter<ItemVideoVotesListBinding, VideoVotesDataEntity.VideoVotesItemEntity>() {
    override fun convert(
        holder: VBViewHolder<ItemVideoVotesListBinding>,
        item: VideoVotesDataEntity.VideoVotesItemEntity
    ) {
        holder.vb?.apply {
            tvCoin.typeface = FontsUtil.ddinExpBold
            // The formatted count is prefixed with "X", so the text reads "X" followed by whatever
            // format3Num returns.
            tvCoin.text = "X${OtherUtils.format3Num(item.count)}"
            nickname.text = item.nickname
            tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.countryNumber)
            // The avatar is requested at a fixed 168 by 168, with false passed as the final flag.
            ImageLoader.displayImage(ivAvatar.context, item.avatar, ivAvatar, 168,168, false)
        }
    }
}
