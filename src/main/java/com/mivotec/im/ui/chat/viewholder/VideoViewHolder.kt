/*
 * Displays a video chat message inside the shared message row layout. onBind and onBindPayloads
 * first run the base class, then choose the right side when the sender uid equals Login.uid and
 * the left side otherwise. On a full bind, each side hides the opposite panel, strips the bubble
 * styling and calls setView. setView inflates the video layout into the message container, keeps
 * the thumbnail and mask views, fills in the duration, sizes the views and loads the cover. A tap
 * goes from click to playVideo, which hands the video to the app bridge with a shared-element
 * transition from the thumbnail.
 */
package com.mivotec.im.ui.chat.viewholder

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.widget.MsgThumbImageView
import com.belviria.CommonApp
import com.belviria.common.utils.BitmapDecoder
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageTools
import com.belviria.common.utils.OtherUtils
import com.model.MessageState
import com.model.UIMessage
import com.model.Video
import java.io.File

class VideoViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?
) :
    BaseMessageViewHolder(
        parent,
        MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        messageLongClickCallBack
    ) {

    /**
     * Assigned by setView on every full bind and read by click and loadThumbnailImage; while it is
     * null, taps return early and loads do nothing.
     */
    private var thumbnail: MsgThumbImageView? = null
    /**
     * Found in the same inflated layout as the thumbnail and given the same size from the message
     * data.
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
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)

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

    private fun click(context: Context) {
        // Both filename and cover are required before playing; width and height may be null and
        // are passed through as nullable Ints.
        val messageData = message.messageData ?: return

        val filename = messageData.data?.filename
        val cover = messageData.data?.cover
        val width = messageData.data?.width
        val height = messageData.data?.height

        if (filename == null || cover == null) return

        val thumbnail = this.thumbnail ?: return
        // The context is cast to Activity because makeSceneTransitionAnimation in playVideo takes
        // an Activity.
        playVideo(
            context as Activity,
            thumbnail,
            cover,
            filename,
            width?.toInt(),
            height?.toInt()
        )
    }

    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        // Clearing the background and padding lets the video layout fill the container with no
        // bubble around it.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
        binding.leftPayIcon.visibility = View.GONE
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE

        // The right side always shows the logged-in user's avatar, requested at 168 by 168.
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
        // Runs after setView, so it reads the message bound in this pass.
        refreshStatus()
    }

    // Shows the send error marker for a failed video message that has no file name yet
    private fun refreshStatus() {

        if (this.message.messageData == null || this.message.messageData!!.data == null) {
            return
        }

        // The error marker changes only while the filename is empty; once a filename exists, its
        // visibility is left as it was.
        if (TextUtils.isEmpty(this.message.messageData?.data?.filename)) {
            if (message.state == MessageState.FAILURE) {
                binding.sendError.visibility = View.VISIBLE
            } else {
                binding.sendError.visibility = View.GONE
            }
        }
    }

    private fun playVideo(
        activity: Activity,
        coverView: ImageView,
        cover_filename: String,
        filename: String,
        width: Int?,
        height: Int?
    ) {
        val transitionName = "cover"
        // The same name is set on the cover view and passed to the transition, so the opened
        // screen can match it as the shared element.
        coverView.transitionName = transitionName
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, coverView, transitionName)
        val bundle = options.toBundle()
        val video = Video()
        video.cover_filename = cover_filename
        video.filename = filename
        // If no bridge listener is registered, the safe call skips it and the tap does nothing.
        CommonApp.iBridgeListener?.toVideoActivity(activity, video, width, height, bundle)
    }

    private fun setView(root: ViewGroup) {
        val layout =
            View.inflate(root.context, LayoutIds.nim_message_item_remote_video, root)
        thumbnail =
            layout.findViewById(ViewIds.message_item_thumb_thumbnail) as MsgThumbImageView?
        val duration = layout.findViewById<TextView>(ViewIds.duration)
        vMask = layout.findViewById(ViewIds.v_mask) as View?
        val messageData = message.messageData

        if (messageData == null || messageData.data == null) {
            // Messages without data show the load-failure image and get no size, duration or click
            // handling.
            loadThumbnailImage(null)
            return
        }

        val data = messageData.data
        val coverPath = data!!.cover
        val durationStr = message.messageData?.data?.duration
        if (!durationStr.isNullOrEmpty()) {
            // The duration string counts seconds and is converted to milliseconds before
            // formatting, so "75" becomes 75000.
            duration.text = DateFormatUtil.formatmmss(durationStr.toLong() * 1000)
        }

        val params = thumbnail?.layoutParams as FrameLayout.LayoutParams
        // The thumbnail and the mask get the same size from the same data, so the mask stays lined
        // up over the image.
        setImageViewSize(data, params)

        val vMaskLP = vMask?.layoutParams as FrameLayout.LayoutParams
        setImageViewSize(data, vMaskLP)

        if (!TextUtils.isEmpty(coverPath)) {
            loadThumbnailImage(coverPath)
            // Only videos with a cover can be opened
            root.setOnClickListener {
                val context = parent.context
                click(context)
            }
        } else {
            loadThumbnailImage(null)
            // The listener is cleared because the container is reused across binds and would
            // otherwise keep a tap handler from an earlier message that had a cover.
            root.setOnClickListener(null)
        }
    }

    private fun loadThumbnailImage(path: String?) {
        if (path == null) {
            this.thumbnail?.setDefaultImage(
                DrawableIds.img_loading_fail,
                IMConfigCenter.uiProvider.defaultLoadImg
            )
            return
        }
        // The path is first resolved with getFileUrl; only when that resolves to an existing local
        // file are its bounds decoded.
        val thumbUrl = OtherUtils.getFileUrl(path)
        val file = File(thumbUrl)
        if (file.exists()) {
            setImageSize(thumbUrl)
        }
        if (thumbUrl != null) {
            // The thumbnail is loaded with imageMaxEdge as both limits and keyed by chat_text_id,
            // with defaultLoadImg as the placeholder.
            this.thumbnail?.loadThumb(
                thumbUrl,
                message.chat_text_id,
                imageMaxEdge,
                imageMaxEdge,
                IMConfigCenter.uiProvider.defaultLoadImg,
                null
            )
        } else {
            this.thumbnail?.setDefaultImage(
                DrawableIds.img_loading_fail,
                IMConfigCenter.uiProvider.defaultLoadImg
            )
        }
    }

    private fun setImageSize(thumbPath: String?) {
        // A null path gives null bounds, and setSizeWithBounds then does nothing.
        val bounds = if (thumbPath != null) {
            BitmapDecoder.decodeBound(File(thumbPath))
        } else null
        setSizeWithBounds(bounds)
    }

    private fun setSizeWithBounds(bounds: IntArray?) {
        if (bounds != null) {
            // bounds is read as width at index 0 and height at index 1, and both are passed with
            // the max and min edge limits as floats.
            ImageTools.getThumbnailDisplaySize(
                bounds[0].toFloat(),
                bounds[1].toFloat(),
                imageMaxEdge.toFloat(),
                imageMinEdge.toFloat()
            )
        }
    }
}
