/*
 * Renders a chat message that carries a gift. onBind and onBindPayloads compare the message uid
 * with Login.uid and take the right (own) or left (peer) branch. setRight and setLeft hide the
 * other panel, build a signed price string from the message's coin or gift model and pass it to
 * setView. setView inflates the gift layout into that side's message container, fills in the
 * image, name, tag, amount and price icon, and makes a click play the gift's video effect. Each
 * helper reads the inherited message property rather than the bound argument.
 */
package com.mivotec.im.ui.chat.viewholder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.toLoneFix
import com.model.UIMessage
import kotlin.math.abs

class GiftViewHolder(parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),messageLongClickCallBack) {
    /**
     * self picks the tag view for the naming tag: the left tag on own messages, the right tag on
     * peer messages. gift_key true forces the coin icon on the price, whichever side is shown.
     */
    private fun setView(root: ViewGroup, price: String?, gift_key : Boolean, self: Boolean) {
        root.setPadding(0,0,0,0)
        // With root as the parent, inflate attaches the layout and returns root, so the lookups
        // below search inside root and the click handler is set on the whole bubble.
        val itemView = View.inflate(root.context, LayoutIds.nim_message_item_gift, root)
        val giftImg = itemView.findViewById<ImageView>(ViewIds.giftImg)
        val giftName = itemView.findViewById<TextView>(ViewIds.giftName)
        val showPrice = itemView.findViewById<TextView>(ViewIds.showPrice)
        val tvLeftTag = itemView.findViewById<TextView>(ViewIds.tvLeftTag)
        val tvRightTag = itemView.findViewById<TextView>(ViewIds.tvRightTag)
        val giftModel = message.messageData?.extraModel?.giftModel
        if (giftModel?.naming_tag.isNullOrEmpty()) {
            tvLeftTag.isVisible = false
            tvRightTag.isVisible = false
        } else {
            if (self) {
                tvLeftTag.isVisible = true
                tvRightTag.isVisible = false
                tvLeftTag.text = TranslateResource.getStringResources(giftModel?.naming_tag)
            } else {
                tvLeftTag.isVisible = false
                tvRightTag.isVisible = true
                tvRightTag.text = TranslateResource.getStringResources(giftModel?.naming_tag)
            }
        }

        ImageLoader.displayImage(root.context, giftModel?.filename ?: "", giftImg)
        // A gift with no gift_key shows its raw name; otherwise the key is translated.
        val giftNameTx = if(TextUtils.isEmpty(giftModel?.gift_key)) giftModel?.name else TranslateResource.getStringResources(giftModel?.gift_key!!)
        // The leading space lets the name be found again inside the full message. For example,
        // "Rose" with number 3 and no prefix becomes " Rose x 3".
        val giftStr = " $giftNameTx"
        var giftMsg: String
        if (message.uid == Login.uid) {
            showPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_coin,
                0,
                0,
                0
            )
            val prefixText = message.messageData?.data?.prefix_text
            // For own messages the translated prefix is joined in front. A missing number counts
            // as 1, so a prefix "Sent" yields "Sent Rose x 1".
            giftMsg = if (TextUtils.isEmpty(prefixText)) "$giftStr x ${giftModel?.number ?: 1}" else TranslateResource.getStringResources(prefixText!!) + giftStr + " x ${giftModel?.number ?: 1}"
        } else {
            showPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_integral_small,
                0,
                0,
                0
            )
            val prefixText2 = message.messageData?.data?.prefix_text_to
            // For peer messages prefix_text_to is looked up with the gift text and number as extra
            // arguments. A missing number passes a space instead of 1.
            giftMsg = if (TextUtils.isEmpty(prefixText2)) "$giftStr x ${giftModel?.number ?: 1}" else TranslateResource.getStringResources(prefixText2!!, giftStr, giftModel?.number ?: " ")
        }
        if (gift_key) {
            showPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_coin, 0, 0, 0
            )
        }
        // The text before the gift name is the prefix, and only that part is recoloured. In "Sent
        // Rose x 3" the index is 4, so "Sent" is coloured.
        val indexName = if (giftStr.isNotEmpty()) giftMsg.indexOf(giftStr) else -1
        if (indexName > -1) {
            val style = SpannableStringBuilder(giftMsg)
            style.setSpan(
                ForegroundColorSpan(if (message.uid == Login.uid) Color.parseColor("#FFF799") else ColorRes2.main_color_purple.resToColor()),
                0,
                indexName,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            giftName.text = style
        } else {
            giftName.text = giftMsg
        }
        showPrice.text = price.toString()
        // Own messages get white names. Peer messages get gray names and purple prices, matching
        // the left-side prefix colour.
        if (message.uid == Login.uid) {
            giftName.setTextColor(ColorRes2.white.resToColor())
        } else {
            giftName.setTextColor(ColorRes2.gray_1.resToColor())
            showPrice.setTextColor(ColorRes2.main_color_purple.resToColor())
        }
        itemView.onClick {
            showGift()
        }
    }

    /**
     * Nothing happens without a gift model or a top activity. Missing effect resources are passed
     * as empty strings.
     */
    private fun showGift() {
        val giftModel = message.messageData?.extraModel?.giftModel?: return
        val topActivity = ActivityList.topActivity?: return
        CommonApp.liveBridge?.showVideoEffectViewPopupWindow(topActivity, giftModel.video_effect_1080p?:"", giftModel.video_effect_540p?:"",giftModel.pag_resource?: "")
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
        super.onBind(messageList, uiMessage, position, avatar, leftVipLevel, rightVipLevel,  isGroupMessage)

        // Clears the send-status bottom margin for gift bubbles.
        binding.sendStatus.updateLayoutParams<LinearLayout.LayoutParams> {
            this.bottomMargin = ScreenUtil.dp2px(0)
        }
        if(uiMessage.uid == Login.uid){
            setRight()
        }else{
            setLeft()
        }
    }
    /**
     * A payload rebind only refreshes side-specific state and does not rebuild the gift view.
     */
    override fun onBindPayloads(
        message: UIMessage,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String
    ) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    /**
     * The price appears only when a coin model exists; otherwise setView is never called for the
     * left bubble. The entry from getCoinLog for to_uid supplies the amount, and money wins over
     * coins. When it falls back to coins, gift_key turns on the coin icon. For example, money "0"
     * and coins "-50" give "+50" with the coin icon.
     */
    override fun setLeft() {
        super.setLeft()
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        val coinLog = message.messageData?.extraModel?.coinModel
        if (coinLog != null) {
            var price = ""
            var gift_key = false
            getCoinLog(coinLog,message.to_uid)?.let {
                if(it.money.toLoneFix() != 0L){
                    price = "+" + abs(it.money.toLoneFix())
                }else if(it.coins.toLoneFix() != 0L){
                    price = "+" + abs(it.coins.toLoneFix())
                    gift_key = true
                }
            }
            setView(binding.leftMessage, price,gift_key, false)
        }
        binding.leftPayIcon.isVisible = false
        binding.leftPayStatus.isVisible = false
    }
    /**
     * The own side always shows the coin icon and a negative price.
     */
    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        ImageLoader.displayImage(binding.rightAvatar.context, Login.avatar,binding.rightAvatar,168,168)
        val coinModle = message.messageData?.extraModel?.coinModel
        // Nonzero sender coins are used, otherwise the gift's price, both formatted by format3Num.
        // For example, coins "-1200" become "-" plus format3Num("1200").
        val price = if(coinModle != null && coinModle.from.coins.toLoneFix() != 0L) {
            "-" + OtherUtils.format3Num(abs(coinModle.from.coins.toLoneFix()).toString())
        }else "-" + OtherUtils.format3Num(message.messageData?.extraModel?.giftModel?.price.toString())
        setView(binding.rightMessage, price,true, true)
        binding.rightPayStatus.isVisible = false
    }
}
