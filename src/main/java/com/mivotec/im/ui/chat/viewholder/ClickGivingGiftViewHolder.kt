/*
 * Shows a gift prompt row with a pulsing gift image and an underlined tap target that sends that
 * gift. onBind hides both normal chat panels and inflates the prompt into customLayout. The tip
 * text and gift data come from the message's messageData. Tapping the target builds a
 * GiftList.GiftItem from the same gift data and passes it to the view model of the topmost
 * ChatActivity.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mivotec.im.databinding.ItemClickGiveGiftMessageBinding
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.GiftList
import com.model.UIMessage

class ClickGivingGiftViewHolder(
    parent: ViewGroup
) : BaseMessageViewHolder(
    parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), null
) {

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

    @SuppressLint("SetTextI18n")
    private fun setView() {
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.GONE
        val messageData = this.message.messageData
        // With no messageData the row stays empty, because both panels were already hidden.
        if (messageData!=null){
            try {
                // attachToRoot true adds the prompt to customLayout; inside the try block this
                // local binding shadows the holder's own binding.
                val binding  = ItemClickGiveGiftMessageBinding.inflate(LayoutInflater.from(parent.context),this.binding.customLayout,true)
                binding.tvTip.text =messageData.data?.tips_content ?: ""
                // Assigning flags replaces every paint flag with underline alone, which clears
                // anti-aliasing, so the next line turns it back on.
                binding.tvClick.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                binding.tvClick.paint.isAntiAlias = true
                val giftModel = this.message.messageData?.extraModel?.giftModel
             ImageLoader.loadImage(parent.context, giftModel?.filename?:"") {
                    // A null drawable leaves the image empty, and no animation starts.
                    if (it!=null){
                        binding.giftImg.setImageDrawable(it)
                        bigAnim(binding.giftImg)
                    }
                }
                binding.tvClick.onClick {
                    sendGift()
                }
            }catch (e:Exception){

                // Any exception from inflating or binding is only printed, and whatever was
                // already added stays in place.
                e.printStackTrace()
            }
        }

    }

    private fun sendGift(){
        val topActivity = ActivityList.topActivity
        // Sending happens only when ChatActivity is the top activity; otherwise the tap does
        // nothing.
        if (topActivity is ChatActivity){
            val listData = topActivity
            val data = this.message.messageData?.extraModel?.giftModel
            if (data!=null){
                // TextUtils.isEmpty is also true for null, so a gift without a gift_key uses its
                // plain name, and one with a key uses the translated key.
                val givingGiftMessage = if (TextUtils.isEmpty(data.gift_key)) {
                    data.name
                } else {
                    TranslateResource.getStringResources(data.gift_key)
                }
                // price is nullable, so a missing price stays null after toLong, and missing
                // prefix texts become empty strings.
                listData.viewModel.sendGift(GiftList.GiftItem(data.id, data.price?.toLong(),givingGiftMessage, data.filename,data.number,this.message.messageData?.data?.prefix_text?:"",this.message.messageData?.data?.prefix_text_to?:""))
            }

        }
    }

    /**
     * bigAnim and smallAnim start each other from their end actions, so the image keeps pulsing
     * between scale 1 and 1.4 with no stop condition here.
     */
    private fun bigAnim(view: View){
        view.animate().scaleX(1.4f).scaleY(1.4f).withEndAction{
            smallAnim(view)
        }.start()
    }

    private fun smallAnim(view: View){
        view.animate().scaleX(1f).scaleY(1f).withEndAction{
            bigAnim(view)
        }.start()
    }





}
