/*
 * Binds the friend rows of a live share dialog, where position 0 is a fixed contact entry and
 * every later position shows a user's avatar and nickname.
 */
package com.mivotec.chat.livewidget.adapter

import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.databinding.ItemLiveShareFriendBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder
import com.model.UserInfo

class LiveShareDialogFriendAdapter  : BaseBindingAdapter<ItemLiveShareFriendBinding, UserInfo>() {

    fun contextIsFragment(): Boolean = true

    override fun convert(
        holder: VBViewHolder<ItemLiveShareFriendBinding>,
        item: UserInfo
    ) {
        holder.vb?.run {
            // Row 0 ignores its item's data and shows a bundled icon with the translated contact
            // label; other rows load the avatar at 168×168 and pass an empty string when it is
            // null.
            if (holder.layoutPosition == 0) {
                ivAvatar.setImageResource(DrawableResources.ic_live_share_friend_default_icon)
                tvName.text = TranslateResource.getStringResources("contact")
            } else {
                ImageLoader.displayImage(
                    fragmentReference?.get() ?: holder.itemView, item.avatar ?: "",
                    ivAvatar, 168, 168
                )
                tvName.text = item.nickname
            }
        }
    }

}
