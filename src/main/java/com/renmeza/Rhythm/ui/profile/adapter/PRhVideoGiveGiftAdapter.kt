/*
 * Binds gift-ranking rows: ranks 1 to 3 show a medal image, and every other rank shows its number
 * as text. Each row also shows the sender's details and the formatted coin amount.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import android.view.View
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.VideoGiftRankEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVideoGiveGiftBinding

class PRhVideoGiveGiftAdapter :
    BaseBindingAdapter<ItemVideoGiveGiftBinding, VideoGiftRankEntity>() {

    override fun convert(holder: VBViewHolder<ItemVideoGiveGiftBinding>, item: VideoGiftRankEntity) {
        holder.vb?.run {
            // For ranks outside 1 to 3, including 0 or negative values, the medal image is made
            // INVISIBLE rather than GONE, so it keeps its layout space while the numeral shows.
            when(item.rank) {
                1 -> {
                    ivNum.visibility = View.VISIBLE
                    tvNum.visibility = View.GONE
                    ivNum.setImageResource(R.drawable.ic_video_give_gift_top1)
                }
                2 -> {
                    ivNum.visibility = View.VISIBLE
                    tvNum.visibility = View.GONE
                    ivNum.setImageResource(R.drawable.ic_video_give_gift_top2)
                }
                3 -> {
                    ivNum.visibility = View.VISIBLE
                    tvNum.visibility = View.GONE
                    ivNum.setImageResource(R.drawable.ic_video_give_gift_top3)
                }
                else -> {
                    ivNum.visibility = View.INVISIBLE
                    tvNum.visibility = View.VISIBLE
                    tvNum.typeface = FontsUtil.getCenturyGothicBold()

                    tvNum.text = item.rank.toString()
                }
            }

            tvCoin.typeface = FontsUtil.getDDINExpBold()
            // The coin amount is passed as-is to format3Num, which produces the displayed text.
            tvCoin.text = OtherUtils.format3Num(item.amount)


            // The sender's views are only written when fromUser is non-null; otherwise they keep
            // whatever this holder showed before.
            item.fromUser?.let {
                nickname.text = it.nickname
                // The country number is turned into flag emoji text by getCountryFlagEmoji.
                tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(it.country_number)

                // The avatar is requested at 168 by 168; the avatar frame is handled separately by
                // loadAvatarFrame using both frame views.
                ImageLoader.displayImage(ivAvatar.context, it.avatar, ivAvatar, 168, 168, false)
                OtherUtils.loadAvatarFrame(it.avatarFrame, ivAvatarFrame, pvAvatarFrame)
            }


        }
    }
}
