/*
 * Binds each ChatPlatform to a share-list row, setting the avatar image from its icon resource and
 * the label from its name.
 */
package com.mivotec.chat.livewidget.dialog.share.adapter

import com.mivotec.chat.livewidget.databinding.ItemLiveShareFriendBinding
import com.mivotec.chat.livewidget.model.ChatPlatform
import com.chad.library.adapter.base.viewholder.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.VBViewHolder

class ChatPlatformAdapter : BaseBindingAdapter<ItemLiveShareFriendBinding, ChatPlatform>() {

    override fun convert(
        holder: VBViewHolder<ItemLiveShareFriendBinding>,
        item: ChatPlatform,
    ) {
        // When the holder has no binding, the block is skipped and the row keeps whatever it
        // showed before.
        holder.vb?.run {
            ivAvatar.setImageResource(item.icon)
            tvName.setText(item.name)
        }
    }
}
