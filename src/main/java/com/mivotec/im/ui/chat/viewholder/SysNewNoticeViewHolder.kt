/*
 * Renders a system notice as a full-width card with no avatar or bubble. After the base bind,
 * onBind hides both avatars and both side panels, then hands the base layout's customLayout to
 * setView. setView inflates the notice card straight into that container and fills its image,
 * time, title, content and link text from the message. It also makes the whole card open jump_url
 * through the app bridge.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysNewNoticeBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysNewNoticeViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) : BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), messageLongClickCallBack) {

    /**
     * Inside this method, binding means the local notice card binding, which shadows the holder's
     * MessageItemBinding. The card is attached to root at inflation, before messageData is checked
     * for null.
     */
    private fun setView(root: ViewGroup) {
        val binding = NimMessageItemSysNewNoticeBinding.inflate(LayoutInflater.from(parent.context), root, true)
        val messageData = message.messageData ?: return

        ImageLoader.displayImage(
            root.context,
            TranslateResource.getStringResources(messageData.data?.img_url),
            binding.ivTop
        )

        // A missing jump_url is passed on as an empty string, and if no bridge listener is set,
        // the tap does nothing.
        binding.root.onClick {
            CommonApp.iBridgeListener?.routeUrl(it.context,messageData.data?.jump_url?:"")
        }

        binding.tvTime.text = TranslateResource.getStringResources(messageData.data?.notify_time)
        binding.tvTitle.text = TranslateResource.getStringResources(messageData.data?.title)
        binding.tvContent.text = TranslateResource.getStringResources(message.content)
        binding.tvDetail.text = TranslateResource.getStringResources(messageData.data?.jump_desc)
    }

    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {

        super.onBind(
            messageList,
            uiMessage,
            position,
            avatar,
            leftVipLevel,
            rightVipLevel,
            isGroupMessage
        )

        binding.leftAvatar.isVisible = false
        binding.rightAvatar.isVisible = false
        binding.rightPanel.isVisible = false
        binding.leftPanel.isVisible = false

        setView(binding.customLayout)

    }
}
