/*
 * Renders a chat message in which the user rates a VIP service with stars and submits the rating.
 * onBind chooses the right-hand panel when the sender uid equals the logged-in uid, and the
 * left-hand panel otherwise. setLeft and setRight strip the bubble and call setView, which
 * inflates the rating layout and passes its star view and confirm button to setUI. setUI reads the
 * finished flag on the message data: a finished message shows its saved score read-only, and an
 * unfinished one submits through doEvaluate. A successful submit stores the score, then calls
 * setUI again so the widgets lock.
 */
package com.mivotec.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.open.IMHelper
import com.mivotec.im.ui.widget.EvaluateView
import com.belviria.common.extension.onClick
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.dp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.MessageState
import com.model.UIMessage

/**
 * vip客服评价消息
 */
class VipServiceEvaluateViewHolder(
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
     * Built lazily on first submit, tied to the lifecycle owner resolved from the parent's
     * context.
     */
    private val apiProvider: MessageApiProvider by lazy {
        MessageApiProvider(parent.context.getLifecycleOwner())
    }

    /**
     * Shows a loading pop, then sends uid, grade and score_id as strings; Kotlin's toString on a
     * null uid gives the text "null", and a missing score_id is sent as an empty string.
     */
    private fun doEvaluate(score: Int, evaluateView: EvaluateView, tvConfirm: TextView) {
        PopLoading.show(parent.context)
        val map = HashMap<String, String>()
        val uid = message.messageData?.data?.uid
        map["uid"] = uid.toString()
        val grade = score
        map["grade"] = grade.toString()
        val score_id = message.messageData?.data?.score_id ?: ""
        map["score_id"] = score_id
        // Success hides the loading pop and records the result; failure only hides it, so the
        // confirm button stays enabled and can be tapped again.
        apiProvider.vipServiceEvaluate(map, {
            PopLoading.hide()
            // The sdk message id goes through its string form; an id that is not numeric or
            // exceeds the Int range becomes 0, e.g. "12345" gives 12345.
            IMHelper.updateVipServiceEvaluate(message.sdk_msg_id.toString().toIntOrNull() ?: 0,score)
            // Setting the flags on this UIMessage makes the next setUI call, and any later rebind
            // of the same object, render it as finished.
            message.messageData?.data?.vip_service_evalute_finish = true
            message.messageData?.data?.vip_service_evalute_score = score
            setUI(evaluateView, tvConfirm)
        }, {
            PopLoading.hide()
        })
    }

    /**
     * Returns early without data, leaving the widgets as inflated; a null finished flag counts as
     * unfinished, e.g. finished=true with score 4 disables confirm and fixes four stars, and a
     * null score shows zero.
     */
    private fun setUI(evaluateView: EvaluateView, tvConfirm: TextView) {
        val data = message.messageData?.data ?: return
        var vip_service_evalute_finish = data.vip_service_evalute_finish
        if (vip_service_evalute_finish == true) {
            tvConfirm.isEnabled = false
            evaluateView.isEnabledEvaluate(false)
            evaluateView.setStar(data.vip_service_evalute_score ?: 0)
        } else {
            tvConfirm.isEnabled = true
            evaluateView.isEnabledEvaluate(true)
            evaluateView.setStar(0)
            // The listener is attached only in the unfinished branch and reads the star level at
            // tap time, not at bind time.
            tvConfirm.onClick {
                doEvaluate(evaluateView.getStarLevel(), evaluateView, tvConfirm)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setView(root: ViewGroup) {
        // Fixes the card width at 228 dp and lets its height follow content.
        root.layoutParams = LinearLayout.LayoutParams(228.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflate =
            View.inflate(root.context, LayoutIds.nim_message_item_vip_service_evaluate, root)
        val tvHint = inflate.findViewById<TextView>(ViewIds.tvEvaluateHint)
        tvHint.text = TranslateResource.getStringResources("vip_service_evaluated")
        tvHint.typeface = FontsUtil.getDDINExpRegular()
        val evaluateView = inflate.findViewById<EvaluateView>(ViewIds.evaluateView)
        val tvConfirm = inflate.findViewById<TextView>(ViewIds.tvConfirm)
        tvConfirm.text = TranslateResource.getStringResources("multipk_quit_pkingconfirm")
        tvConfirm.typeface = FontsUtil.getDDINExpRegular()
        setUI(evaluateView, tvConfirm)
    }

    /**
     * Shows the send-error mark only when data exists, room_cover is empty and the state is
     * FAILURE; while SENDING both the error and sending marks are hidden.
     */
    private fun refreshStatus() {
        if (message.messageData?.data != null) {
            if (TextUtils.isEmpty(message.messageData?.data?.room_cover)) {
                if (message.state == MessageState.FAILURE) {
                    binding.sendError.visibility = View.VISIBLE
                } else {
                    binding.sendError.visibility = View.GONE
                }
            }
        }
        if (message.state == MessageState.SENDING) {
            binding.sendError.visibility = View.GONE
            binding.sending.visibility = View.GONE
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
        // Own messages go on the right with the logged-in user's avatar.
        if (uiMessage.uid == Login.uid) {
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
        // Payload updates only call the payload variants and do not rebuild the rating view.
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
        // Resource 0 clears the bubble background and the padding is zeroed, so only the inflated
        // card shows.
        binding.leftMessage.setBackgroundResource(0)
        binding.leftMessage.setPadding(0, 0, 0, 0)
        setView(binding.leftMessage)
        // The pay icon and pay status from the shared item layout do not apply to this message.
        binding.leftPayIcon.visibility = View.GONE
        binding.leftPayStatus.visibility = View.GONE
    }

    override fun setRight() {
        super.setRight()
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE
        // Loads the logged-in user's avatar at 168 by 168.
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
        binding.rightPayStatus.visibility = View.GONE
        // Only the right side refreshes send status, after the card is in place.
        refreshStatus()
    }
}
