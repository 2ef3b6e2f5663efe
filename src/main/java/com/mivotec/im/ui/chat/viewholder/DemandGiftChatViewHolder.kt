/*
 * Renders a gift-request chat message and lets the receiving side send the requested gift. On a
 * full bind, the side comes from the message's direct value, and both sides inflate the same
 * ask-for-gift layout into their message container. Payload rebinds pick the side by uid instead
 * and only run the payload setters. The user's own message shows the prefixText prompt with
 * default styling, while anyone else's gets a framed, red-accented layout and a visible bottom
 * bar. That bar opens a confirmation dialog, and confirming hands a gift item built from the
 * message to the chat screen's view model.
 */
package com.mivotec.im.ui.chat.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ColorRes2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.vo.Direct
import com.belviria.common.base.ActivityList
import com.belviria.common.pop.SelectDialog
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.resToDrawable
import com.model.GiftList
import com.model.UIMessage

class DemandGiftChatViewHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?
) : BaseMessageViewHolder(
    parent,
    MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    messageLongClickCallBack
) {


    /**
     * Does nothing unless the top activity is a ChatActivity and the message carries a gift model,
     * so in any other case the confirmation is dropped.
     */
    private fun sendGift() {
        val topActivity = ActivityList.topActivity
        if (topActivity is ChatActivity) {
            message.messageData?.extraModel?.giftModel?.let {
                // A null or empty gift_key falls back to the raw gift name; otherwise the key is
                // translated. For example, gift_key "" with name "Rose" sends "Rose".
                val name =
                    if (TextUtils.isEmpty(it.gift_key)) it.name else TranslateResource.getStringResources(
                        it.gift_key
                    )
                topActivity.viewModel.sendGift(
                    GiftList.GiftItem(
                        it.id,
                        it.price?.toLong(),
                        name,
                        it.filename,
                        it.number, message.messageData?.data?.prefix_text?: "",
                        message.messageData?.data?.prefix_text_to?: ""
                    )
                )
            }
        }
    }

    private fun setView(root: ViewGroup) {
        // View.inflate with a non-null root attaches the layout to root and returns root, so the
        // lookups below search the whole container.
        val view = View.inflate(root.context, LayoutIds.nim_message_item_ask_for_gift, root)
        view.findViewById<ConstraintLayout>(ViewIds.topLayout)
            .run {
                val pic = view.findViewById<ImageView>(ViewIds.sdv_pic)
                val prefix = view.findViewById<TextView>(ViewIds.tv_prefix)
                val name = view.findViewById<TextView>(ViewIds.tv_name)
                val price = view.findViewById<TextView>(ViewIds.tv_price)
                val bottomLayout = view.findViewById<ConstraintLayout>(ViewIds.bottomLayout)
                val textView = view.findViewById<TextView>(ViewIds.text)
                textView.text = TranslateResource.getStringResources("send_gifts")
                val giftModel = message.messageData?.extraModel?.giftModel
                // Own messages are detected by uid here, even though onBind chooses the side from
                // direct.
                if (message.uid == Login.uid) {
                    prefix.text = giftModel?.prefixText?.let { TranslateResource.getStringResources(it) }
                } else {
                    // The container's bubble background is dropped and replaced by the framed top
                    // layout with 16 dp horizontal and 12 dp vertical padding.
                    root.background = null
                    setBackgroundResource(DrawableIds.bg_chat_demand_gift_top)
                    setPadding(
                        ScreenUtil.dp2px(16),
                        ScreenUtil.dp2px(12),
                        ScreenUtil.dp2px(16),
                        ScreenUtil.dp2px(12)
                    )
                    prefix.text = giftModel?.prefixTextTo?.let { TranslateResource.getStringResources(it) }
                    // Only non-own messages show the bottom bar, and tapping it asks for
                    // confirmation before anything is sent.
                    bottomLayout.visibility = View.VISIBLE
                    bottomLayout.setOnClickListener {
                        showSendGiftDialog()
                    }
                    name.setTextColor(ColorRes2.gray_1.resToColor())
                    prefix.setTextColor(ColorRes2.red_FF4D81.resToColor())
                    price.setTextColor(ColorRes2.red_FF4D81.resToColor())
                    textView.setTextColor(ColorRes2.red_FF4D81.resToColor())

                    bottomLayout.setBackgroundResource(DrawableIds.shape_corners_radius_bottom_10_solid_red_f7ebee)
                }
                // A null filename leaves the gift image untouched.
                giftModel?.filename?.let{
                    ImageLoader.displayAnimatedWebp(pic.context, it, pic)
                }
                // Any non-null gift_key, even an empty one, is translated here, unlike sendGift,
                // which falls back to the name on an empty key.
                name.text =
                    if (giftModel?.gift_key != null) TranslateResource.getStringResources(giftModel.gift_key!!) else giftModel?.name
                price.text = "${giftModel?.price}"
                price.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.icon_coin.resToDrawable(), null, null, null
                )
                // compoundDrawablePadding is in pixels, so the gap beside the coin icon is 5 px,
                // not 5 dp.
                price.compoundDrawablePadding = 5
            }
    }

    /**
     * Only the positive button triggers sendGift; cancelling or dismissing the dialog does
     * nothing.
     */
    private fun showSendGiftDialog() {
        SelectDialog.Builder(binding.root.context)
            .setMessage(TranslateResource.getStringResources("gift_give_1"))
            .setCancelable(true)
            .setNegativeButtonText(TranslateResource.getStringResources("friendpk_invite_cancel"))
            .setPositiveButtonText(TranslateResource.getStringResources("send_gift"))
            .setListener { index, _ ->
                if (index == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) sendGift()
            }.build().show()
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

        // The side comes from comparing direct with Direct.RIGHT.value, not from the uid check
        // used for payloads.
        if (Direct.RIGHT.value == uiMessage.direct) {
            setRight()
        } else {
            setLeft()
        }
    }

    /**
     * The payload rebind picks the side by uid and does not re-inflate the gift layout.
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

    override fun setLeft() {
        super.setLeft()
        binding.apply {
            rightPanel.visibility = View.GONE
            leftPanel.visibility = View.VISIBLE
            // Zeroing the padding before inflating lets the gift layout fill the left bubble.
            leftMessage.setPadding(0, 0, 0, 0)
            setView(leftMessage)
        }
    }

    override fun setRight() {
        super.setRight()
        binding.apply {
            leftPanel.visibility = View.GONE
            rightPanel.visibility = View.VISIBLE
            // The right side also loads the logged-in avatar at 168 by 168. Unlike setLeft, it
            // leaves rightMessage's padding as it is before inflating the gift layout.
            ImageLoader.displayImage(
                rightAvatar.context,
                Login.avatar,
                rightAvatar,
                168,
                168
            )
            setView(rightMessage)
        }
    }
}
