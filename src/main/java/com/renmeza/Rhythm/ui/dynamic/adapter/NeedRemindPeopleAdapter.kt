/*
 * Binds one row per user in a list of people to remind: nickname, country flag emoji, avatar,
 * gender and age, optional level badges, online state and a check mark. Each bind sets or hides
 * every view, so a recycled row keeps nothing from its previous user.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import android.view.View
import android.widget.ImageView
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.GenderAgeView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.tools.myview.ListUserStateView

class NeedRemindPeopleAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_need_remind_people) {
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val ivAvt = holder.getView<ImageView>(R.id.ej)
        val ivGender = holder.getView<GenderAgeView>(R.id.a0e)
        val ivLiveLevel = holder.getView<ImageView>(R.id.a94)
        val ivWealthLevel = holder.getView<ImageView>(R.id.ab8)
        val ivCheck = holder.getView<ImageView>(R.id.ad2)
        holder.setText(R.id.avq, item.nickname)
            .setText(R.id.bi5, OtherUtils.getCountryFlagEmoji(item.country_number))
        // Loads the avatar at a fixed request size of 168 by 168.
        ImageLoader.displayImage(ivAvt.context, item.avatar, ivAvt, 168, 168)
        ivGender.setGenderAge(item.gender, item.age.toString(), 1)
        // A level of zero or less hides the badge. A higher level picks its image by index, capped
        // at the last entry, so with 30 images a level of 45 shows entry 29.
        if (item.liveLevel.toIntFix() > 0) {
            ivLiveLevel.visibility = View.VISIBLE
            ivLiveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[
                    item.liveLevel.toIntFix().coerceAtMost(
                        ImageRes.imageLiveLevelRes.size - 1
                    )
                ])
        } else {
            ivLiveLevel.visibility = View.GONE
        }

        if (item.wealthLevel.toIntFix() > 0) {
            ivWealthLevel.visibility = View.VISIBLE
            ivWealthLevel.setImageResource(
                ImageRes.imageWealthRes[
                    item.wealthLevel.toIntFix().coerceAtMost(
                        ImageRes.imageLiveLevelRes.size - 1
                    )
                ])
        } else {
            ivWealthLevel.visibility = View.GONE
        }

        val listUserStateView = holder.getView<ListUserStateView>(R.id.b_o)
        // The state view also receives the avatar view and the in-room flag to draw the user's
        // status.
        listUserStateView.setState(item.user_status, ivAvt, item.in_room)
        // The check icon mirrors the item's check flag, and both branches set it because rows are
        // reused.
        if(item.check){
            ivCheck.setImageResource(R.drawable.ic_check_selcect)
        }else{
            ivCheck.setImageResource(R.drawable.ic_check_normal)
        }
    }
}
