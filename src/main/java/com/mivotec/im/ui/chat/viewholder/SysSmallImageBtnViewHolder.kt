/*
 * Shows a system message as a small card with an image, title, description and button label,
 * placed on the left or right like an ordinary bubble. onBind picks the side from the message's
 * direct value. setLeft or setRight then shows that panel, strips its bubble background and
 * padding, and lets setView add the card to the message container. Payload rebinds pick the side
 * by comparing the message uid with the logged-in uid and call only the payload setters, so the
 * card itself is not rebuilt.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.setPadding

import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnSmallBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysSmallImageBtnViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) : BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), messageLongClickCallBack) {

    private fun setView(root: ViewGroup) {
        // The card is inflated without a parent and added only at the end, so nothing is added
        // when messageData is null. Because there is no parent at inflation, the card root's
        // layout_ attributes are not applied.
        val binding = NimMessageItemSysImgBtnSmallBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val messageData = message.messageData ?: return

        ImageLoader.displayImage(
            root.context,
            TranslateResource.getStringResources(messageData.data?.img_url),
            binding.ivAvatar
        )

        binding.root.onClick {
            CommonApp.iBridgeListener?.routeUrl(it.context,messageData.data?.jump_url?:"")
        }

        binding.tvTitle.text = TranslateResource.getStringResources(messageData.data?.title)
        binding.tvDetail.text = TranslateResource.getStringResources(messageData.data?.desc)
        binding.tvBtnShow.text = TranslateResource.getStringResources(messageData.data?.jump_desc)

        root.addView(binding.root)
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
        // Only a direct equal to Direct.RIGHT.value goes to the right; every other value falls to
        // the left.
        if (Direct.RIGHT.value == uiMessage.direct) {
            setRight()
        } else {
            setLeft()
        }
    }


    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.isVisible = false
        binding.leftPanel.isVisible = true
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.isVisible = false
        binding.rightPanel.isVisible = true
        // The right side shows the logged-in user's own avatar, loaded at 168 by 168.
        ImageLoader.displayImage( binding.rightAvatar.context, Login.avatar, binding.rightAvatar,168,168)
        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0)
        setView(binding.rightMessage)
    }

}
