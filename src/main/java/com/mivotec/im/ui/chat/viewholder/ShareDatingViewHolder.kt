/*
 * Renders a shared-dating chat message as a card inside the standard message row: on the right for
 * the logged-in user's own messages, on the left for everyone else's. onBind and onBindPayloads
 * pick the side by uid. setLeft or setRight then strip the bubble styling and call setView, which
 * inflates the card into that side's container and fills its labels and cover. Only the right side
 * runs refreshStatus for the send indicators.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.model.MessageState
import com.model.UIMessage

class ShareDatingViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((view: View, message: UIMessage, position: Int) -> Unit)?
) : BaseMessageViewHolder(
    parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
    /**
     * Returns early when the shared dating_id equals the current user's id as text, so the user's
     * own shared room does not lead on to startVideoCall; TextUtils.equals tolerates a null
     * dating_id.
     */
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

    /**
     * The error marker is toggled only when a payload exists with no room_cover, so a card with a
     * cover keeps sendError as it was; while SENDING, both sendError and the sending indicator are
     * hidden regardless.
     */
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

    /**
     * View.inflate with a non-null root attaches the card to root and returns root itself, so the
     * lookups below search the whole message container.
     */
    private fun setView(root: ViewGroup) {
        val view = View.inflate(
            root.context,
            LayoutIds.nim_message_item_share_dating,
            root
        )
        val roomCover = view.findViewById<ImageFilterView>(ViewIds.roomCover)
        val tvLeft = view.findViewById<TextView>(ViewIds.tv_left)
        val tvRight = view.findViewById<TextView>(ViewIds.tv_right)
        tvLeft.text = message.messageData?.data?.bottom_text_left
        tvRight.text = message.messageData?.data?.bottom_text_right
        val roomCoverUrl = message.messageData?.data?.room_cover
        // The null check and isEmpty together send an empty URL to the default rounded
        // placeholder, and only a card with a cover gets a click listener.
        if (roomCoverUrl != null && !TextUtils.isEmpty(roomCoverUrl)) {
            ImageLoader.displayImage(roomCover.context, roomCoverUrl, roomCover)
            root.setOnClickListener {
                click()
            }
        } else {
            roomCover.setImageResource(DrawableIds.shape_image_default_r4)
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
        // Messages whose uid equals Login.uid are the user's own and go to the right panel.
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
            // Background resource 0 and zero padding let the card fill the message area without
            // the usual bubble.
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
            ImageLoader.displayImage(
                rightAvatar.context, Login.avatar, rightAvatar, width = 168, height = 168
            )
            rightMessage.setBackgroundResource(0)
            rightMessage.setPadding(0, 0, 0, 0)
            setView(rightMessage)
            rightPayStatus.visibility = View.GONE
        }
        // Send-state indicators are adjusted only for outgoing messages; setLeft never calls
        // refreshStatus.
        refreshStatus()
    }

    private fun startVideoCall(context: Context) {

    }
}
