/*
 * Binds one UserInfo to a guard-list row and routes taps to the two callbacks. setData stores the
 * bound user in the item view's tag, and the listeners read it back from there. It resolves the
 * guard-level icon through two lookup maps, then passes the binding to an optional decoration
 * hook.
 */
package com.renmeza.Rhythm.ui.mine.vip.guard.fragment

import android.annotation.SuppressLint
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo
import com.renmeza.Rhythm.databinding.ItemGuardListBinding
import com.renmeza.Rhythm.ui.mine.vip.guard.vm.GuardViewModel

class GuardPersonViewHolder(
    private val binding: ItemGuardListBinding,
    private val onItemClick: (UserInfo) -> Unit,
    private val onClickItemRightBtn: (UserInfo) -> Unit, // 守护状态的按钮点击事件
    private val decorationItemView: (ItemGuardListBinding, UserInfo) -> Unit = { _, _ -> },
) : BaseRecyclerViewHolder<UserInfo>(binding.root) {

    // The listeners are set once per holder. Because they read the tag at click time, a recycled
    // holder reports the user it currently shows. A tap before any setData call fails the cast.
    init {
        itemView.onClick {
            onItemClick(itemView.tag as UserInfo)
        }

        binding.llGuardLevel.onClick {
            onClickItemRightBtn(itemView.tag as UserInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setData(itemData: UserInfo, position: Int) {
        itemView.tag = itemData
        binding.llGuardLevel.tag = position

        ImageLoader.displayImage(
            binding.avatar.context,
            itemData.avatar,
            binding.avatar,
            168,
            168
        )

        binding.nickname.text = itemData.nickname

        // Without wardData or endDay, this sets null and clears the text left from an earlier
        // user.
        binding.tvUserId.text = itemData.wardData?.endDay?.let {
            TranslateResource.getStringResources("ios_surplus_day", it)
        }

        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(itemData.country_number)

        // Looks the level up in reverse in typeToLevelMap, then maps the key to a drawable. If
        // either lookup misses, the icon is not reset and keeps the recycled row's image.
        itemData.wardData?.let {
            val key = GuardViewModel.typeToLevelMap.getKey(it.level)
            if (key != null) {
                PurchasingGuardFragment.typeToResMap[key]?.let { resId ->
                    binding.ivGuardLevel.setImageResource(resId)
                }
            }
        }
        binding.tvGuardLevel.text = itemData.wardData?.name

        // Runs last, so it can override anything bound above. By default it does nothing.
        decorationItemView(binding, itemData)
    }
}
