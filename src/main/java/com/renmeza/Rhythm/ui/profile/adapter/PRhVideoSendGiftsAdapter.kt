/*
 * Binds gift entries to list rows, showing the icon, name, formatted price and an optional vote
 * tag whose styling depends on canAddLike. The public selectPosition decides which single row
 * shows the send button in place of the name. convert only reads it, so the owner must set it and
 * refresh the affected rows.
 */
package com.renmeza.Rhythm.ui.profile.adapter

import android.annotation.SuppressLint
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.ScreenUtil
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.VideoGiftEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVideoSendgiftsBinding

class PRhVideoSendGiftsAdapter :
    BaseBindingAdapter<ItemVideoSendgiftsBinding, VideoGiftEntity>() {
    /**
     * -1 matches no bound row, so every row starts in the unselected style.
     */
    var selectPosition = -1
    init {
        // Registered once at construction, so taps on this child view reach the child click
        // listener and not the item click listener.
        addChildClickViewIds(R.id.bzx)

    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: VBViewHolder<ItemVideoSendgiftsBinding>,
        item: VideoGiftEntity
    ) {
        holder.vb?.apply {
            ImageLoader.displayImage(ivGift.context, item.icon, ivGift)
            tvGiftName.text = item.name
            tvCoin.typeface = FontsUtil.ddinExpBold
            tvCoin.text = OtherUtils.format3Num(item.price)
            // An addLike of zero or less hides the tag entirely; for example, addLike 5 shows
            // "+5".
            if (item.addLike > 0) {
                llVote.visibility = View.VISIBLE
                tvVote.typeface = FontsUtil.ddinExpBold
                tvVote.text = "+${item.addLike}"
                // A positive canAddLike picks the active drawables and main color, and zero or
                // less picks the gray variants.
                if (item.canAddLike > 0) {
                    llVote.setBackgroundResource(R.drawable.bg_vote_tag)
                    ivVote.setImageResource(R.drawable.ic_vote_12dp)
                    tvVote.setTextColor(ContextCompat.getColor(tvVote.context, R.color.main_bg_color))
                } else {
                    llVote.setBackgroundResource(R.drawable.bg_vote_tag_no)
                    ivVote.setImageResource(R.drawable.ic_un_vote_12dp)
                    tvVote.setTextColor(ContextCompat.getColor(tvVote.context, R.color.gray_9))
                }
            } else {
                llVote.visibility = View.GONE
            }
            // Both branches set background, visibility, margin and press effect, so a recycled
            // view never keeps the styling of the item it showed before.
            if (selectPosition == holder.layoutPosition) {
                holder.setBackgroundResource(R.id.n4, R.drawable.bg_item_video_gift_select)
                tvSend.visibility = View.VISIBLE
                tvGiftName.visibility = View.GONE
                // The cast requires ivGift to sit inside a ConstraintLayout. The top margin is 0
                // when selected and 10dp otherwise, and reassigning layoutParams applies the
                // change.
                val params = ivGift.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                ivGift.layoutParams = params
                PressEffectUtil.addPressEffect(tvSend)
            } else {
                holder.setBackgroundResource(R.id.n4, R.drawable.bg_item_video_gift_normal)
                tvSend.visibility = View.GONE
                tvGiftName.visibility = View.VISIBLE
                val params = ivGift.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = ScreenUtil.dp2px(10)
                ivGift.layoutParams = params
                PressEffectUtil.removePressEffect(tvSend)
            }
        }

    }
}
