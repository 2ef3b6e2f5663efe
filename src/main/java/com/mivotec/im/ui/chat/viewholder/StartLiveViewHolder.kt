/*
 * Shows a chat message announcing that a host has started a live stream, as a custom card instead
 * of a left or right bubble. onBind runs the base bind and then setView. setView inflates the
 * card, parses the JSON string in the message data into Item, and fills in the avatar, start time
 * and text. Tapping the card opens the stream of Item's uid through the app's live bridge.
 */
package com.mivotec.im.ui.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.model.UIMessage
import org.json.JSONObject

class StartLiveViewHolder(parent: ViewGroup): BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {

    private fun setView() {
        // Both chat panels are hidden so only the custom card shows for this message.
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE
        Log.w("主播开播消息"," ${message.content}")
        val data = message.messageData?.data?: return

        val customView = View.inflate(parent.context, LayoutIds.item_message_start_live, binding.customLayout)
        val tvTime = customView.findViewById<TextView>(ViewIds.tv_nickname)
        val ivAvatar = customView.findViewById<ImageView>(ViewIds.iv_avatar)
        val tvMessage = customView.findViewById<TextView>(ViewIds.tv_time)
        // An empty or null payload still shows the card, with blank text and an empty image
        // address.
        if (data.data.isNullOrEmpty()){
            tvTime.text = ""
            ImageLoader.displayImage(parent.context,"",ivAvatar)
            tvMessage.text = ""
            return
        }
        try {
            val json = data.data?:""
            val item = JSONUtil.fromJSON(JSONObject(json),Item::class.java)
            // starttime is multiplied by 1000 before formatting, so it is read as seconds: 90
            // becomes 90000.
            tvMessage.text = DateFormatUtil.timestampToDateString(item.starttime *1000,"yyyy-MM-dd HH:mm")
            ImageLoader.displayImage(parent.context,item.avatar,ivAvatar)
            customView.onClick {
                // liveBridge is called with a safe call, so the tap does nothing when it is null.
                CommonApp.liveBridge?.watchLive(parent.context,item.uid,"")
            }
            // tvTime is bound to the nickname view and gets the message content styled in white,
            // or an empty string when the styled result is null.
            tvTime.text = CustomTextUtil(message.content?:"").getSpannableString(parent.context,ColorRes2.white)?: ""
        }catch (e: Throwable){
            // a malformed payload leaves the item as far as it got
        }
    }

    data class Item(val text: String, val uid :String="", val avatar: String="", val msg_time: String="",var starttime :Long = 0)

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
