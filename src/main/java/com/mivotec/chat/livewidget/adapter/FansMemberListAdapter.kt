/*
 * Binds fan-club member rows: rank, avatar, nickname, country flag, VIP badge, gender and age,
 * wealth level, the club name on a level background, intimacy value and a guard frame chosen by
 * ward. clubName is one adapter-wide value set by the caller and shown on every row.
 */
package com.mivotec.chat.livewidget.adapter

import android.view.View

import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemFansMemberBinding
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.FansList

class FansMemberListAdapter :
    BaseBindingAdapter<ItemFansMemberBinding, FansList.FansListBean>() {

    /**
     * Changing it does not refresh rows already bound; the caller must notify the adapter for new
     * text to appear.
     */
    var clubName = ""

    override fun convert(holder: VBViewHolder<ItemFansMemberBinding>, item: FansList.FansListBean) {
        holder.vb?.run {
            // The sort field is shown unchanged as the rank text.
            tvRank.text = item.sort

            val rContext = fragmentReference?.get() ?: ivAvatar

            // 加载图片
            ImageLoader.displayImage(
                rContext,
                item.avatar,
                ivAvatar
            )
            //加载昵称
            tvNickname.text = item.nickname


            //加载国家
            tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.country_number)

            //加载vip等级
            if (item.vip_level > 0) {
                ivVipLevel.visibility = View.VISIBLE

                // This shadows the outer rContext so that, without a fragment, the badge load
                // falls back to the badge view rather than the avatar view.
                val rContext =
                    fragmentReference?.get() ?: ivVipLevel

                // 加载图片
                ImageLoader.displayAnimatedWebp(
                    rContext,
                    ImageRes.getVipLevel14DP(item.vip_level.toString()),
                    ivVipLevel,
                )

            } else {
                // Clearing the image as well as hiding it keeps a recycled row from showing an
                // earlier member's badge.
                ivVipLevel.setImageResource(0)
                ivVipLevel.visibility = View.GONE
            }

            //性别和年龄
            genderAndAge.setGenderAge(
                item.gender,
                item.age.toString() + "",
                1
            )

            //等级
            ivWealthLevel.setImageResource(ImageRes.imageWealthRes[minOf(item.user_level, ImageRes.imageWealthRes.size - 1)])

            //战团名称
            tvFansGroupName.setBackgroundResource(ImageRes.getFransGroupLevel(item.club_level))
            // Every row shows the same clubName; only the background varies, chosen by the
            // member's club_level.
            tvFansGroupName.text = clubName


            //亲密度数字

            tvIntimacy.typeface = FontsUtil.dDINExpBold
            tvIntimacy.text = OtherUtils.format3Num(item.exp)

            //边框设置

            when (item.ward) {
                // Wards 1 to 3 each show the mask with their own frame drawable.
                1 -> {
                    ivMask.visibility = View.VISIBLE
                    ivMask.setImageResource(
                        DrawableResources.ic_big_frame_ward_level_1
                    )
                }

                2 -> {
                    ivMask.visibility = View.VISIBLE
                    ivMask.setImageResource(
                        DrawableResources.ic_big_frame_ward_level_2
                    )
                }

                3 -> {
                    ivMask.visibility = View.VISIBLE
                    ivMask.setImageResource(
                        DrawableResources.ic_big_frame_ward_level_3
                    )
                }

                else -> {
                    // Any other ward, including 0, hides the mask but leaves its last image set on
                    // the view.
                    ivMask.visibility = View.GONE
                }
            }
        }
    }
}
