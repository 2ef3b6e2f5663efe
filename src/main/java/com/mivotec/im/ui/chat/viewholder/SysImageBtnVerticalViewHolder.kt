/*
 * Shows a system message as a card with a top image, a title and a detail line inside the chat
 * bubble on one side, and a tap on the card opens the message's jump link. onBind and
 * onBindPayloads choose the side. setLeft or setRight then show that panel and strip the bubble's
 * background and padding. setView builds the card from message.messageData and adds it to that
 * bubble.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemSysImgBtnVerticalBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class SysImageBtnVerticalViewHolder(parent: ViewGroup, messageLongClickCallBack: ((view: View, message: UIMessage, adapterPosition: Int) -> Unit)?
): BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),
    parent, false), messageLongClickCallBack) {

    /**
     * The card is inflated without a parent, so the early return on a null messageData attaches
     * nothing and leaves root unchanged.
     */
    private fun setView (root :ViewGroup) {
        val viewBinding = NimMessageItemSysImgBtnVerticalBinding.inflate(LayoutInflater.from(parent.context), null, false)
        val data = message.messageData ?:return
        ImageLoader.displayImage(root.context, TranslateResource.getStringResources(data.data?.img_url), viewBinding.ivTop)
        viewBinding.root.onClick {
            // A null jump_url is passed on as an empty string, so routeUrl is still called on
            // every tap.
            CommonApp.iBridgeListener?.routeUrl(it.context, data.data?.jump_url ?:"")
        }
        viewBinding.tvContent.text = TranslateResource.getStringResources(data.data?.title)
        viewBinding.tvDetail.text = TranslateResource.getStringResources(data.data?.jump_desc)
        root.addView(viewBinding.root)
    }

    override fun onBind(messageList: MutableList<UIMessage>, uiMessage: UIMessage, position: Int, avatar: String, leftVipLevel: String, rightVipLevel: String, isGroupMessage: Boolean) {
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        // The side comes from the message's direct field: only Direct.RIGHT goes right, and any
        // other value goes left.
        if ( Direct.RIGHT.value == uiMessage.direct )
            setRight()
        else
            setLeft()
    }

    override fun onBindPayloads(message: UIMessage, avatar: String, leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        // Payload updates pick the side by sender instead: a uid equal to the logged-in uid goes
        // right, which can differ from the direct field that onBind uses.
        if ( message.uid == Login.uid )
            setRightPayloads()
        else
            setLeftPayloads()
    }

    override fun setLeft() {
        super.setLeft()
        binding .rightPanel   .visibility = View.GONE
        binding .leftPanel    .visibility = View.VISIBLE
        // Removing the background and padding lets the inflated card fill the bubble instead of
        // sitting inside the default bubble style.
        binding .leftMessage    .setBackgroundResource(0)
        binding .leftMessage    .setPadding(0,0,0,0)
        setView(binding .leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding .leftPanel    .visibility = View.GONE
        binding .rightPanel   .visibility = View.VISIBLE
        // The right side always shows the logged-in user's avatar, requested at 168 by 168, not
        // the avatar argument passed to onBind.
        ImageLoader.displayImage(binding .rightAvatar.context, Login.avatar, binding .rightAvatar, 168, 168)
        binding .rightMessage    .setBackgroundResource(0)
        binding .rightMessage    .setPadding(0,0,0,0)
        setView(binding .rightMessage)
    }
}
