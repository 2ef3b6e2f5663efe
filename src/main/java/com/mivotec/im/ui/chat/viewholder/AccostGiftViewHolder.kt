/*
 * Shows a chat message that carries a gift as a custom card in place of the usual left and right
 * bubbles, which it hides. onBind lets the base holder bind first, then setView fills the card
 * from message.messageData.data. When the gift's uid equals Login.uid, the card takes the
 * right-side background and shows a negative price; otherwise it takes the left-side background
 * and shows a positive amount from the coin log for the current user. Tapping the card opens
 * AccostGiftDialog for this message, and long-press is routed through the base holder's listener.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.ui.dialog.AccostGiftDialog
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.UIMessage

class AccostGiftViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((view: View, message: UIMessage,position:Int)-> Unit)?
): BaseMessageViewHolder(parent,  MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),messageLongClickCallBack) {

    @SuppressLint("SetTextI18n")
    private fun setView() {
        binding.root.tag ="AccostGift"
        binding.rightPanel.visibility =View.GONE
        binding.leftPanel.visibility =View.GONE
        // When data is null nothing is inflated, so the row stays blank with both panels hidden.
        message.messageData?.data?.let { giftInfo ->
            try {
                // With customLayout as root, the card is attached to it and the root is returned,
                // so the lookups below search inside customLayout.
                val customView = View.inflate(parent.context, LayoutIds.item_accost_gift_message, binding.customLayout)
                val giftTitle: TextView = customView.findViewById(ViewIds.giftTitle)
                val giftImg: ImageView = customView.findViewById(ViewIds.giftImg)
                val giftName: TextView = customView.findViewById(ViewIds.giftName)
                val giftNumber: TextView = customView.findViewById(ViewIds.giftNumber)
                val giftPrice: TextView = customView.findViewById(ViewIds.giftPrice)
                val accostGiftLayout: ConstraintLayout = customView.findViewById(ViewIds.accostGiftLayout)
                setMessageOnLongClickListener(accostGiftLayout)
                // A matching uid means the current user sent the gift.
                if (giftInfo.uid == Login.uid){

                    accostGiftLayout.setBackgroundResource(DrawableIds.shape_chat_right_bg_with_border)
                    giftTitle.text = TranslateResource.getStringResources("send_out")
                    giftPrice.text = "(-${giftInfo.price})"
                } else {
                    accostGiftLayout.setBackgroundResource(DrawableIds.shape_chat_left_bg_with_border)
                    giftTitle.text = TranslateResource.getStringResources("text_receive")
                    // If no coin log entry comes back, the price text keeps whatever the layout
                    // inflated with.
                    val coinLog = getCoinLog( message.messageData?.extraModel?.coinModel,Login.uid)
                    coinLog?.let {
                        giftPrice.text = "(+${it.money})"
                    }

                }
                // A null effect_pic is passed to the loader as an empty string.
                ImageLoader.displayImage(parent.context, giftInfo.effect_pic ?: "", giftImg)
                giftName.text = giftInfo.name
                giftNumber.text = "x${giftInfo.number}"
                accostGiftLayout.setOnClickListener {v->
                    AccostGiftDialog(message).showContext(v.context)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar:String,
        leftVipLevel:String,
        rightVipLevel:String,
        isGroupMessage:Boolean
    ) {
        // setView runs after the base binding and reads message from the holder.
        super.onBind(messageList,uiMessage, position,avatar,leftVipLevel,rightVipLevel,isGroupMessage)
        setView()
    }


}
