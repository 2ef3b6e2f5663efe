/*
 * Renders a shared live-stream invitation as a fixed-width card in the message row: on the right
 * for the logged-in user's messages, on the left for others. onBind or onBindPayloads choose the
 * side by uid. setLeft or setRight then clear the bubble styling and call setView, which sizes the
 * container and inflates the card. It also fills the nickname text, cover image and button label,
 * and wires a tap to open the stream through CommonApp.liveBridge. refreshStatus adjusts the send
 * indicators on the right side only.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.dp
import com.model.MessageState
import com.model.UIMessage

class ShareWatchLivingViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((view: View, message: UIMessage, position: Int) -> Unit)?
) : BaseMessageViewHolder(
    parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
    private fun click() {
        if (TextUtils.equals(
                message.messageData?.data?.dating_id,
                PreferenceManager.getInstance().userId.toString()
            )
        ) {
            return

        }
        startVideoCall(parent.context)
    }

    private fun refreshStatus() {
        if (message.messageData?.data != null && TextUtils.isEmpty(message.messageData?.data?.room_cover)) {
            if (message.state == MessageState.FAILURE) {
                binding.sendError.visibility = View.VISIBLE
            } else {
                binding.sendError.visibility = View.GONE
            }
        }

        if (message.state == MessageState.SENDING) {
            binding.sendError.visibility = View.GONE
            binding.sending.visibility = View.GONE
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setView(root: ViewGroup) {
        // The container's layout params are replaced with LinearLayout params: 196.dp wide and
        // wrapping its content in height.
        root.layoutParams = LinearLayout.LayoutParams(196.dp, ViewGroup.LayoutParams.WRAP_CONTENT)

        // With a non-null root, View.inflate attaches the card to root and returns root, so view
        // is the container itself and the click below covers the whole card.
        val view = View.inflate(
            root.context,
            LayoutIds.nim_message_item_share_watch_living,
            root
        )

        val nickname = view.findViewById<TextView>(ViewIds.tvNickname)
        nickname.typeface = FontsUtil.DDINExpRegular
        // Each payload field falls back to "" when the data or the field is null, so the later
        // steps always get non-null strings; an empty uid is still passed on to watchLive.
        val room_cover = message.messageData?.data?.room_cover ?: ""
        val user_id = message.messageData?.data?.uid ?: ""
        val button_text = message.messageData?.data?.button_text ?: ""
        val nicknameData = message.messageData?.data?.nickname ?: ""
        // The nickname is inserted as an argument into the translated string for key
        // "live_share_receivertext" rather than shown raw.
        nickname.text = TranslateResource.getStringResources(
            "live_share_receivertext", nicknameData
        )
        val cover = view.findViewById<ImageView>(ViewIds.ivCover)
        ImageLoader.displayImage(root.context, room_cover, cover, 168, 168)
        val watch = view.findViewById<TextView>(ViewIds.tvWatch)
        // button_text is looked up as a translation key and " >" is appended, so a translated
        // label "Watch" shows as "Watch >".
        watch.text = TranslateResource.getStringResources(button_text) + " >"
        view.onClick {
            // liveBridge is nullable, and when it is null the safe call makes the tap do nothing.
            CommonApp.liveBridge?.watchLive(root.context, user_id, "")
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
        super.onBind(
            messageList,
            uiMessage,
            position,
            avatar,
            leftVipLevel,
            rightVipLevel,
            isGroupMessage
        )
        // Own messages, where uid equals Login.uid, are drawn on the right and all others on the
        // left.
        if (uiMessage.uid == Login.uid) {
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
        // Payload updates choose the side by the same uid test as a full bind.
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()

        binding.run {
            rightPanel.visibility = View.GONE
            leftPanel.visibility = View.VISIBLE
            leftMessage.setBackgroundResource(0)
            leftMessage.setPadding(0, 0, 0, 0)
            setView(leftMessage)
            leftPayIcon.visibility = View.GONE
            leftPayStatus.visibility = View.GONE
        }
    }

    override fun setRight() {
        super.setRight()

        binding.run {
            leftPanel.visibility = View.GONE
            rightPanel.visibility = View.VISIBLE
            // The right side shows the logged-in user's avatar from Login.avatar, requested at 168
            // by 168.
            ImageLoader.displayImage(
                rightAvatar.context, Login.avatar, rightAvatar, width = 168, height = 168
            )
            rightMessage.setBackgroundResource(0)
            rightMessage.setPadding(0, 0, 0, 0)
            setView(rightMessage)
            rightPayStatus.visibility = View.GONE
        }
        // Only outgoing messages get their send indicators adjusted; setLeft does not call
        // refreshStatus.
        refreshStatus()
    }

    private fun startVideoCall(context: Context) {

    }
}
