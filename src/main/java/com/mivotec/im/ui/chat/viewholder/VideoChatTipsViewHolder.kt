/*
 * Shows a chat message that invites a voice or video call, and starts that call when it is tapped.
 * onBind and onBindPayloads pick the left or right panel from the message direction. setLeft and
 * setRight show one panel, clear its padding and pass its message container to setView. setView
 * inflates the tips layout into that container, fills in the title and intro text with fallbacks,
 * and picks icons and colors by direction. It also adds transaction rows, built by
 * addTransactionInformationView, to a grid. A tap goes through CommonApp.avChatBridge, and click()
 * places the call only when the bridge exists and videoChatSwitch() returns true.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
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
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.resToColor
import com.model.UIMessage

/**
 * Declares no state of its own; message, parent and binding are inherited from
 * BaseMessageViewHolder, so every method here reads the message most recently bound there.
 */
class VideoChatTipsViewHolder : BaseMessageViewHolder {

    /**
     * Inflates a fresh item binding per holder with attachToParent false, so the parent only
     * supplies layout params and the root is returned unattached.
     */
    constructor(
        parent: ViewGroup, messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?
    ) : super(
        parent,
        MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        messageLongClickCallBack
    )

    private fun addTransactionInformationView(
        context: Context,
        tvDeductionStr: String?,
        drawableId: Int,
        textColorId: Int
    ): View {
        // Inflated with a null root, so the row gets the grid's default layout params only when
        // addView is called on it.
        val deductionView =
            LayoutInflater.from(context)
                .inflate(LayoutIds.item_property_transaction_information, null)
        val ivDeduction = deductionView.findViewById<ImageView>(ViewIds.ivDeduction)
        val tvDeduction = deductionView.findViewById<TextView>(ViewIds.tvDeduction)

        // A null label becomes an empty string, so the row still shows with just its icon.
        tvDeduction.text = tvDeductionStr ?: ""
        // This takes a resolved color value; callers pass ....resToColor(), not a resource id.
        tvDeduction.setTextColor(textColorId)
        // The icon is applied as a background rather than an image source, so it is scaled to the
        // ImageView's bounds.
        ivDeduction.setBackgroundResource(drawableId)

        return deductionView
    }

    private fun click() {
        // Resolves the other party: if the current user sent the message the peer is to_uid,
        // otherwise it is the sender uid.
        val toUI = if (message.uid == Login.uid) message.to_uid else message.uid
        val messageData = message.messageData
        // True only for the exact value "video"; null data or any other value, including "voice",
        // passes false to the bridge.
        val isVideo =
            messageData?.data?.jia_chat_type == "video"
        val context = parent.context
        // The peer's cover, avatar, name, age, gender and country come from ChatActivity's view
        // model, so in any other context the tap does nothing.
        if (context is ChatActivity) {
            val avChatBridge = CommonApp.avChatBridge
            if (avChatBridge != null) {
                avChatBridge.call(
                    context,
                    toUI.toInt(),
                    context.viewModel._chatInfo.dating_cover,
                    context.viewModel._chatInfo.avatar ?: "",
                    context.viewModel._chatInfo.nickname ?: "",
                    context.viewModel._chatInfo.age.toString(),
                    context.viewModel._chatInfo.gender.toString(),
                    context.viewModel._chatInfo.country_number,
                    isVideo,
                    CreateInType.PM_CHAT.value,
                    CreateInType.CALL_VIDEO_CHAT.value
                ) { _, _ -> }
            }
        }
    }

