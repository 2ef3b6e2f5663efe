/*
 * Binds one vote record per list row: a formatted vote count, the record's creation time, the user
 * ID, a vote icon, the nickname, a country flag emoji and the avatar. Everything is set inside
 * convert, and every view is written on every call, so a recycled row never shows the previous
 * record's values.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import android.annotation.SuppressLint
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.displayWithContext
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.VideoVotesDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVideoVotesListBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PRhVideoVotesListAdapter : BaseBindingAdapter<ItemVideoVotesListBinding, VideoVotesDataEntity.VideoVotesItemEntity>() {

    /**
     * A single formatter shared by every row, using the device's default locale; createdAt is
     * multiplied by 1000 before formatting, so the stored value is read as seconds (for example 90
     * becomes 90000 milliseconds).
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: VBViewHolder<ItemVideoVotesListBinding>,
        item: VideoVotesDataEntity.VideoVotesItemEntity
    ) {
        // If the holder has no binding, the whole block is skipped and the row is left as it was.
        holder.vb?.run {
            tvCoin.typeface = FontsUtil.DDINExpBold
            tvCoin.text = "X${OtherUtils.format3Num(item.count)}"
            
            // 格式化注册时间
            val registerTime = dateFormat.format(Date(item.createdAt * 1000))
            tvRegisterTime.text = "${registerTime}"
            tvUserId.text = "ID:${item.uid}"

            // activity type 2 shows the item's own vote image
            if (item.activityType == 2) {
                // Both branches set the image, so a recycled row that last showed a vote image
                // falls back to the default icon when the type changes.
                ivCoin.displayWithContext(item.voteImg)
            }else {
                ivCoin.setImageResource(R.drawable.icon_vote)
            }

            nickname.text = item.nickname
            tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.countryNumber)
            // The avatar is requested at a fixed 168 by 168 size, using the avatar view's own
            // context.
            ImageLoader.displayImage(
                ivAvatar.context,
                item.avatar,
                ivAvatar,
                168,
                168,
                false
            )
        }
    }
}
