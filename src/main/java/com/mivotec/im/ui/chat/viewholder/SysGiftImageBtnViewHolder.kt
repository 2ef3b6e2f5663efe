/*
 * Renders a system gift message as a card with an image, a name, detail text and a button label,
 * placed in either the left or the right message panel. onBind picks the side from the message's
 * direct value, and onBindPayloads picks it by comparing the sender uid with Login.uid. setLeft
 * and setRight hide the other panel, clear the bubble background and padding, and hand that panel
 * to setView. setView inflates the card, fills the image and all three texts through
 * TranslateResource, and makes the whole card route to the jump URL on tap.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnGiftBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysGiftImageBtnViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false), messageLongClickCallBack) {

    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)

        // Only Direct.RIGHT.value goes to the right side; any other value is shown on the left.
        when (uiMessage.direct) {
            Direct.RIGHT.value -> {
                setRight()
            }
            else -> {
                setLeft()
            }
        }
    }

    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)

        // The side is chosen by sender id rather than by direct, so the logged-in user's own
        // messages get the right-side payload update.
        when (message.uid) {
            Login.uid -> {
                setRightPayloads()

            }
            else -> {
                setLeftPayloads()
            }
        }

    }

    override fun setLeft() {
        super.setLeft()

        binding.rightPanel.setVisibility(View.GONE)
        binding.leftPanel.setVisibility(View.VISIBLE)
        // Clearing the background and padding leaves the card as the only visible frame of the
        // message.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.setVisibility(View.GONE)
        binding.rightPanel.setVisibility(View.VISIBLE)
        //用于显示发送者图像
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
    }

    /**
     * 设置消息内容
     */
    private fun setView(root: ViewGroup) {
        // Without messageData, setView returns early: no card is inflated and the panel stays
        // empty.
        val bean = message.messageData ?: return
        val binding = NimMessageItemSysImgBtnGiftBinding.inflate(
                LayoutInflater.from(parent.context), null, false
        )
        // The image URL is also passed through TranslateResource before it is loaded into ivGift.
        ImageLoader.displayImage(
                root.context,
                TranslateResource.getStringResources(bean.data?.img_url), binding.ivGift)

        // The card has a single tap action; a missing jump_url is routed as an empty string, and
        // nothing happens if iBridgeListener is null.
        binding.root.onClick { CommonApp.iBridgeListener?.routeUrl(binding.ivGift.context, bean.data?.jump_url?: "") }
        binding.tvName.text =  TranslateResource.getStringResources(bean.data?.title)
        binding.tvDetail.text = TranslateResource.getStringResources(bean.data?.desc)
        binding.tvBtnShow.text = TranslateResource.getStringResources(bean.data?.jump_desc)
        // Each call appends a newly inflated card to root.
        root.addView(binding.root)
    }
}
