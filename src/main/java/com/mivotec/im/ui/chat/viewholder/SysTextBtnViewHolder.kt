/*
 * Shows a system message as a text card with a tappable detail line, placed on the left or right
 * like an ordinary bubble. onBind chooses the side from the message's direct value. setLeft or
 * setRight shows that panel, clears its bubble background and padding so the card draws alone, and
 * calls setView to add the card to it. onBindPayloads chooses the side by comparing the message
 * uid with the logged-in uid and runs only the payload setters, leaving the card as it was.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.setPadding

import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysTextBtnBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysTextBtnViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) : BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), messageLongClickCallBack) {

    private fun setView(root: ViewGroup) {
        // The local binding shadows the holder's binding. The card is added to root only after
        // messageData is found, so a message without it shows an empty panel.
        val binding = NimMessageItemSysTextBtnBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val messageData = message.messageData ?: return

        // The whole card opens jump_url through the bridge listener, passing an empty string when
        // the link is missing.
        binding.root.onClick {
            CommonApp.iBridgeListener?.routeUrl(it.context,messageData.data?.jump_url?:"")
        }

        binding.tvContent.text = TranslateResource.getStringResources(message.content)
        binding.tvDetail.text = TranslateResource.getStringResources(messageData.data?.jump_desc)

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
        // Resource id 0 removes the bubble background, and zero padding lets the card fill the
        // container.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.isVisible = false
        binding.rightPanel.isVisible = true
        ImageLoader.displayImage( binding.rightAvatar.context, Login.avatar, binding.rightAvatar,168,168)
        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0)
        setView(binding.rightMessage)
    }

}