    private fun setView(root: ViewGroup) {
        // With a root given, View.inflate attaches the layout to root and returns root itself, so
        // the click listener and later lookups apply to the whole message container.
        val itemVideoChatTips = View.inflate(
            root.context,
            LayoutIds.nim_message_item_video_chat_tips, root
        )
        // The listener is set before the messageData check, so the item stays tappable even when
        // it has no data.
        itemVideoChatTips.setOnClickListener {
            val avChatBridge = CommonApp.avChatBridge
            if (avChatBridge != null) {
                if (avChatBridge.videoChatSwitch()) {
                    click()
                }
            }
        }
        // Without messageData the texts keep their layout defaults and no transaction rows are
        // added.
        val messageData = message.messageData ?: return
        val text1 = itemVideoChatTips.findViewById<TextView>(ViewIds.text1)
        // An empty or null title falls back to the raw message content.
        text1.text = if (TextUtils.isEmpty(messageData.data?.title)) {
            message.content
        } else {
            messageData.data?.title
        }
        val text = itemVideoChatTips.findViewById<TextView>(ViewIds.text)
        // An empty or null intro falls back to the translated "click_to_video_talk" string.
        text.text = if (TextUtils.isEmpty(messageData.data?.intro)) {
            TranslateResource.getStringResources("click_to_video_talk")
        } else {
            messageData.data?.intro
        }

        val propertyTransactionInformationGl = itemVideoChatTips.findViewById<GridLayout>(
            ViewIds.propertyTransactionInformationGl
        )
        val image: ImageView = itemVideoChatTips.findViewById(ViewIds.image)
        val bottomLayout: ConstraintLayout = itemVideoChatTips.findViewById(ViewIds.bottomLayout)
        // Right-side messages use white icons, a white title, a red intro and a white bottom;
        // left-side ones use black icons, a gray title, purple accents and a pink-tinted bottom.
        if (message.direct == Direct.RIGHT.value) {
            // Only "voice" selects the voice icon; any other type, or none, shows the video icon.
            if (messageData.data?.jia_chat_type == "voice") {
                image.setImageResource(DrawableIds.icon_xx_yuyin_white)
            } else {
                image.setImageResource(DrawableIds.icon_chat_video_white)
            }
            text1.setTextColor(ColorRes2.white.resToColor())
            // The fei_intro text is the same in both branches; userGender 2 shows it with the
            // integral icon, and any other value uses the coin icon.
            if (PreferenceManager.instance.userGender == 2) {
                if (!TextUtils.isEmpty(messageData.data?.fei_intro)) {
                    propertyTransactionInformationGl.addView(
                        addTransactionInformationView(
                            root.context,
                            messageData.data?.fei_intro,
                            DrawableIds.icon_integral_small,
                            ColorRes2.yellow_fff799.resToColor()
                        )
                    )
                }
            } else {
                if (!TextUtils.isEmpty(messageData.data?.fei_intro)) {
                    propertyTransactionInformationGl.addView(
                        addTransactionInformationView(
                            root.context,
                            messageData.data?.fei_intro,
                            DrawableIds.icon_coin,
                            ColorRes2.yellow_fff799.resToColor()
                        )
                    )
                }

            }
            // A null or zero card_intro adds no row; for example, 3 adds a row labelled "3" with
            // the call-card icon.
            if ((messageData.data?.card_intro ?: 0) != 0) {
                propertyTransactionInformationGl.addView(
                    addTransactionInformationView(
                        root.context,
                        messageData.data?.card_intro.toString(),
                        DrawableIds.icon_call_card_white,
                        ColorRes2.white.resToColor()
                    )
                )
            }
            text.setTextColor(ColorRes2.red_F4333C.resToColor())

            bottomLayout.setBackgroundResource(DrawableIds.shape_corners_radius_bottom_10_solid_white)

        } else {
            if (messageData.data?.jia_chat_type == "voice") {
                image.setImageResource(DrawableIds.icon_xx_yuyin_black)
            } else {
                image.setImageResource(DrawableIds.icon_chat_video_black)
            }

            if (PreferenceManager.instance.userGender == 2) {
                if (!TextUtils.isEmpty(messageData.data?.fei_intro)) {
                    propertyTransactionInformationGl.addView(
                        addTransactionInformationView(
                            root.context,
                            messageData.data?.fei_intro,
                            DrawableIds.icon_integral_small,
                            ColorRes2.main_color_purple.resToColor()
                        )
                    )
                }

            } else {
                if (!TextUtils.isEmpty(messageData.data?.fei_intro)) {
                    propertyTransactionInformationGl.addView(
                        addTransactionInformationView(
                            root.context,
                            messageData.data?.fei_intro,
                            DrawableIds.icon_coin,
                            ColorRes2.main_color_purple.resToColor()
                        )
                    )
                }
            }
            // Same card rule as on the right side, with the blue card icon and purple text.
            if ((messageData.data?.card_intro ?: 0) != 0) {
                propertyTransactionInformationGl.addView(
                    addTransactionInformationView(
                        root.context,
                        messageData.data?.card_intro.toString(),
                        DrawableIds.icon_call_card_blue,
                        ColorRes2.main_color_purple.resToColor()
                    )
                )
            }
            text1.setTextColor(ColorRes2.gray_1.resToColor())
            text.setTextColor(ColorRes2.main_color_purple.resToColor())

            bottomLayout.setBackgroundResource(DrawableIds.shape_corners_radius_bottom_10_solid_red_f7ebee)
        }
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
        // The panel is chosen from the uiMessage argument rather than the inherited message field.
        if (uiMessage.direct == Direct.RIGHT.value) {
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
        // The payload path uses the same direction rule but calls the payload variants instead of
        // rebuilding the view.
        if (message.direct == Direct.RIGHT.value) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    override fun setLeft() {
        super.setLeft()
        // Both visibilities are reset because the same holder can later be bound to a message of
        // the other direction.
        binding.rightPanel.visibility = View.GONE
        binding.leftPanel.visibility = View.VISIBLE
        // Zero padding lets the inflated tips layout fill the bubble container edge to edge.
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE

        // The right side is always the current user, so Login.avatar is loaded at 168 by 168
        // whatever the message holds.
        ImageLoader.displayImage(
            binding.rightAvatar.context, Login.avatar,
            binding.rightAvatar, 168, 168
        )
        binding.rightMessage.setPadding(0, 0, 0, 0)
        setView(binding.rightMessage)
    }
}
