/*
 * Shows a group moderation notice, such as a member's removal, as a plain system text line with
 * styled nicknames instead of a chat bubble. onBind hands off to setView, which hides both bubble
 * panels and fills systemMessage from getContentSpannableString. That method parses the message
 * content as JSON and reads the inner "data" string as ShutUpData. It then gives the user and host
 * names to CustomTextUtil, which styles them in blue.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.ColorRes2
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.model.ShutUpData
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.text.ClickableMovementMethod
import com.model.UIMessage
import org.json.JSONObject

class ShutUpViewHolder(parent: ViewGroup) :
    BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false),null) {

    /**
     * The content must be shaped as an outer object whose "data" object holds "action" and a
     * JSON-encoded "data" string. A missing outer "data" yields null, and content that isn't JSON
     * makes JSONObject throw, which setView catches.
     */
    private fun getContentSpannableString(
        context: Context,
        messageContent: String
    ): SpannableString? {
        val customTextUtil = CustomTextUtil(messageContent)
        val messageJsonObject = JSONObject(messageContent)
        val rootObject = messageJsonObject.optJSONObject("data") ?: return null
        val data = rootObject.optString("data")
        val shutUpData = JSONUtil.fromJSON(data, ShutUpData::class.java)
        // For a "fans_tip" action whose quit_id is the current user,
        // user_are_removed_from_group_chat is replaced by user_has_been_removed_from_group_chat in
        // the raw content (case-sensitive) before styling, so the removed user sees different
        // wording.
        if (rootObject.optString("action") == "fans_tip" &&
                shutUpData.quit_id == PreferenceManager.getInstance().userId.toString()
        ) {
            var s1 =
                    messageContent.replace(
                            "user_are_removed_from_group_chat",
                            "user_has_been_removed_from_group_chat", false
                    )
            val customTextUtil1 = CustomTextUtil(s1)
            customTextUtil1.userNickname = shutUpData.custom?.user?.text
            customTextUtil1.toUserNickname = shutUpData.custom?.host?.text
            return customTextUtil1.getSpannableString(
                    context, ColorRes2.blue
            )
        }

        // In every other case the unchanged content is styled; a missing custom, user or host
        // entry leaves that nickname null.
        customTextUtil.userNickname = shutUpData.custom?.user?.text
        customTextUtil.toUserNickname = shutUpData.custom?.host?.text
        return customTextUtil.getSpannableString(
                context, ColorRes2.blue
        )
    }


    private fun setView() {
        binding.systemMessage.setBackgroundResource(ColorRes2.transparent)
        // Both bubble panels are hidden so that only the system text line is shown.
        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.GONE
        message.content?.let {
            try {

                // If building the text throws, the text is cleared so the view does not keep the
                // text it already had.
                binding.systemMessage.text = getContentSpannableString(parent.context,it)
            } catch (e: Exception) {
                e.printStackTrace()
                binding.systemMessage.text = null
            }
        }
        // TextView passes touches to ClickableSpans only through a movement method, so the styled
        // nicknames need this to respond to taps.
        binding.systemMessage.movementMethod = ClickableMovementMethod.getInstance()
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
        super.onBind(
            messageList,
            uiMessage,
            position,
            avatar,
            leftVipLevel,
            rightVipLevel,
            isGroupMessage
        )
        setView()
    }
}
