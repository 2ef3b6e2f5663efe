/*
 * Renders a system chat message as a picture with a caption, placed in either the left or the
 * right message panel. onBind picks the side from the message's direct value, while onBindPayloads
 * picks it by comparing the sender uid with Login.uid. setLeft and setRight hide the other panel,
 * strip the bubble's background and padding, and then call setView, which inflates the picture
 * layout into the chosen panel. setView loads the picture asynchronously, sizes the image view
 * from the loaded drawable's shape, and wires a tap that either previews the picture or routes to
 * a jump URL.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnBottomBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.draggable.library.ImagePreviewUtils
import com.model.UIMessage

class SysBottomImageBtnViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), messageLongClickCallBack) {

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

        // Only Direct.RIGHT.value goes to the right side; every other value, including unknown
        // ones, falls to the left.
        when (uiMessage.direct) {
            Direct.RIGHT.value -> {
                setRight()
            }
            else -> {
                setLeft()
            }
        }
    }

    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)

        // Here the side comes from the sender id, not from direct, so a message from the logged-in
        // user gets the right-side payload update.
        when (message.uid) {
            Login.uid -> {
                setRightPayloads()

            }
            else -> {
                setLeftPayloads()
            }
        }

    }

    override fun setLeft() {
        super.setLeft()

        binding.rightPanel.setVisibility(View.GONE)
        binding.leftPanel.setVisibility(View.VISIBLE)
        // A background resource of 0 removes the bubble drawable, and zero padding lets the
        // picture reach the panel edges.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.setVisibility(View.GONE)
        binding.rightPanel.setVisibility(View.VISIBLE)
        //用于显示发送者图像
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar, binding.rightAvatar, 168, 168)
        binding.rightMessage.setBackgroundResource(0)
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
    }

    /**
     * 设置消息内容
     */
    private fun setView(root: ViewGroup) {
        // The item is inflated detached and joins the panel only at the final addView, after its
        // image, click and title are set up.
        val binding = NimMessageItemSysImgBtnBottomBinding.inflate(
                LayoutInflater.from(parent.context), null, false
        )
        // A missing img_url is passed as an empty string; when the callback gets null, no drawable
        // is set and the view keeps its layout size.
        ImageLoader.loadImage(root.context, message.messageData?.data?.img_url?:""){
            if (it != null) {
                // Landscape pictures such as 800x400 get a fixed 216x100 dp box cropped at the
                // centre; square or portrait ones such as 400x400 or 300x600 take the else branch.
                if(it.intrinsicWidth > it.intrinsicHeight){
                    var layout_params = binding.ivPicture.layoutParams as FrameLayout.LayoutParams
                    layout_params.width = ScreenUtil.dp2px(216)
                    layout_params.height = ScreenUtil.dp2px(100)
                    binding.ivPicture.scaleType = ImageView.ScaleType.CENTER_CROP
                    binding.ivPicture.setImageDrawable(it)
                } else {
                    message.messageData?.data?.let { item->
                        item.width = it.getIntrinsicWidth().toFloat()
                        item.height = it.getIntrinsicHeight().toFloat()
                        var layout_params = binding.ivPicture.layoutParams as FrameLayout.LayoutParams
                        setImageViewSize(item, layout_params)
                        binding.ivPicture.setImageDrawable(it)
                    }
                }
            }
         }
        // An absent or empty jump_url makes only the picture tappable, opening a preview;
        // otherwise the whole item is tappable and routes to the URL.
        if((message.messageData?.data?.jump_url?:"").toString().isEmpty()){
            binding.ivPicture.onClick {
                var imagePreviewUtils = ImagePreviewUtils.getPreview()
                imagePreviewUtils.previewSingle(binding.ivPicture.context, binding.ivPicture, message.messageData?.data?.img_url)
            }
        } else{
            binding.root.onClick {
                // If iBridgeListener is null, the tap does nothing.
                CommonApp.iBridgeListener?.routeUrl(binding.ivPicture.context, message.messageData?.data?.jump_url?: "")
            }
        }
        binding.tvTitle.text = TranslateResource.getStringResources(message.messageData?.data?.desc)
        // Each call appends a newly inflated item view to root.
        root.addView(binding.root)
    }
}
