/*
 * Renders a video-call tip card as a chat message row. onBind and onBindPayloads pick a side by
 * comparing the message sender uid with Login.uid. setLeft or setRight then shows that side's
 * panel, strips the padding from its message container and hands the container to setView. setView
 * inflates the tip layout into that container, fills in translated texts and colors the card by
 * the message's direct value. So the side shown comes from uid, while the styling comes from
 * direct.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds

import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.model.UIMessage

class ChatViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?
) : BaseMessageViewHolder(
    parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
    private fun setView(root: ViewGroup) {
        // When a root is given, View.inflate attaches the layout to it and returns the root
        // itself, so the click listener and the lookups below act on the message container.
        val view =
            View.inflate(
                root.context,
                LayoutIds.nim_message_item_video_chat_tips,
                root
            )
        view.setOnClickListener {
            click()
        }
        val text1: TextView = view.findViewById(ViewIds.text1)
        text1.text = TranslateResource.getStringResources("video_call")

        val text2: TextView = view.findViewById(ViewIds.text2)
        // text2 is hidden here, yet both branches below still give it a color.
        text2.visibility = View.GONE

        val text: TextView = view.findViewById(ViewIds.text)
        text.text = TranslateResource.getStringResources("click_on_the_video_call")

        val image: ImageView = view.findViewById(ViewIds.image)
        val bottomLayout: ConstraintLayout = view.findViewById(ViewIds.bottomLayout)

        // Each branch sets the icon, all three text colors and the bottom background, so every
        // bind fully overwrites the previous style of a recycled card.
        if (message.direct == Direct.RIGHT.value) {
            image.setImageResource(DrawableIds.icon_chat_video_white)
            text1.setTextColor(ColorRes2.white.resToColor())
            text2.setTextColor(ColorRes2.yellow_fff799.resToColor())
            text.setTextColor(ColorRes2.red_FF4D81.resToColor())
            bottomLayout.setBackgroundResource(DrawableIds.shape_corners_radius_bottom_10_solid_white)
        } else {
            image.setImageResource(DrawableIds.icon_chat_video_black)
            text1.setTextColor(ColorRes2.gray_1.resToColor())
            text2.setTextColor(ColorRes2.red_FF4D81.resToColor())
            text.setTextColor(ColorRes2.red_FF4D81.resToColor())
            bottomLayout.setBackgroundResource(DrawableIds.shape_corners_radius_bottom_10_solid_red_f7ebee)
        }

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
        // The base bind runs before the side is chosen; setView later reads the message field held
        // by the base class.
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        if (uiMessage.uid == Login.uid) {
            setRight()
        } else {
            setLeft()
        }
    }

    /**
     * Payload rebinds call the payload variants of the side setters, so nothing in this class
     * re-inflates or restyles the card on this path.
     */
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
        // Zero padding lets the tip card fill the message container edge to edge.
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // Own messages show the logged-in user's avatar, requested at 168 by 168.
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
    }


    private fun click() {

    }


}
