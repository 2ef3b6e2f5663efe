/*
 * Shows a system notice card with an image, a title and a description, centred outside both chat
 * panels. Tapping the card opens the message's jump link. onBind hides both avatars and both
 * panels, then setView fills customLayout from message.messageData.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgNoticeBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysImageNoticeViewHolder(parent: ViewGroup, messageLongClickCallBack: ((view: View, message: UIMessage, adapterPosition: Int) -> Unit)?
): BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),
    parent, false), messageLongClickCallBack) {

    private fun setView(root: ViewGroup) {
        // attachToRoot is true, so the card joins root before the null check below. A message
        // without messageData still leaves an empty card in the layout.
        val viewBinding = NimMessageItemSysImgNoticeBinding.inflate(LayoutInflater.from(parent.context),
            root, true)
        val data = message.messageData ?:return
        ImageLoader.displayImage(root.context, TranslateResource.getStringResources(data.data?.img_url), viewBinding.ivTop)
        viewBinding.root.onClick {
            // A null jump_url is passed to routeUrl as an empty string.
            CommonApp.iBridgeListener?.routeUrl(it.context, data.data?.jump_url ?:"")
        }
        viewBinding.tvTitle.text = TranslateResource.getStringResources(data.data?.title)
        viewBinding.tvContent.text = TranslateResource.getStringResources(data.data?.desc)
    }

    override fun onBind(messageList: MutableList<UIMessage>, uiMessage: UIMessage, position: Int, avatar: String, leftVipLevel: String, rightVipLevel: String, isGroupMessage: Boolean) {
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        // Hiding the avatars and both panels leaves customLayout as the only visible content, so
        // no side is chosen for a notice.
        binding.leftAvatar.visibility = View.GONE
        binding.rightAvatar.visibility = View.GONE
        binding .rightPanel   .visibility = View.GONE
        binding .leftPanel   .visibility = View.GONE
        setView(binding .customLayout)
    }

}
