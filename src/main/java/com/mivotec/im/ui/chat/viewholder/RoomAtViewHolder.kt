/*
 * Renders a live-room notice message inside the shared chat bubble. A full bind and a payload
 * update both choose the side from the message's direct value. Each side applies its bubble
 * background, clears the padding and appends a newly inflated notice view built by getView. That
 * view is styled per side: white text with the outgoing watermark and tag icons on the right, and
 * the incoming icons on the left.
 */
package com.mivotec.im.ui.chat.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.DrawableIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.ItemRemindMessageBinding
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.Log
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class RoomAtViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?,
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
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

        if (uiMessage.direct == Direct.RIGHT.value) {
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
        // Payload updates use the same direct check as the full bind, so both paths pick the same
        // side.
        if (message.direct == Direct.RIGHT.value) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        setLeftMessageBackground()
        // Padding is zeroed so the notice view sits directly against the bubble background.
        binding.leftMessage.setPadding(0, 0, 0, 0)
        // addView appends, so each call adds a new notice view to the bubble.
        binding.leftMessage.addView(getView())
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // The outgoing side shows the logged-in user's avatar at 168 by 168.
        ImageLoader.displayImage(
            binding.rightAvatar.context,
            Login.avatar,
            binding.rightAvatar,
            168,
            168
        )
        setRightMessageBackground()
        binding.rightMessage.setPadding(0, 0, 0, 0)
        binding.rightMessage.addView(getView())
    }

    private fun getView(): View {
        val context = parent.context
        // Inflated with no parent; setLeft or setRight attaches it with addView.
        val inflate = ItemRemindMessageBinding.inflate(LayoutInflater.from(context), null, false)

        // Null or empty content hides the text line instead of leaving a blank row.
        if (TextUtils.isEmpty(message.content)) {
            inflate.tvContent.visibility = View.GONE
        } else {
            inflate.tvContent.visibility = View.VISIBLE
            inflate.tvContent.text = message.content
        }
        if (message.direct == Direct.RIGHT.value) {
            // -0x1 is opaque white as an ARGB int, used for both text views on the outgoing
            // bubble.
            inflate.tvContent.setTextColor(-0x1)
            inflate.tvTitleText.setTextColor(-0x1)
            inflate.ivWatermark.setImageResource(DrawableIds.icon_msg_live_watermark_to)
            inflate.ivTag.setImageResource(DrawableIds.icon_msg_live_tag_to)
            // The outgoing title appends the sender nickname to its translated text, while the
            // incoming title uses a different translated key with no name.
            inflate.tvTitleText.text = TranslateResource.getStringResources("text_i_am_in_the_live_room") + message.nickname
            Log.e("我在直播间", message.toString())
        } else {
            inflate.ivWatermark.setImageResource(DrawableIds.icon_msg_live_watermark)
            inflate.ivTag.setImageResource(DrawableIds.icon_msg_live_tag)
            inflate.tvTitleText.text = TranslateResource.getStringResources("text_in_the_live_room")
            Log.e("我在直播间", message.toString())
        }
        return inflate.root
    }
}
