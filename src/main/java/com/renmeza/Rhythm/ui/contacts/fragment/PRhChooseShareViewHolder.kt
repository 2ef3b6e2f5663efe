/*
 * Binds a UserInfo to one contact-list row in a picker: avatar, nickname, plain id or nice number,
 * country flag, gender and age, level badges, online state and a selection checkbox. Every click
 * handler reads the bound user back from itemView.tag, so setData must run before any click is
 * handled. In this holder the add button is always hidden, and the checkbox icon follows
 * UserInfo.isSelected.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.annotation.SuppressLint
import android.view.View
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemContactListBinding

class PRhChooseShareViewHolder(
    private val binding: ItemContactListBinding,
    private val onItemClick: (UserInfo) -> Unit,
    private val onClickItemRightBtn: (UserInfo) -> Unit,
    private val onClickItemSubRightBtn: (UserInfo) -> Unit = {},
    private val decorationItemView: (ItemContactListBinding, UserInfo) -> Unit = { _, _ -> }
) : BaseRecyclerViewHolder<UserInfo>(binding.root) {
    // These listeners are set once per holder but look up the user at click time through the tag,
    // so a recycled holder reports whichever user is bound now.
    init {
        binding.ivAddFav.onClick {
            onClickItemRightBtn(itemView.tag as UserInfo)
        }

        binding.ivAddSpecialFav.onClick {
            onClickItemSubRightBtn(itemView.tag as UserInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(
        userInfo: UserInfo
    ) {
        if (userInfo.nice_number.isNullOrEmpty()) {
            binding.tvUserId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.tvUserId.text = "id:${userInfo.uid}"
        } else {
            binding.tvUserId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            // niceIdLevel above 1 gets the ssr background plus the mask image. A level of 1 or
            // below gets the sr background with the mask hidden.
            if (userInfo.niceIdLevel > 1) {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                ImageLoader.displayImage(
                    binding.viewNiceNumber.ivNiceNumberMask.context,
                    R.drawable.ic_nice_number_mask,
                    binding.viewNiceNumber.ivNiceNumberMask
                )
            } else {
                binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_sr)
            }
            binding.viewNiceNumber.tvNiceNumber.text = "ID ${userInfo.nice_number}"
            // The copy icon is always hidden in this row.
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setData(itemData: UserInfo, position: Int) {
        // The tag is what the click lambdas cast back to UserInfo, so it must be set on every
        // bind.
        itemView.tag = itemData
        binding.ivAddFav.tag = position
        ImageLoader.displayImage(
            binding.avatar.context,
            itemData.avatar,
            binding.avatar,
            168,
            168
        )
        binding.nickname.text = itemData.nickname
        idOrNiceNumber(
            itemData
        )
        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(itemData.country_number)
        binding.genderAgeView.setGenderAge(itemData.gender.toString(), itemData.age.toString(), 1)
        // A positive level picks a badge, and the index is capped at the last entry. For example,
        // with 10 badges a level of 15 shows index 9. A level of zero or below hides the badge.
        if (itemData.liveLevel.toIntFix() > 0) {
            binding.ivLiveLevel.visibility = View.VISIBLE
            binding.ivLiveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[itemData.liveLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
            )
        } else {
            binding.ivLiveLevel.visibility = View.GONE
        }

        if (itemData.wealthLevel.toIntFix() > 0) {
            binding.ivWealthLevel.visibility = View.VISIBLE
            binding.ivWealthLevel.setImageResource(
                ImageRes.imageWealthRes[itemData.wealthLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageWealthRes.size - 1)]
            )
        } else {
            binding.ivWealthLevel.visibility = View.GONE
        }

        binding.stateView.setState(
            itemData.user_status,
            binding.avatar,
            itemData.in_room
        )

        // In this picker the checkbox always shows and the add button never does, so the ivAddFav
        // listener set in init has no visible target.
        binding.ivSelect.visibility = View.VISIBLE
        binding.ivAddFav.visibility = View.GONE

        if (itemData.isSelected) {
            binding.ivSelect.setImageResource(R.drawable.icon_check_box_blue)
        } else {
            binding.ivSelect.setImageResource(R.drawable.icon_uncheck)
        }


        // This listener is reassigned on each bind. It reads the tag rather than capturing
        // itemData.
        itemView.onClick {
            onItemClick(itemView.tag as UserInfo)
        }
    }
}
