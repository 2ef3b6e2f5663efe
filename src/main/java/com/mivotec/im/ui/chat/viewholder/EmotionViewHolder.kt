/*
 * Renders an animated sticker message inside the standard message row. Binding first runs the base
 * class and then picks a side. A full bind goes by the message's direct field, while a payload
 * bind compares the sender uid with the logged-in uid. Each side hides the opposite panel, strips
 * the bubble's background and padding so the sticker shows without a frame, inflates the sticker
 * layout into that bubble and hides the pay status. The sticker view shows a loading animation
 * until the posted animated-WebP load finishes, and then shows either the decoded image or a
 * failure image.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.ImageLoader
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.model.ReceiveData
import com.model.UIMessage

class EmotionViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((anchorView: View, message: UIMessage, messagePosition: Int) -> Unit)?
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
        // Direct.RIGHT puts the message in the right panel; every other direct value, unknown ones
        // included, falls to the left.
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
        // Here the side is chosen by sender uid rather than the direct field.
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
        // Resource id 0 clears the bubble background, and with zero padding the sticker fills the
        // bubble edge to edge.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // Only the right side loads an avatar here, using the logged-in user's avatar and passing
        // 168 and 168.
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
        binding.rightPayStatus.visibility = View.GONE
    }

    private fun setView(parent: ViewGroup) {
        // Inflating with the bubble as root attaches the sticker layout to it and returns the
        // bubble, so the emotion lookup searches the bubble's children.
        val contentContainer = View.inflate(parent.context, LayoutIds.nim_message_item_emotion, parent)
        val emotion = contentContainer.findViewById<ImageView>(ViewIds.emotion)
        // The loading animation shows at once, and it stays if the message data or its inner data
        // is null.
        ImageLoader.displayAnimatedWebp(emotion.context, DrawableIds.gif_loading_circle, emotion)
        val messageData: ReceiveData? = message.messageData
        if (messageData != null) {
            val data: ReceiveData.Data? = messageData.data
            if (data != null) {
                // Posting runs the load from the view's message queue after the current bind
                // returns.
                emotion.post {
                    try {
                        // A null filename is passed as an empty string. A non-null drawable is set
                        // and started so it animates, and a null one shows the failure image in
                        // place of the spinner.
                        ImageLoader.loadAnimatedWebp(emotion.context, data.filename ?: "") { drawable: WebpDrawable? ->
                            if (drawable != null) {
                                emotion.setImageDrawable(drawable)
                                drawable.start()
                            } else {
                                ImageLoader.displayImage(
                                    emotion.context,
                                    DrawableIds.img_loading_fail,
                                    emotion,
                                    168,
                                    168
                                )
                            }
                        }
                    } catch (_: NullPointerException) {
                        // Only a NullPointerException thrown while starting the load is caught,
                        // and it shows the same failure image.
                        ImageLoader.displayImage(
                            emotion.context,
                            DrawableIds.img_loading_fail,
                            emotion,
                            168,
                            168
                        )
                    }
                }
            }
        }
    }
}
