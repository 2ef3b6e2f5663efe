/*
 * Renders a withdrawal notice card in a chat. onBind picks the side from the message direct value
 * and payload binds pick it from the sender uid. setLeft and setRight strip the bubble and call
 * setView, which builds a card from the message data and adds it to the bubble. The card shows a
 * translated title, rows parsed from the fields JSON and listed through ContentAdapter, and a
 * translated detail line. Tapping the card routes jump_url through the app's bridge listener.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.databinding.NimMessageItemWithdrawalBinding
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

/**
 * 提现相关的消息
 */
class WithdrawalViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?,
) :
    BaseMessageViewHolder(
        parent, MessageItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ), messageLongClickCallBack
    ) {

    /**
     * A null json is parsed as an empty string; any parse exception is printed and yields an empty
     * list, so the card shows no rows instead of failing.
     */
    private fun getTextFiles(json: String?): List<ContentBean> {
        return try {
            JSONUtil.fromJSONArray(
                json ?: "", ContentBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setView(root: ViewGroup) {
        // Inflated with no parent and attached by addView at the end; this local binding hides the
        // holder's own binding inside this method.
        val binding =
            NimMessageItemWithdrawalBinding.inflate(LayoutInflater.from(parent.context), null, false)
        // Without message data the method returns before anything is added to the bubble.
        val messageData = message.messageData ?: return
        // jump_url is read at tap time; a null url or a null bridge listener makes the tap do
        // nothing.
        binding.root.onClick {
            messageData.data?.jump_url?.let { jumpUrl ->
                CommonApp.iBridgeListener?.routeUrl(
                    it.context, jumpUrl
                )
            }
        }
        binding.tvContent.text = TranslateResource.getStringResources(message.messageData?.data?.title)
        // Each setView call creates a fresh layout manager and adapter for the rows list.
        binding.rlContent.layoutManager = LinearLayoutManager(binding.root.context)
        val adapter = ContentAdapter(getTextFiles(message.messageData?.data?.fields))
        binding.rlContent.adapter = adapter
        adapter.notifyDataSetChanged()
        binding.tvDetail.text = TranslateResource.getStringResources(message.messageData?.data?.jump_desc)
        root.addView(binding.root)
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
        // The side comes from the direct value compared with Direct.RIGHT.value.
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
        // Payload binds choose the side by comparing the sender uid with the logged-in uid.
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
        // Clearing the background and padding leaves the withdrawal card as the only visible
        // frame.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // Loads the logged-in user's avatar at 168 by 168 before the card is added.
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
    }
}
