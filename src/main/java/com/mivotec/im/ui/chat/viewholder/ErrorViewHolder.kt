/*
 * Shows a system notice in the row with both side panels hidden. The notice is built by
 * serializing the message data to JSON and parsing that into a NoticeText, then rendered as a
 * spannable with blue links. When the notice names an image, the text is drawn without it first
 * and redrawn once the load returns. A clickable movement method lets the spans respond to taps.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ColorRes2
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.model.NoticeText
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.UIMessage

/**
 * The base class receives no long-click callback from this holder.
 */
class ErrorViewHolder(parent: ViewGroup) : BaseMessageViewHolder(
    parent, MessageItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ), null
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
        setView()
    }


    private fun setView() {
        // When messageData is null, an empty string is serialized in its place.
        val noticeText = NoticeText(JSONUtil.toJSON(message.messageData ?: ""))
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        val imgUrl = noticeText.imgUrl
        // An image URL made only of whitespace counts as none, so no load is started.
        if (imgUrl.trim().isEmpty()) {
            binding.systemMessage.text =
                if (noticeText.getSpannableString(parent.context, null, ColorRes2.blue) != null) {
                    noticeText.getSpannableString(parent.context, null, ColorRes2.blue)
                } else {
                    ""
                }
        } else {
            // Here the image-less text shows first and is replaced in the load callback while the
            // row still shows this message. A failed load (null result) falls back to the
            // image-less text. A null spannable becomes an empty string.
            binding.systemMessage.text =
                noticeText.getSpannableString(parent.context, null, ColorRes2.blue) ?: ""
            // The bound message is captured before the asynchronous load. If the holder is rebound
            // to a different message object before the callback runs, the identity check drops the
            // result.
            val boundMessage = message
            ImageLoader.loadImage(parent.context, noticeText.imgUrl) {
                if (message !== boundMessage) return@loadImage
                // Each branch calls getSpannableString twice, once to test for null and once for
                // the value, passing either the loaded image or null.
                binding.systemMessage.text = if (it != null) {
                    if (noticeText.getSpannableString(parent.context, it, ColorRes2.blue) != null) {
                        noticeText.getSpannableString(parent.context, it, ColorRes2.blue)
                    } else {
                        ""
                    }
                } else {
                    if (noticeText.getSpannableString(parent.context, null, ColorRes2.blue) != null) {
                        noticeText.getSpannableString(parent.context, null, ColorRes2.blue)
                    } else {
                        ""
                    }
                }

            }
        }
        // Without this movement method, clickable spans in the notice would not react to taps.
        binding.systemMessage.movementMethod = ClickableMovementMethod.getInstance()
        binding.systemMessage.visibility = View.VISIBLE
    }
}
