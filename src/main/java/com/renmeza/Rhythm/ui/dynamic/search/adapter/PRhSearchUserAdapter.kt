/*
 * Binds one user row in the search results: gender and age, nickname, country flag, avatar,
 * status, and either the plain uid or a "nice number" badge. convert fills every view of the row.
 * The ID/badge block is written twice: first inline, then by idOrNiceNumber. Because
 * idOrNiceNumber runs last on the same views, its visibility, background and text are what the row
 * finally shows. Every branch sets visibility both ways, so a recycled row never keeps the state
 * of a previous user.
 */
package com.renmeza.Rhythm.ui.dynamic.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.PRhNearListInfo
import com.renmeza.Rhythm.databinding.ItemSearchUserBinding
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingRecycleAdapter
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingViewHolder

/**
 * Rows are NearBean items rendered into ItemSearchUserBinding, one binding per view holder.
 */
class PRhSearchUserAdapter : PRhBaseViewBindingRecycleAdapter<PRhNearListInfo.NearBean, ItemSearchUserBinding>() {
    @SuppressLint("SetTextI18n")
    override fun convert(
        viewHolder: PRhBaseViewBindingViewHolder<ItemSearchUserBinding>,
        item: PRhNearListInfo.NearBean,
        position: Int
    ) {
        // The gender is passed as a string, so the view receives its text form rather than the raw
        // field.
        viewHolder.binding.genderAgeView.setGenderAndAge(item.gender.toString(), item.age) // 设置年龄和性别
        viewHolder.binding.nickname.text = item.nickname // 设置名称

        viewHolder.binding.tvCountryFlag.text =
            OtherUtils.getCountryFlagEmoji(item.country_number) // 国旗
        // This "ID:" text is later replaced by idOrNiceNumber, which writes "id:" with a lowercase
        // prefix.
        viewHolder.binding.tvUserId.text = "ID:${item.uid}"

        // The check is true when nice_number is null or has no characters. Only then is the plain
        // uid shown and the badge hidden.
        item.nice_number.isNullOrEmpty().apply {
            if (this) {
                viewHolder.binding.tvUserId.isVisible = true
                viewHolder.binding.viewNiceNumber.root.isVisible = false
                viewHolder.binding.tvUserId.text = "ID:${item.uid}"
            } else {
                viewHolder.binding.tvUserId.isVisible = false
                viewHolder.binding.viewNiceNumber.root.isVisible = true
                // The typeface is set only on this path. Once applied, it stays on the recycled
                // badge view.
                viewHolder.binding.viewNiceNumber.tvNiceNumber.typeface = FontsUtil.getDDINExpBold()
                viewHolder.binding.viewNiceNumber.tvNiceNumber.text = item.nice_number
                viewHolder.binding.viewNiceNumber.ivNiceNumberCopy.isVisible = false
            }
        }

        // This call overwrites the block above, and it also sets the badge background and the mask
        // that the block above does not set.
        idOrNiceNumber(viewHolder.binding, item)

        // Cleared when avatar is null; otherwise loaded at 168x168.
        item.avatar?.apply {
            // The `!!` throws if the adapter's context is null at bind time.
            ImageLoader.displayImage(
                context!!,
                this,
                viewHolder.binding.ivAvatar,
                168,
                168
            )
        } ?: viewHolder.binding.ivAvatar.setImageDrawable(null)

        // Clickability is turned off before the avatar is handed to stateView together with the
        // status and in_room.
        viewHolder.binding.ivAvatar.isClickable = false
        // 根据用户状态显示不同的文案
        viewHolder.binding.stateView.setState(
            item.user_status,
            viewHolder.binding.ivAvatar,
            item.in_room
        )
    }

    /**
     * 普通ID还是靓号
     */
    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(
        binding: ItemSearchUserBinding,
        item: PRhNearListInfo.NearBean
    ) {
        if (item.nice_number.isNullOrEmpty()) {
            binding.tvUserId.isVisible = true
            binding.viewNiceNumber.root.isVisible = false
            binding.tvUserId.text = "id:${item.uid}"
        } else {
            binding.tvUserId.isVisible = false
            binding.viewNiceNumber.root.isVisible = true

            // A level of 2 or more gets the SSR background and a visible mask. A level of 1, 0 or
            // any negative value gets the SR background with the mask hidden.
            if (item.niceid_level > 1) {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_ssr)
                binding.viewNiceNumber.ivNiceNumberMask.isVisible = true
                ImageLoader.displayImage(
                    binding.viewNiceNumber.ivNiceNumberMask.context,
                    R.drawable.ic_nice_number_mask,
                    binding.viewNiceNumber.ivNiceNumberMask
                )
            } else {
                binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_sr)
                // The mask is hidden explicitly so that a recycled SSR row doesn't keep it.
                binding.viewNiceNumber.ivNiceNumberMask.isVisible = false
            }
            // For example, nice_number "8888" is shown as "ID 8888".
            binding.viewNiceNumber.tvNiceNumber.text = "ID ${item.nice_number}"
            binding.viewNiceNumber.ivNiceNumberCopy.isVisible = false
        }
    }

    /**
     * Inflating against the parent with attachToRoot false lets the root take layout params from
     * the RecyclerView without being added twice.
     */
    override fun getViewBinding(parent: ViewGroup): ItemSearchUserBinding =
        ItemSearchUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
