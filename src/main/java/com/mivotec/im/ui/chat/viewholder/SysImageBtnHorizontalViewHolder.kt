/*
 * Renders a system card message, made of an image, a main line and a detail line that opens a link
 * when tapped, inside a chat row on the left or right. A full bind picks the side from the message
 * direction. A payload bind picks it from whether the sender uid matches the logged-in user.
 * setLeft and setRight show one panel, strip its bubble styling and pass its container to setView,
 * which builds the card from message.messageData.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnHorizontalBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysImageBtnHorizontalViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((
        View,
        uiMessage: UIMessage,
        position: Int
    ) -> Unit)?
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {

    /**
     * Inflates the card unattached, fills it from the bound message and only then appends it to
     * root; when messageData is null it returns before appending, so root receives no card.
     */
    private fun setView(root: ViewGroup) {
        val binding = NimMessageItemSysImgBtnHorizontalBinding.inflate(
            LayoutInflater.from(parent.context), null, false
        )
        val messageData = message.messageData ?: return
        ImageLoader.displayImage(
            root.context,
            TranslateResource.getStringResources(messageData?.data?.img_url),
            binding.ivTop
        )
        // A tap hands jump_url to the bridge listener for routing, or an empty string when the URL
        // is missing; nothing happens if no listener is set.
        binding.root.onClick {
            CommonApp.iBridgeListener?.routeUrl(it.context,messageData?.data?.jump_url?:"")

        }
        binding.tvContent.text = TranslateResource.getStringResources(messageData.data?.title)
        binding.tvDetail.text =
            TranslateResource.getStringResources(messageData.data?.jump_desc)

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
        // Only a direct equal to Direct.RIGHT.value goes right; every other value falls to the
        // left layout.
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
        // Payload updates decide the side by comparing the sender uid with Login.uid rather than
        // by reading direct.
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        // Clearing background and padding lets the card fill the message container without the
        // usual bubble.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // The right side shows the logged-in user's avatar, requested at 168 by 168.
        ImageLoader.displayImage(
            binding.rightAvatar.context,
            Login.avatar,
            binding.rightAvatar,
            168,
            168
        )
        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
    }
}
