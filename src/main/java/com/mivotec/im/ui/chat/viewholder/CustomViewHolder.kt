/*
 * Renders a custom chat message as a left or right bubble, picking the side by comparing the
 * message uid with Login.uid. When the message data has non-empty formatted_content, the bubble's
 * background and padding are cleared and an HTMLTextView shows that content, with link taps parsed
 * as JSON actions. Otherwise the bubble keeps its frame and gets a TextView built from a
 * NoticeText whose optional image loads asynchronously. Payload rebinds only call the
 * side-specific payload setters.
 */
package com.mivotec.im.ui.chat.viewholder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.resources.ColorRes2
import com.mivotec.im.Login
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.model.NoticeText
import com.belviria.common.activity.webview.Clickable
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.text.ClickableMovementMethod
import com.selrolix.htmltextview.HTMLTextView
import com.model.UIMessage
import org.json.JSONObject

class CustomViewHolder(parent: ViewGroup) :
    BaseMessageViewHolder(
        parent,
        MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        null
    ) {

    /**
     * Builds the plain notice view from the holder's message data. When the notice has an image
     * URL, the text is set only once the image load callback runs, so the view starts empty.
     */
    private fun getTextView(): TextView {
        return TextView(parent.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            setLineSpacing(0f, 1.3f);
            setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    ColorRes2.gray_3,
                    null
                )
            )

            // Null data becomes an empty string before JSON conversion, so a message without data
            // still yields a NoticeText.
            val notice = NoticeText(JSONUtil.toJSON(message.messageData?.data ?: ""))
            // Trimming every character up to a space makes a whitespace-only URL count as no
            // image, which takes the synchronous path.
            if (notice.imgUrl.trim { it <= ' ' }.isEmpty()) {
                text = notice.getSpannableString(context, null, ColorRes2.room_msg_text_nickname_new) ?: ""
            } else {
                // The callback sets the text either way: a null image (failed load) falls back to
                // the text without an image.
                ImageLoader.loadImage(context, notice.imgUrl) {
                    val sequence = if (it != null) {
                        notice.getSpannableString(
                            context,
                            it,
                            ColorRes2.room_msg_text_nickname_new
                        )
                    } else {
                        notice.getSpannableString(
                            context,
                            null,
                            ColorRes2.room_msg_text_nickname_new
                        )
                    }
                    this@apply.text = sequence ?: ""
                }
            }

            // Installs the custom movement method so that touches reach clickable spans in the
            // notice text.
            movementMethod = ClickableMovementMethod.getInstance()
        }
    }

    private fun getHtmlTextView(fHTML: String): HTMLTextView {
        return HTMLTextView(parent.context).apply {
            // The click payload is a JSON object holding an action and its params
            setOnClickListener { _, string ->
                kotlin.runCatching {
                    JSONObject(string).run {
                        // The title argument is always the literal "title", and the last argument
                        // is always 0.
                        Clickable(
                            getString("action"),
                            "title",
                            getJSONObject("params"),
                            0
                        ).performClick(context)
                    }
                }
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.apply {
            this.text = fHTML
        }
    }

    /**
     * Restores the left bubble background and pads 15 dp on the outer left edge and 10 dp
     * elsewhere.
     */
    private fun leftOld() {
        setLeftMessageBackground()
        binding.leftMessage.setPadding(ScreenUtil.dp2px(15), ScreenUtil.dp2px(10), ScreenUtil.dp2px(10), ScreenUtil.dp2px(10))
        binding.leftMessage.addView(getTextView())
    }

    /**
     * Mirror of leftOld, with the 15 dp padding on the outer right edge.
     */
    private fun rightOld() {
        setRightMessageBackground()
        binding.rightMessage.setPadding(ScreenUtil.dp2px(10), ScreenUtil.dp2px(10), ScreenUtil.dp2px(15), ScreenUtil.dp2px(10))
        binding.rightMessage.addView(getTextView())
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
        if (uiMessage.uid == Login.uid) {
            setRight()
        } else {
            setLeft()
        }
    }

    /**
     * Only the payload setters run here; the content views are not rebuilt on a partial update.
     */
    override fun onBindPayloads(message: UIMessage, avatar: String, leftVipLevel: String, rightVipLevel: String) {
        super.onBindPayloads(message, avatar, leftVipLevel, rightVipLevel)
        if (message.uid == Login.uid) {
            setRightPayloads()
        } else {
            setLeftPayloads()
        }
    }

    /**
     * Shows only the left panel and fills leftMessage with either the HTML view or the notice
     * bubble; an empty formatted_content string counts as absent.
     */
    override fun setLeft() {
        super.setLeft()
        binding.apply {
            rightPanel.visibility = View.GONE
            leftPanel.visibility = View.VISIBLE
            val innerFormattedContent = message.messageData?.data?.formatted_content
            if (innerFormattedContent != null && innerFormattedContent.isNotEmpty()) {
                // Clearing the background and padding lets the HTML content draw without the
                // bubble frame.
                binding.leftMessage.background = null
                binding.leftMessage.setPadding(0, 0, 0, 0)

                leftMessage.addView(getHtmlTextView(innerFormattedContent))
            } else {
                leftOld()
            }
        }
    }

    /**
     * Same as setLeft for the right panel, but it also loads the logged-in user's avatar into
     * rightAvatar at 168 by 168.
     */
    override fun setRight() {
        super.setRight()
        binding.apply {
            leftPanel.visibility = View.GONE
            rightPanel.visibility = View.VISIBLE
            ImageLoader.displayImage(
                rightAvatar.context,
                Login.avatar,
                rightAvatar,
                168,
                168
            )
            val innerFormattedContent = message.messageData?.data?.formatted_content
            if (innerFormattedContent != null && innerFormattedContent.isNotEmpty()) {
                binding.rightMessage.background = null
                binding.rightMessage.setPadding(0, 0, 0, 0)
                rightMessage.addView(getHtmlTextView(innerFormattedContent))
            } else {
                rightOld()
            }
        }

    }
}
