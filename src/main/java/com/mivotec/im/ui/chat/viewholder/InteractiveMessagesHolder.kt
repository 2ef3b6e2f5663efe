/*
 * Renders a chat message about an interaction on a moment into a nested interactive-message
 * layout, and makes that layout open the moment when tapped. onBind hides the standard message
 * sections and hands the frame container to setView. setView reads the message's custom data as
 * JSON and fills the avatar, nickname, flag, body text, time and media preview. For type 3,
 * getSpannableString expands {key} placeholders in the message content into clickable or colored
 * text.
 */
package com.mivotec.im.ui.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes2
import com.mivotec.im.databinding.ItemInteractiveMessagesBinding
import com.mivotec.im.databinding.MessageItemBinding
import com.mivotec.im.util.TimeUtil
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.model.UIMessage
import com.model.UserInfo
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.regex.Pattern

/**
 * 动态交互消息
 */
class InteractiveMessagesHolder(
    parent: ViewGroup,
    messageLongClickCallBack: ((View, UIMessage, Int) -> Unit)?
):BaseMessageViewHolder(parent, MessageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false), messageLongClickCallBack) {

    /**
     * Returns null when customData is null or content is empty, so callers must accept a null
     * CharSequence. Example: text "{a} liked your {b}" with custom
     * {"a":{"text":"Tom","action":"x"},"b":{"text":"post"}} becomes "Tom liked your post" with
     * starts [0, 15]. A click span covers "Tom" and a color span covers "post".
     */
    private fun getSpannableString(
        context: Context,
        customData: ReceiveData.Data?,
        content: String
    ): SpannableString? {
        var spannableString: SpannableString? = null
        if (customData != null && content.isNotEmpty()) {
            val customStr = customData.custom
            var text = TranslateResource.getStringResources(content)
            val operates = mutableListOf<JSONObject>()
            val starts = mutableListOf<Int>()

            // If the content does not resolve to a translated string, the raw content is used as
            // the template.
            if (text.isEmpty()) text = content
            // Captures the text between braces with no nested closing brace, so "{a}" yields key
            // "a".
            val pattern = Pattern.compile("\\{([^}]*)\\}")
            val matcher = pattern.matcher(text)
            // The matcher scans the original template, because Kotlin strings are immutable.
            // Reassigning text below does not disturb the iteration, but it does shift positions,
            // which is why indexOf is used instead of matcher.start().
            while (matcher.find()) {
                val key = matcher.group(1)
                Log.e("TextViewHolder", "======groupCount====${matcher.group(1)}")
                customStr?.let {
                    // The custom string is parsed again for every match. Invalid JSON throws
                    // JSONException, and getJSONObject throws if the key maps to a non-object.
                    val customJson = JSONObject(it)
                    // Placeholders with no entry in custom stay as literal "{key}" text and get no
                    // span.
                    if (!key.isNullOrEmpty() && customJson.has(key)) {
                        val objectJson = customJson.getJSONObject(key)
                        val customText = objectJson.optString("text")
                        var realText = customText
                        if (objectJson.optInt("trans") == 1) {
                            realText = TranslateResource.getStringResources(customText)
                        }
                        Log.e("TextViewHolder", "=====customText======${key}")
                        Log.e("TextViewHolder", "=====realText======${realText}")
                        // The first {key} left is this match: earlier ones are already replaced.
                        val pos = text.indexOf("{${key}}")
                        text = text.replaceRange(pos, pos + key.length + 2, realText)
                        // starts and operates are filled together, so index i in both lists refers
                        // to the same placeholder.
                        starts.add(pos)
                        operates.add(objectJson)
                    }
                }
            }

            spannableString = SpannableString(text)
            for ((i, operate) in operates.withIndex()) {
                val start = starts[i]
                val action = operate.optString("action")
                // An entry with a non-empty "action" becomes a tappable span routed through the
                // bridge listener. Otherwise the text is only recolored.
                if (!action.isNullOrEmpty()) {
                    var realText = operate.optString("text")
                    if (operate.optInt("trans") == 1) {
                        realText = TranslateResource.getStringResources(realText)
                    }
                    val style = operate.optJSONObject("style")
                    val color = style?.optString("color") ?: ""
                    // start is where this placeholder was replaced, so the span lands on it even
                    // if the same text appears earlier in the message.
                    Log.e("TextViewHolder", "===realText=${realText}, start===${start}")
                    spannableString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            CommonApp.iBridgeListener?.routeUrl(context, action)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isFakeBoldText = false
                            // A non-empty color must be a format Color.parseColor accepts, or it
                            // throws IllegalArgumentException. An empty or missing color falls
                            // back to the purple theme color.
                            ds.color = if (color.isNotEmpty()) {
                                Color.parseColor(color)
                            } else {
                                ContextCompat.getColor(context, ColorRes2.main_color_purple)
                            }
                            ds.isUnderlineText = false
                        }
                    }, start, start + realText.trim().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    var realText = operate.optString("text")
                    if(operate.optInt("trans") == 1){
                        realText = TranslateResource.getStringResources(realText)
                    }
                    val style = operate.optJSONObject("style")
                    val color = style?.optString("color") ?: ""
                    // The span length comes from re-deriving realText the same way as in the
                    // replacement loop, so it matches the inserted text.
                    val span = ForegroundColorSpan(
                        if (color.isNotEmpty()) {
                            Color.parseColor(color)
                        } else {
                            ContextCompat.getColor(context, ColorRes2.main_color_purple)
                        }
                    )
                    spannableString.setSpan(
                        span,
                        start,
                        start + realText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Null here means the TextView is set to null, which clears its text.
        return spannableString
    }

    /**
     * Must run on every bind. Recycled holders would otherwise stack a new inflated layout on top
     * of the old one.
     */
    private fun setView(messageLayout: ViewGroup) {
        messageLayout.removeAllViews()
        // 加载交互消息布局并添加到容器中
        val binding: ItemInteractiveMessagesBinding =
            ItemInteractiveMessagesBinding.inflate(
                LayoutInflater.from(messageLayout.context),
                messageLayout,
                true
            )
        // The whole message data is serialized and re-read as JSON. getJSONObject throws if there
        // is no "data" field.
        var customData: JSONObject? =
            JSONObject(JSONUtil.toJson(message.messageData)).getJSONObject("data")
        // When "data" holds a nested "data" string, it is parsed as the real payload. An array
        // uses its first element. An empty array or a non-JSON value gives null, and then nothing
        // below is filled in.
        if (customData?.has("data") == true) {
            customData = when (val customJSON =
                JSONTokener(customData?.optString("data")).nextValue()) {
                is JSONObject -> customJSON
                is JSONArray -> if (customJSON.length() > 0) customJSON.getJSONObject(0) else null
                else -> null
            }
        }
        customData?.let { custom ->
            if (custom.has("user")) {
                // The "user" value is a JSON string mapped to UserInfo. The avatar is requested at
                // 168 by 168.
                val userBean = JSONUtil.fromJSON(custom.optString("user"), UserInfo::class.java)
                ImageLoader.displayImage(
                    binding.ivAvatar.context, userBean.avatar,
                    binding.ivAvatar, 168, 168
                )
                binding.tvNickname.text = userBean.nickname
                binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(userBean.country_number)
            }

            val videoCover = custom.optString("video_cover")
            val photos = custom.optString("photos")
            val videoContent = custom.optString("content")
            val commentContent = custom.optString("comment_content")
            // Type 1 shows only the thumbs-up icon. Type 2 shows the comment text. Type 3 shows
            // templated content. Any other type leaves the visibilities as inflated.
            when (custom.optInt("type")) {
                1 -> {
                    binding.ivGiveThumbsUp.visibility = View.VISIBLE
                    binding.tvText.visibility = View.GONE
                }

                2 -> {
                    binding.ivGiveThumbsUp.visibility = View.GONE
                    binding.tvText.visibility = View.VISIBLE
                    binding.tvText.text = commentContent
                }

                3 -> {
                    binding.ivGiveThumbsUp.visibility = View.GONE
                    binding.tvText.visibility = View.VISIBLE
                    val messageContent = message.content
                    val customStr = message.messageData?.data?.custom
                    // The template is only expanded when the message carries a custom string.
                    // Otherwise the plain content is shown as is.
                    if (customStr != null) {
                        val spannableString = getSpannableString(
                            binding.tvText.context,
                            message.messageData?.data,
                            message.content
                        )
                        binding.tvText.text = spannableString
                    } else {
                        binding.tvText.text = messageContent
                    }
                }
            }
            binding.tvTime.text = TimeUtil.getChatTimeStrMill(message.created_at_ms)

            // The preview shows the first match in this order: video cover with play icon, then
            // the first entry of the comma-separated photos, then the moment text, then nothing.
            when {
                videoCover.isNotEmpty() -> {
                    ImageLoader.displayImage(
                        binding.ivImg.context, videoCover, binding.ivImg
                    )
                    binding.ivImg.visibility = View.VISIBLE
                    binding.playIcon.visibility = View.VISIBLE
                    binding.tvContent.visibility = View.GONE
                }

                photos.isNotEmpty() -> {
                    // split always returns at least one element, so index 0 exists even when
                    // photos has no comma.
                    val imgCove = photos.split(",")[0]
                    ImageLoader.displayImage(
                        binding.ivImg.context, imgCove, binding.ivImg
                    )
                    binding.ivImg.visibility = View.VISIBLE
                    binding.playIcon.visibility = View.GONE
                    binding.tvContent.visibility = View.GONE
                }

                videoContent.isNotEmpty() -> {
                    binding.ivImg.visibility = View.GONE
                    binding.playIcon.visibility = View.GONE
                    binding.tvContent.visibility = View.VISIBLE
                    binding.tvContent.text = videoContent
                }

                else -> {
                    binding.ivImg.visibility = View.GONE
                    binding.playIcon.visibility = View.GONE
                    binding.tvContent.visibility = View.GONE
                }
            }

            // optInt returns 0 when "id" is missing, and the route is still built with that 0.
            val momentId = custom.optInt("id")
            binding.root.onClick { // 点击跳转到动态详情
                CommonApp.iBridgeListener?.routeUrl(
                    binding.root.context,
                    "lannevex://moment?id=$momentId"
                )
            }
        }
    }

    /**
     * Runs after the base bind so that the visibility and margin changes here override whatever
     * the base class set for this row.
     */
    override fun onBind(
        messageList: MutableList<UIMessage>,
        uiMessage: UIMessage,
        position: Int,
        avatar: String,
        leftVipLevel: String,
        rightVipLevel: String,
        isGroupMessage: Boolean,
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
        // Assumes the root is attached with RecyclerView.LayoutParams, otherwise the cast throws.
        // The bottom margin is zeroed on each bind because holders are reused.
        val mMargin = (binding.root.layoutParams as RecyclerView.LayoutParams)
        mMargin.bottomMargin = 0
        binding.root.layoutParams = mMargin
        // Only the frame container stays visible, since setView places all of this row's content
        // there.
        binding.timestamp.visibility = View.GONE
        binding.systemMessage.visibility = View.GONE
        binding.normalLayout.visibility = View.GONE
        binding.customLayout.visibility = View.GONE
        binding.flMsg.visibility = View.VISIBLE
        setView(binding.flMsg)
    }
}
