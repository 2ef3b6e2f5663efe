/*
 * Renders a system text message as a single TextView: the translated title, followed by a
 * translated jump description tinted blue, and a tap on the text routes to the message's jump_url.
 * A full bind picks the side from message.direct. A payload update picks it by checking whether
 * the sender uid matches the logged-in uid. setLeft and setRight hide the other panel, give the
 * bubble a white rounded background with no padding, and add the built text view, so all inner
 * spacing comes from the text view.
 */
package com.mivotec.im.ui.chat.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ColorRes2
import app.resources.DrawableIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getDp
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.UIMessage

class SysTextViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), messageLongClickCallBack) {

    /**
     * Builds title plus jumpDesc as one string, so the range of the description is known from the
     * two lengths alone.
     */
    private fun getContentText(): SpannableStringBuilder {
        // A null data block or a missing field becomes an empty key before translation.
        val jumpDesc = TranslateResource.getStringResources(message.messageData?.data?.jump_desc ?: "")
        val text =
            TranslateResource.getStringResources(message.messageData?.data?.title ?: "") + jumpDesc
        val builder = SpannableStringBuilder(text)
        // Highlight the trailing jump description
        if (jumpDesc.isNotEmpty() && text.isNotEmpty()) {
            val span = ForegroundColorSpan(ColorRes2.blue_5259F7.resToColor())
            // The span covers the appended jumpDesc at the end. For a 10-char title
            // and a 4-char jumpDesc, that is 10..14, whatever the title holds.
            builder.setSpan(span, text.length - jumpDesc.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // With no description, the builder has no span and the whole text keeps the single gray
        // color that setView applies.
        return builder
    }

    private fun setView(root: ViewGroup) {
        val textView = TextView(root.context)
        textView.text = getContentText()
        // DIP units keep this size fixed whatever the system font scale is, unlike the SP size
        // used for unknown messages.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.setTextColor(ColorRes2.gray_3.resToColor())
        textView.movementMethod = ClickableMovementMethod.getInstance()
        // This 12dp by 14dp padding is the only inner spacing, because setLeft and setRight set
        // the bubble's own padding to zero.
        textView.setPadding(12.getDp(), 14.getDp(), 12.getDp(), 14.getDp())
        textView.onClick {
            // With no bridge listener set, the tap does nothing, and a missing jump_url is passed
            // on as an empty string.
            CommonApp.iBridgeListener?.routeUrl(it.context, message.messageData?.data?.jump_url ?: "")
        }
        root.addView(textView)
    }

    override fun onBind(
        messageList: MutableList<UIMessage>,
        message: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean
    ) {
        // super.onBind runs before the side setup, which reads message through getContentText.
        super.onBind(messageList, message, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        if (Direct.RIGHT.value == message.direct) {
            setRight()
        } else {
            setLeft()
        }
    }

    override fun onBindPayloads(message: UIMessage, avatar: String, leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        // Payload updates choose the side by sender uid rather than by direct, and this path never
        // calls setView, so the text is not rebuilt here.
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
        binding.leftMessage.setBackgroundResource(DrawableIds.shape_bg_white_r8)
        binding.leftMessage.setPadding(
            0,
            0,
            0,
            0
        )
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // The right side always shows the logged-in user's avatar, loaded at 168 by 168.
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        binding.rightMessage.setBackgroundResource(DrawableIds.shape_bg_white_r8)
        binding.rightMessage.setPadding(
            0,
            0,
            0,
            0
        )
        setView(binding.rightMessage)
    }
}
