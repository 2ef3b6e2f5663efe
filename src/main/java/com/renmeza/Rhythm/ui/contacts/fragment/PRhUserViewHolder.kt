/*
 * Binds one UserInfo to a contact list row. setData stores the user in itemView.tag and fills in
 * the avatar, name, id or nice number, flag, gender and age, level badges and status. It then
 * shows either a select checkbox or a right-hand button, depending on selectEnable. The click
 * handlers read the user back from the tag, so setData must run before any click is handled.
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemContactListBinding

/**
 * @param onItemClick 列表项点击事件
 * @param onClickItemRightBtn 列表项右侧按钮点击事件
 */
class PRhUserViewHolder(
    private val binding: ItemContactListBinding,
    private var selectEnable: Boolean,
    private val onItemClick: (UserInfo) -> Unit,
    private val onClickItemRightBtn: (UserInfo) -> Unit,
    private val decorationItemView: (ItemContactListBinding, UserInfo) -> Unit = { _, _ -> },
    private val checkSelectLimit: () -> Boolean,
) : BaseRecyclerViewHolder<UserInfo>(binding.root) {

    // Both handlers cast itemView.tag, so they act on whichever user was bound most recently.
    init {
        itemView.onClick {
            onItemClick(itemView.tag as UserInfo)
        }
        binding.ivAddFav.onClick {
            onClickItemRightBtn(itemView.tag as UserInfo)
        }
    }

    // Shows either the plain uid or the nice-number badge. A null or empty nice_number gives
    // "id:<uid>". Otherwise, a niceIdLevel above 1 (for example 2) gets the SSR background plus
    // the mask image. A level of 1 or less gets the SR background with the mask hidden. In both
    // nice-number cases the copy icon stays hidden.
    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(userInfo: UserInfo) {
        if (userInfo.nice_number.isNullOrEmpty()) {
            binding.tvUserId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.tvUserId.text = "id:${userInfo.uid}"
        } else {
            binding.tvUserId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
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
            binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setData(itemData: UserInfo, position: Int) {
        // The click handlers find the bound user through this tag, and ivAddFav's tag holds the
        // bind-time position.
        itemView.tag = itemData
        binding.ivAddFav.tag = position

        ImageLoader.displayImage(
            binding.avatar.context,
            itemData.avatar,
            binding.avatar,
            168,
            168,
            false
        )
        binding.nickname.text = itemData.nickname
        idOrNiceNumber(itemData)

        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(itemData.country_number)

        binding.genderAgeView.setGenderAge(
            itemData.gender.toString(),
            itemData.age.toString(),
            1
        )
        // The index is clamped to the table's last entry. With a 30-image table, level 45 uses
        // index 29. A converted level of 0 or less hides the badge.
        if (itemData.liveLevel.toIntFix() > 0) {
            binding.ivLiveLevel.visibility = View.VISIBLE
            binding.ivLiveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[
                    itemData.liveLevel.toIntFix()
                        .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)
                ]
            )
        } else {
            binding.ivLiveLevel.visibility = View.GONE
        }
        // Same clamping as the live level, applied against the wealth badge table.
        if (itemData.wealthLevel.toIntFix() > 0) {
            binding.ivWealthLevel.visibility = View.VISIBLE
            binding.ivWealthLevel.setImageResource(
                ImageRes.imageWealthRes[
                    itemData.wealthLevel.toIntFix()
                        .coerceAtMost(ImageRes.imageWealthRes.size - 1)
                ]
            )
        } else {
            binding.ivWealthLevel.visibility = View.GONE
        }
        binding.stateView.setState(itemData.user_status, binding.avatar, itemData.in_room)
        // In select mode, a click on an unselected row is ignored once checkSelectLimit returns
        // true. Selected rows can still be deselected. After a toggle, the parent's adapter
        // redraws this row using the position captured at bind time. onItemClick then runs unless
        // the click was ignored.
        itemView.onClick {
            if (selectEnable) {
                if (!itemData.isSelected && checkSelectLimit()) {
                    return@onClick //如果已经选满了，且当前选项未选中，则不允许选中
                }
                itemData.isSelected = !itemData.isSelected
                itemView.parent.let { parent ->
                    parent as RecyclerView
                    parent.adapter?.notifyItemChanged(position)
                }
            }
            onItemClick(itemView.tag as UserInfo)
        }

        // Select mode shows the check image that matches isSelected. Otherwise the right button
        // shows and decorationItemView, a no-op by default, may adjust the row.
        if (selectEnable) {
            binding.ivSelect.visibility = View.VISIBLE
            binding.ivAddFav.visibility = View.GONE
            if (itemData.isSelected) {
                binding.ivSelect.setImageResource(R.drawable.icon_check_on_blue)
            } else {
                binding.ivSelect.setImageResource(R.drawable.icon_check_off)
            }
        } else {
            binding.ivSelect.visibility = View.GONE
            binding.ivAddFav.visibility = View.VISIBLE
            decorationItemView(binding, itemData)
        }
    }
}
