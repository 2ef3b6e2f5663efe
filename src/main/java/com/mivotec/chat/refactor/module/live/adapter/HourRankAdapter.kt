/*
 * Binds hourly ranking rows from one LiveHourlyBean each: the avatar, nickname, country flag
 * emoji, formatted score, a rank badge and a status indicator. Each when branch sets the
 * visibility of both views it controls, so a recycled row never keeps the previous item's badge or
 * status.
 */
package com.mivotec.chat.refactor.module.live.adapter

import com.mivotec.chat.livewidget.adapter.fragmentReference
import android.view.View
import androidx.fragment.app.Fragment
import com.mivotec.chat.refactor.DrawableIds
import com.mivotec.chat.refactor.databinding.ItemHourRankBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.resToDrawable
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.LiveHourlyBean

class HourRankAdapter : BaseBindingAdapter<ItemHourRankBinding, LiveHourlyBean>() {

    override fun convert(holder: VBViewHolder<ItemHourRankBinding>, item: LiveHourlyBean) {
        holder.vb?.let {

            // Image loading is tied to the referenced fragment when one is held, otherwise to the
            // avatar view itself.
            val iv = fragmentReference?.get() as Fragment? ?: it.ivAvatar
            ImageLoader.displayImage(iv,item.avatar, it.ivAvatar,168,168)
            it.nickname.text = item.nickname
            // country_number is turned into a flag emoji string by OtherUtils and shown as text
            // rather than as an image.
            it.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.country_number)
            it.tvIncome.text = OtherUtils.format3Num(item.score)
            // Ranks 1 to 3 get medal images and -1 and 0 hide the badge. Any other value is shown
            // as text, for example rank 12 shows "12" in tvNum.
            when (item.rank) {
                -1, 0->{
                    it.ivNum.visibility = View.GONE
                    it.tvNum.visibility = View.GONE
                }

                1 -> {
                    it.ivNum.visibility = View.VISIBLE
                    it.tvNum.visibility = View.GONE
                    it.ivNum.setImageResource(DrawableIds.ic_rank_first)
                }

                2 -> {
                    it.ivNum.visibility = View.VISIBLE
                    it.tvNum.visibility = View.GONE
                    it.ivNum.setImageResource(DrawableIds.ic_rank_second)
                }

                3 -> {
                    it.ivNum.visibility = View.VISIBLE
                    it.tvNum.visibility = View.GONE
                    it.ivNum.setImageResource(DrawableIds.ic_rank_third)
                }

                else -> {
                    // Covers ranks above 3 and negatives below -1, for example -2 shows "-2".
                    it.ivNum.visibility = View.GONE
                    it.tvNum.visibility = View.VISIBLE
                    it.tvNum.text = item.rank.toString()
                }
            }
            // Status codes map to indicators: 4 gives a purple dot, 2 and 7 to 10 a green dot, 5 a
            // red dot, and 3 and 6 an animated icon in living. Code 1 and any unlisted code hide
            // both views.
            when (item.user_status) {
                1 -> {
                    it.onlineStatus.visibility = View.GONE
                    it.living.visibility = View.GONE
                }
                4->{
                    it.living.visibility = View.GONE
                    it.onlineStatus.visibility = View.VISIBLE
                    // resToDrawable builds a Drawable from the resource id for the dot background.
                    it.onlineStatus.background= DrawableIds.shape_white_border_purple_solid_dot.resToDrawable()
                }
                2,7,8,9,10->{
                    it.living.visibility = View.GONE
                    it.onlineStatus.visibility = View.VISIBLE
                    it.onlineStatus.background= DrawableIds.shape_white_border_green_solid_dot.resToDrawable()

                }
                5->{
                    it.living.visibility = View.GONE
                    it.onlineStatus.visibility = View.VISIBLE
                    it.onlineStatus.background= DrawableIds.shape_white_border_red_solid_dot.resToDrawable()
                 }
                3->{
                    it.onlineStatus.visibility = View.GONE
                    it.living.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(it.living,DrawableIds.ic_state_live,it.living)
                }
                6->{
                    it.onlineStatus.visibility = View.GONE
                    it.living.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(it.living,DrawableIds.ic_state_party,it.living)
                }

                else->{
                    it.onlineStatus.visibility = View.GONE
                    it.living.visibility = View.GONE
                }
            }
        }

    }


}
