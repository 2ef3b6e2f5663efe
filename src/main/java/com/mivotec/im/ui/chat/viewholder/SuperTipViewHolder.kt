/*
 * Shows a system notice as a custom card with rich text and up to two action buttons. setView
 * hides the chat panels, wraps the message data as a NoticeText, inflates the card into the custom
 * layout and sets the styled content. When ui_type is "button", the first two entries of the
 * notice's action list map onto the two buttons, each with its own title, colours and click
 * action. onBind calls the base bind and then setView.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.model.NoticeText
import com.belviria.common.activity.webview.Clickable
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.UIMessage

class SuperTipViewHolder(parent: ViewGroup): BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)) {
    private fun setView(){
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE
        // Without message data, no card is inflated.
        val data = message.messageData?.data?:return
        val noticeText = NoticeText(JSONUtil.toJSON(data))
        val customView = View.inflate(parent.context, LayoutIds.item_super_tip_message,binding.customLayout)

        val tvMessage = customView.findViewById<TextView>(ViewIds.content)
        // The spannable is built twice, once for the null check and once for display. A null
        // result shows an empty string.
        tvMessage.text = if (noticeText.getSpannableString(parent.context, null,ColorRes2.room_msg_text_nickname_new) == null) "" else noticeText.getSpannableString(parent.context, null,ColorRes2.room_msg_text_nickname_new)
        // The clickable movement method lets taps reach the clickable spans in the content text.
        tvMessage.movementMethod = ClickableMovementMethod.getInstance()
        val button1 = customView.findViewById<TextView>(ViewIds.actionButton1)
        val button2 = customView.findViewById<TextView>(ViewIds.actionButton2)
        if (data.ui_type == "button"){
            // actionCount caps the buttons at two. With three actions it is 2 and the third is
            // never shown, and with one action the second button stays hidden.
            val actionCount = when(noticeText.actionList.size){
                0 -> {
                    button1.visibility = View.GONE
                    button2.visibility = View.GONE
                    0
                }
                1 -> {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.GONE
                    1
                }
                else -> {
                    button1.visibility = View.VISIBLE
                    button2.visibility = View.VISIBLE
                    2
                }
            }
            repeat(actionCount){
                val currentButton = if (it == 0) button1 else button2
                val action = noticeText.actionList[it] as NoticeText.Action
                currentButton.text = action.title
                // An action without a colour gets white text.
                currentButton.setTextColor(if (action.color.isNullOrEmpty()) Color.WHITE else Color.parseColor(action.color))
                if (action.button_color.isNullOrEmpty()){
                    // A null tint drops any tint, so the layout's own button background shows.
                    currentButton.backgroundTintList = null
                }else {
                    // A single empty state set matches every view state, so the parsed colour
                    // applies whether the button is pressed, focused or idle.
                    val states = arrayOf(intArrayOf())
                    val btnColor = intArrayOf(Color.parseColor(action.button_color))
                    currentButton.backgroundTintList = ColorStateList(states,btnColor)
                }
                currentButton.onClick {
                    // The tap builds a Clickable from the action name (empty when null), title and
                    // params, and performs it with the button's context.
                    Clickable(action.action?:"",action.title,action.params,ColorRes2.white).performClick(currentButton.context)
                }
            }
        }else{
            // Any ui_type other than "button" hides both buttons.
            button1.visibility = View.GONE
            button2.visibility = View.GONE
        }
    }

    data class Data(val cover:String,val filename:String)//cover封面图
    data class Item(val id:String,val uid:String,val content:String,
                    val width: String,val height:String,val public_at:String,
                    val like_at:String,val photo_list:List<Data>,val video_list:List<Data>)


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
