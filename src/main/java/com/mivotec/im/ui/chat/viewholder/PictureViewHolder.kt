/*
 * Renders an image message inside the shared chat bubble layout. A full bind or a payload update
 * picks the left or right side, and that side's setup inflates the photo layout into the bubble,
 * sizes the thumbnail and mask, and loads the image from a local path or the remote file name. The
 * thumbnail and mask fields are filled by setView and read later by the click handler, so a tap
 * only does something after a side has been set up. Tapping opens a single-image preview outside
 * the chat screens, or the chat image browser inside a one-to-one or group chat. Only the right
 * side refreshes the send-failure marker.
 */
package com.mivotec.im.ui.chat.viewholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.ui.imagepicker.ChatImagePicker
import com.mivotec.im.ui.widget.MsgThumbImageView
import com.mivotec.im.vo.Direct
import com.belviria.common.utils.BitmapDecoder
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.draggable.library.ImagePreviewUtils
import com.model.MessageState
import com.model.UIMessage
import java.io.File

class PictureViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?,
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
    /**
     * Set by setView on each side setup and null until then; click skips the chat image browser
     * while it is null.
     */
    private var thumbnail: MsgThumbImageView? = null
    /**
     * Mask view from the same inflated layout, sized with the same data as the thumbnail.
     */
    var vMask: View? = null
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
        // On a full bind the side is decided by the message's direct value.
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
        // On a payload update the side is chosen by comparing the sender uid with the logged-in
        // uid, not by direct.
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
        // Background and padding are cleared so the picture fills the bubble with no frame around
        // it.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)

        // Pay icon and status are hidden for picture messages.
        binding.leftPayIcon.visibility = View.GONE
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // The outgoing side shows the logged-in user's own avatar, loaded at 168 by 168.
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
        // Runs after setView, so the failure marker is read from the same message data that was
        // just bound.
        refreshStatus()
    }

    private fun click(context: Context) {
        // A destroyed activity cannot host a preview, so the tap is ignored.
        if (context is Activity) {
            if (context.isDestroyed) {
                return
            }
        }
        // Outside the chat screens only the single tapped image is previewed, using the remote
        // file name.
        if (context !is ChatActivity && context !is GroupChatActivity) {
            ImagePreviewUtils.getPreview().previewSingle(
                context,
                thumbnail,
                message.messageData?.data?.filename
            )
        } else {
            val isGroupChat = context is GroupChatActivity
            if (thumbnail != null) {
                // Group chats browse images by club group id and one-to-one chats by the partner
                // uid; a missing id becomes an empty string.
                val uid =
                    if (isGroupChat) (message.messageData?.to?.club_group_id ?: "") else (chatInfo?.uid
                        ?: "")
                ChatImagePicker.showChatImages(
                    context,
                    thumbnail!!,
                    uid,
                    message.message.messageId,
                    isGroupChat,
                    message.messageData?.data?.filename
                )
            }
        }
    }

    private fun setView(root: ViewGroup) {
        // View.inflate with a root attaches the layout to root and returns root, so the lookups
        // below search the whole bubble.
        val view = View.inflate(root.context, LayoutIds.nim_message_item_private_photo, root)
        thumbnail = view.findViewById<View>(ViewIds.message_item_thumb_thumbnail) as MsgThumbImageView
        vMask = view.findViewById(ViewIds.v_mask)
        message.messageData?.let { messageData ->
            messageData.data?.let { data ->
                // Prefer the local file when it still exists, otherwise fall back to the remote file name
                val path =
                    if (data.path.isNullOrEmpty() || !File(data.path ?: "").exists()) data.filename else data.path
                // Thumbnail and mask get the same size from the message data, so the mask covers
                // the picture exactly.
                setImageViewSize(data, thumbnail!!.layoutParams as FrameLayout.LayoutParams)
                setImageViewSize(data, vMask!!.layoutParams as FrameLayout.LayoutParams)
                // With no usable path the default image is shown and the click listener is
                // removed, so a recycled holder does not keep the previous message's tap action.
                if (!path.isNullOrEmpty()) {
                    loadThumbnailImage(path)
                    root.setOnClickListener { click(parent.context) }
                } else {
                    loadThumbnailImage(null)
                    root.setOnClickListener(null)
                }
            }
        }
    }

    private fun loadThumbnailImage(path: String?) {
        // A null path shows the default placeholder and stops here.
        if (path == null) {
            thumbnail?.setDefaultImage(
                DrawableIds.shape_image_default_r4,
                IMConfigCenter.uIProvider.defaultLoadImg
            )
            return
        }
        // If the resolved file exists locally, its bounds are decoded first. The thumbnail is then
        // loaded with imageMaxEdge as both the width and height limit, keyed by chat_text_id.
        val url = OtherUtils.getFileUrl(path)
        if (url != null && File(url).exists()) {
            setImageSize(url)
        }
        if (url != null) {
            thumbnail?.loadThumb(
                url,
                message.chat_text_id,
                imageMaxEdge,
                imageMaxEdge,
                IMConfigCenter.uIProvider.defaultLoadImg,
                null
            )
        } else {
            thumbnail?.setDefaultImage(
                DrawableIds.shape_image_default_r4,
                IMConfigCenter.uIProvider.defaultLoadImg
            )
        }
    }

    private fun refreshStatus() {
        // The marker is only touched when filename is empty. It is shown only in the FAILURE
        // state; when filename is set, its visibility is left as it was.
        message.messageData.let { messageData ->
            messageData?.data?.let { data ->
                val path =
                    data.filename
                if (TextUtils.isEmpty(path)) {
                    if (message.state === MessageState.FAILURE) {
                        binding.sendError.visibility = View.VISIBLE
                    } else {
                        binding.sendError.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setImageSize(thumbPath: String?) {
        // A null path yields null bounds, which setSizeWithBounds ignores.
        val bounds = if (thumbPath != null) BitmapDecoder.decodeBound(File(thumbPath)) else null
        setSizeWithBounds(bounds)
    }

    private fun setSizeWithBounds(bounds: IntArray?) {
        if (bounds != null) {
            ImageTools.getThumbnailDisplaySize(bounds[0].toFloat(), bounds[1].toFloat(), imageMaxEdge.toFloat(), imageMinEdge.toFloat())
        }
    }

}
