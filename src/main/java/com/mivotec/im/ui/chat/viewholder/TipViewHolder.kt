package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ColorRes2
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.util.MessageSummary
import com.model.UIMessage

/**
 * 提示消息 (TIP, e.g. a recalled message): a centred system line with no long-click callback; both
 * chat panels are hidden. The text is the one the conversation list shows for the tip.
 */
class TipViewHolder(parent: ViewGroup) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null) {

    private fun setView() {
        binding.systemMessage.setBackgroundResource(ColorRes2.transparent)
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        binding.systemMessage.text = MessageSummary.getSummary(message) ?: ""
        binding.systemMessage.visibility = View.VISIBLE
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
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel, isGroupMessage)
        setView()
    }
}
