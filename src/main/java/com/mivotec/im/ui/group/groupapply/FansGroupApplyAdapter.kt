/*
 * Binds each fan-group join request into a list row: a header naming the target group, a review
 * area, and the applicant's avatar, flag, ID, gender and age, level badges and presence indicator.
 * The review area shows either the agree and reject buttons or a fixed status label, chosen by
 * item.result. The two buttons are registered as child clicks, so the hosting screen gets their
 * taps through the adapter's child-click listener. The view model's review sets result to 1 or 2
 * on the same item, so when that row is bound again the buttons are replaced by the status text.
 */
package com.mivotec.im.ui.group.groupapply

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.ViewIds
import com.mivotec.im.databinding.ItemFansGroupApplyBinding
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToDrawable
import com.belviria.common.utils.toIntFix
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.GroupApplyInfo

class FansGroupApplyAdapter :
    BaseBindingAdapter<ItemFansGroupApplyBinding, GroupApplyInfo>() {


    init {
        // Registering both ids makes taps on these buttons go to the adapter's child-click
        // callback instead of the whole-row click; any new clickable control in the row must be
        // added here as well.
        addChildClickViewIds(ViewIds.tvAgree, ViewIds.tvReject)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: VBViewHolder<ItemFansGroupApplyBinding>, item: GroupApplyInfo) {
        // When the holder has no binding, the row is left as the recycled view had it.
        val binding = holder.vb ?: return
        with(binding) {
            // Button labels are looked up again on every bind, so a language change picked up by
            // TranslateResource appears as soon as rows rebind.
            with(TranslateResource) {
                tvAgree.text = getStringResources("agree_link_mic")
                tvReject.text = getStringResources("h5_fishbattle_refuse")
            }
            tvAgree.typeface = FontsUtil.futuraBold
            tvReject.typeface = FontsUtil.futuraBold
            tvStatus.typeface = FontsUtil.dDINExpRegular
            // The header is the translated prefix, a full-width colon "：" and then the group name.
            tvGroupName.text = TranslateResource.getStringResources("apply_to_join_group") + "：" + item.group.name
            tvGroupSelf.text = "[" + TranslateResource.getStringResources("my_fan_base") + "]"
            // The tag is shown only for groups flagged is_my; it is set both ways because a
            // recycled row may still show it from an earlier item.
            tvGroupSelf.isVisible = item.group.is_my
            // Each branch sets all three views explicitly because recycled holders keep the
            // previous item's state; any result other than 1 or 2, for example 0, shows both
            // buttons and hides the status.
            when (item.result) {
                1 -> {
                    //已接受

                    tvAgree.setGone()
                    tvReject.setGone()

                    tvStatus.setVisible()
                    tvStatus.text = TranslateResource.getStringResources("agent_agree")
                    tvStatus.setTextColor(ContextCompat.getColor(root.context, ColorRes2.gray_9))
                }

                2 -> {
                    //已拒绝
                    tvAgree.setGone()
                    tvReject.setGone()

                    tvStatus.setVisible()
                    tvStatus.text = TranslateResource.getStringResources("fan_rejected")
                    tvStatus.setTextColor(ContextCompat.getColor(root.context, ColorRes2.red_FF6067))
                }

                else -> {
                    tvAgree.setVisible()
                    tvReject.setVisible()
                    tvStatus.setGone()
                }
            }
            val userInfo = item.user
            // The avatar is requested at 168 by 168.
            ImageLoader.displayImage(avatar.context, userInfo.avatar, avatar, 168, 168)
            nickname.text = userInfo.nickname
            tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userInfo.country_number)

            // The numeric uid is shown only when nice_number is null or empty; otherwise the ID
            // line is hidden.
            if (userInfo.nice_number.isNullOrEmpty()){
                tvUserId.visibility = View.VISIBLE
                tvUserId.text = "ID:${userInfo.uid}"
            }else{
                tvUserId.visibility = View.GONE
            }
            genderAgeView.setGenderAge(userInfo.gender.toString(), userInfo.age.toString(), 1)

            // Only positive levels show a badge, and the level indexes the table directly after
            // clamping to its last entry, so level 50 with a 40-entry table uses index 39, and
            // level 0 or below hides the icon.
            if (userInfo.liveLevel.toIntFix() > 0) {
                ivLiveLevel.visibility = View.VISIBLE
                ivLiveLevel.setImageResource(
                    ImageRes.imageLiveLevelRes[userInfo.liveLevel.toIntFix().coerceAtMost(
                        ImageRes.imageLiveLevelRes.size - 1
                    )]
                )
            } else {
                ivLiveLevel.visibility = View.GONE
            }

            // Same clamping as the live level, applied to the wealth table.
            if (userInfo.wealthLevel.toIntFix() > 0) {
                ivWealthLevel.visibility = View.VISIBLE
                ivWealthLevel.setImageResource(
                    ImageRes.imageWealthRes[userInfo.wealthLevel.toIntFix().coerceAtMost(
                        ImageRes.imageWealthRes.size - 1
                    )]
                )
            } else {
                ivWealthLevel.visibility = View.GONE
            }
            //根据status 显示view
            onlineStatus.visibility = View.VISIBLE
            // These defaults apply before the switch, so a user_status matching no branch leaves
            // the dot visible and the live animation hidden.
            living.visibility = View.GONE
            // Statuses 3, 6 and 8 replace the dot with an animated webp (live for 3, party for 6
            // and 8); status 1 hides the dot; 2, 7, 9 and 10 use the green dot, 4 the purple one
            // and 5 the red one.
            when (item.user.user_status) {
                1 -> {
                    onlineStatus.visibility = View.GONE
                }

                2 -> {
                    onlineStatus.visibility = View.VISIBLE
                    onlineStatus.background = DrawableIds.shape_white_border_green_solid_dot.resToDrawable()
                }

                3 -> {
                    onlineStatus.visibility = View.GONE
                    living.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(living.context, DrawableIds.ic_state_live, living)
                }

                4 -> {
                    onlineStatus.visibility = View.VISIBLE
                    onlineStatus.background = DrawableIds.shape_white_border_purple_solid_dot.resToDrawable()
                }

                5 -> {
                    onlineStatus.visibility = View.VISIBLE
                    onlineStatus.background = DrawableIds.shape_white_border_red_solid_dot.resToDrawable()
                }

                6 -> {
                    onlineStatus.visibility = View.GONE
                    living.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(living.context, DrawableIds.ic_state_party, living)
                }
                7 -> {
                    onlineStatus.visibility = View.VISIBLE
                    onlineStatus.background = DrawableIds.shape_white_border_green_solid_dot.resToDrawable()
                }

                8 -> {
                    onlineStatus.visibility = View.GONE
                    living.visibility = View.VISIBLE
                    ImageLoader.displayAnimatedWebp(living.context, DrawableIds.ic_state_party, living)
                }
                9,10 -> {
                    onlineStatus.visibility = View.VISIBLE
                    onlineStatus.background = DrawableIds.shape_white_border_green_solid_dot.resToDrawable()
                }
            }
        }
    }
}
