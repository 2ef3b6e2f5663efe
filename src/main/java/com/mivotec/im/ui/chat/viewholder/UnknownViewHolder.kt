/*
 * Renders a fallback bubble for messages of unknown type, showing a translated notice followed by
 * the message's chat_text_id and data_type. Both full binds and payload updates pick the side by
 * comparing the sender uid with the logged-in uid. setLeft and setRight show one panel, apply that
 * side's bubble background with a wider inset on the outer edge, and add a freshly built text
 * view.
 */
package com.mivotec.im.ui.chat.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorRes2
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.UIMessage

class UnknownViewHolder(parent: ViewGroup) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null) {


    private fun getTextView(): TextView {
        val textView = TextView(parent.context)
        // SP units let this text follow the system font scale, and the 1.3 multiplier spaces out
        // wrapped lines.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        textView.setLineSpacing(0f,1.3f)
        val textColor = ResourcesCompat.getColor(textView.resources, ColorRes2.gray_1, null)
        textView.setTextColor(textColor)
        // For chat_text_id 42 and data_type 7, the tip reads as the translated notice followed by
        // ",chat_text_id=42,data_type=7", so the raw ids stay visible on screen.
        val tips = "${TranslateResource.getStringResources("unknown_msg_type")},chat_text_id=${message.chat_text_id},data_type=${message.data_type}"
        textView.text = tips
        textView.movementMethod = ClickableMovementMethod.getInstance()
        return textView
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
        // super.onBind runs first, and getTextView later reads message to fill in the ids.
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        if (uiMessage.uid == Login.uid) {
            setRight()
        } else {
            setLeft()
        }
    }

    override fun onBindPayloads(message: UIMessage, avatar: String, leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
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
        setLeftMessageBackground()
        // The wider 15dp inset sits on the outer left edge for incoming bubbles, and setRight
        // mirrors it on the right.
        binding.leftMessage.setPadding(
            ScreenUtil.dp2px(15),
            ScreenUtil.dp2px(10),
            ScreenUtil.dp2px(10),
            ScreenUtil.dp2px(10)
        )
        binding.leftMessage.addView(getTextView())
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // Outgoing bubbles always show the logged-in user's avatar at 168 by 168.
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        setRightMessageBackground()
        binding.rightMessage.setPadding(
            ScreenUtil.dp2px(10),
            ScreenUtil.dp2px(10),
            ScreenUtil.dp2px(15),
            ScreenUtil.dp2px(10)
        )
        binding.rightMessage.addView(getTextView())
    }

}
