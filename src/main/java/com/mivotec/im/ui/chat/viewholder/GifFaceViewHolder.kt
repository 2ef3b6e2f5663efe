/*
 * Displays an image-face message as a thumbnail that opens a single-image preview when the bubble
 * is tapped. Binding runs the base class and then picks the side by comparing the sender uid with
 * the logged-in uid. Each side clears the bubble's background and padding and inflates the photo
 * layout into it. That step stores the thumbnail view in a field, which the loader and the click
 * handler read later. If the message data has a file name, it is resolved to a file URL and loaded
 * into the thumbnail; if not, a default image shows and the click is removed. Only the right side
 * then refreshes the send-error marker.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.widget.MsgThumbImageView
import com.belviria.common.utils.BitmapDecoder
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.draggable.library.ImagePreviewUtils
import com.model.MessageState
import com.model.UIMessage
import java.io.File

class GifFaceViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((anchorView: View, message: UIMessage, messagePosition: Int) -> Unit)?
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {
    /**
     * Reassigned on each setView call to the thumbnail in the newly inflated layout. It is null
     * until the first bind, and every use goes through a safe call.
     */
    private var thumbnail: MsgThumbImageView? = null


    /**
     * The preview opens from the thumbnail view with the file name, or with null when the message
     * data or its inner data is missing.
     */
    private fun click(context: Context) {
        ImagePreviewUtils.getPreview().previewSingle(
            context,
            thumbnail,
            if (message.messageData?.data != null) message.messageData?.data!!.filename else null
        )
    }

    /**
     * A null path, or one for which getFileUrl returns null, shows the default image in place of a
     * thumbnail.
     */
    private fun loadThumbnailImage(path: String?) {
        if (path == null) {
            thumbnail?.setDefaultImage(
                DrawableIds.shape_image_default_r4,
                IMConfigCenter.getUIProvider().defaultLoadImg
            )

            return
        }
        val url = OtherUtils.getFileUrl(path)

        // Bounds are decoded only when the URL names a file that exists locally.
        if (url != null && File(url).exists()) {
            setImageSize(url)
        }
        if (url != null) {
            // The thumbnail load passes imageMaxEdge for both edges, keyed with the message's
            // chat_text_id, along with the UI provider's default image.
            thumbnail?.loadThumb(
                url,
                message.chat_text_id,
                imageMaxEdge,
                imageMaxEdge,
                IMConfigCenter.getUIProvider().defaultLoadImg, null
            )
        } else {
            thumbnail?.setDefaultImage(
                DrawableIds.shape_image_default_r4,
                IMConfigCenter.getUIProvider().defaultLoadImg
            )
        }
    }

    /**
     * Only acts when the message data exists and its file name is empty: a FAILURE state shows the
     * send-error marker and any other state hides it. In all other cases the marker keeps its
     * previous visibility.
     */
    private fun refreshStatus() {
        if (message.messageData?.data != null) {
            val loadPath = message.messageData?.data?.filename
            if (TextUtils.isEmpty(loadPath)) {
                if (message.state == MessageState.FAILURE) {
                    binding.sendError.visibility = View.VISIBLE
                } else {
                    binding.sendError.visibility = View.GONE
                }
            }
        }
    }

    private fun setImageSize(thumbPath: String?) {
        // A null path gives null bounds, which skips the size computation.
        setSizeWithBounds(if (thumbPath != null) BitmapDecoder.decodeBound(File(thumbPath)) else null)
    }

    private fun setSizeWithBounds(bounds: IntArray?) {
        if (bounds != null) {
            // Passes the first two decoded bound values as floats, together with imageMaxEdge and
            // imageMinEdge.
            ImageTools.getThumbnailDisplaySize(bounds[0].toFloat(), bounds[1].toFloat(), imageMaxEdge.toFloat(), imageMinEdge.toFloat())
        }
    }

    private fun setView(parent: ViewGroup) {
        val contentContainer =
            View.inflate(parent.context, LayoutIds.nim_message_item_private_photo, parent)
        thumbnail = contentContainer.findViewById(ViewIds.message_item_thumb_thumbnail)
        val bind = message.messageData?.data?.filename
        // An empty or null file name shows the default image and clears the bubble's click
        // listener, so a reused row does not keep an earlier preview handler.
        if (!TextUtils.isEmpty(bind)) {
            loadThumbnailImage(bind)
            parent.setOnClickListener {
                // The preview uses the holder's own parent context, not the bubble passed into
                // this method.
                click(this@GifFaceViewHolder.parent.context)
            }
        } else {
            loadThumbnailImage(null)
            parent.setOnClickListener(null)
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
        // Both full and payload binds choose the side by sender uid.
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
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        // Background id 0 and zero padding leave the thumbnail unframed inside the bubble.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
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
        // The send-error marker is refreshed only on the right side, after the thumbnail view has
        // been built.
        refreshStatus()
    }
}
