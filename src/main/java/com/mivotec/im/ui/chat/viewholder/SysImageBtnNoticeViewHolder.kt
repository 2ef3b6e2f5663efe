/*
 * Renders a system card message, made of an image, a title and a detail line that opens a link
 * when tapped, as a notice with no avatars or side panels. onBind lets the base class bind first,
 * then hides both avatars and both panels and builds the card into the row's customLayout.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnNoticeBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysImageBtnNoticeViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((
        View,
        uiMessage: UIMessage,
        position: Int
    ) -> Unit)?
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {

    /**
     * Inflates the card straight into root, so it is already attached even when messageData is
     * null and the method returns before filling it.
     */
    private fun setView(root: ViewGroup) {
        val binding = NimMessageItemSysImgBtnNoticeBinding.inflate(
            LayoutInflater.from(parent.context), root, true
        )
        val messageData = message.messageData
        messageData ?: return
        ImageLoader.displayImage(
            root.context,
            TranslateResource.getStringResources(messageData?.data?.img_url),
            binding.ivTop
        )
        // Tapping routes jump_url through the bridge listener, or an empty string when the URL is
        // absent; nothing happens if no listener is set.
        binding.root.onClick {
            CommonApp.iBridgeListener?.routeUrl(it.context,messageData?.data?.jump_url?:"")

        }
        binding.tvContent.text = TranslateResource.getStringResources(messageData.data?.title)
        binding.tvDetail.text = TranslateResource.getStringResources(messageData.data?.jump_desc)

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
        // Hiding these after super.onBind ensures none of the base layout's avatars or side panels
        // show around the notice.
        binding.leftAvatar.visibility = View.GONE
        binding.rightAvatar.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE
        setView(binding.customLayout)
    }
}
