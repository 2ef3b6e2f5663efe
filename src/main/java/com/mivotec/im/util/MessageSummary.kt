/*
 * Builds the one-line preview text of a chat message, chosen by its data_type. getSummary hands
 * each type to one of three things: a fixed translated label in brackets, the raw content, or a
 * helper that parses JSON carried in the message's custom, item or content fields. Most text comes
 * from TranslateResource string keys. Some helpers return coloured spans and others plain strings.
 * An exception while building yields an empty string.
 */
package com.mivotec.im.util

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.resources.ColorRes2
import com.mivotec.im.model.NoticeText
import com.mivotec.im.model.ShutUpData
import com.mivotec.im.ui.chat.viewholder.GirlDynamicUpdateViewHolder
import com.mivotec.im.vo.DataType
import com.mivotec.im.vo.Direct
import com.belviria.CommonApp
import com.belviria.common.data.PreferenceManager
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateResource.getStringResources
import com.model.ReceiveData
import com.model.UIMessage
import org.json.JSONObject
import java.util.regex.Pattern

object MessageSummary {

    /**
     * Colours the first difColorText.length characters, so callers pass a prefix of content. A
     * longer difColorText would make setSpan throw.
     */
    fun getChangeColorText(content: String, difColorText: String, color: Int): CharSequence {
        val ss = SpannableString(content)
        ss.setSpan(ForegroundColorSpan(color), 0, difColorText.length, 0x11)
        return ss
    }

    /**
     * For a recalled message, reads the from object of the custom JSON. A uid equal to the
     * logged-in user's id gives the self-recall text, and any other uid gives the sender's
     * nickname plus the recall text. A null custom gives an empty string. A parse failure or a
     * missing from object is caught and falls through to rendering content through cardTitle.
     */
    private fun getRecallContent(uiMessage: UIMessage?): CharSequence {
        var isRecallContent = ""
        if (uiMessage?.isRecallMessage == true) {
            try {
                val customStr = uiMessage?.messageData?.data?.custom
                if (customStr == null) {
                    return isRecallContent
                }
                val info = JSONObject(uiMessage?.messageData?.data?.custom ?: "").optJSONObject("from")
                isRecallContent = if (info!!.optString("uid") == PreferenceManager.getInstance().userId.toString()) {
                    getStringResources("op_server_recall_message_self")
                } else {
                    info!!.optString("nickname") + " " + getStringResources("op_server_user_recall_message")
                }
                return isRecallContent
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return if (uiMessage?.content == null) {
            ""
        } else {
            cardTitle(uiMessage?.content ?: "") ?: ""
        }
    }

    private fun cardTitle(jsonData: String): CharSequence? {
        // Uses the application context, since this object holds none of its own.
        return CustomTextUtil(jsonData).getSpannableString(CommonApp.application, ColorRes2.main_color_purple)
    }

    /**
     * Treats key as a translation key and returns the key itself when the lookup yields an empty
     * string, so untranslated text still shows. A null or empty key gives an empty string.
     */
    private fun getTranslationContent(key: String?): String {
        if (key?.isNotEmpty() == true) {
            val value = getStringResources(key)
            return if (value.isEmpty()) {
                key
            } else {
                value
            }
        }
        return ""
    }

    /**
     * Example: content translates to "{user} sent {gift}" and custom is
     * {"user":{"text":"u1"},"gift":{"text":"k","trans":1}}. The result is "u1 sent" followed by
     * the translation of k. A placeholder whose key is absent from custom stays in the text.
     */
    private fun getRealContent(messageData: UIMessage): CharSequence {
        if (messageData.isRecallMessage) {
            return getRecallContent(messageData)
        }
        val text = messageData?.content ?: ""
        val customData = messageData.messageData?.data
        if (customData?.custom == null) {
            return Html.fromHtml(text)
        }
        // The raw content is tried first as a translation key. An empty result means it was
        // literal text.
        val customTag = TranslateResource.getStringResources(text)

        try {
            val infoCellList = ArrayList<JSONObject>()
            var contentText = customTag
            if (customTag.length <= 0) {
                contentText = text
            }
            // replace each {key} placeholder with the text stored under that key in the custom JSON
            val pattern = Pattern.compile("\\{([^}]*)\\}")
            // The matcher scans the string as it was before any replacement, since replace returns
            // a new string. This means every placeholder in the template is visited.
            val matcher = pattern.matcher(contentText)
            while (matcher.find()) {
                val key = matcher.group(1)
                Log.e("TextViewHolder", "======groupCount====" + matcher.group(1))
                customData.custom?.let {

                    // Custom is parsed again for each placeholder. A key whose value is not a JSON
                    // object makes getJSONObject throw, which drops to the HTML fallback.
                    val jsonObject = JSONObject(it)
                    if (key?.isNotEmpty() == true
                            && jsonObject.has(key)
                    ) {
                        val itemText = jsonObject.getJSONObject(key)
                        var realText = itemText.optString("text")
                        // Only a trans value of exactly 1 turns text into a translation key; a
                        // missing trans counts as 0.
                        if (itemText.optInt("trans", 0) == 1) {
                            realText = TranslateResource.getStringResources(realText)
                        }
                        Log.e("TextViewHolder", "=====customText======" + key)
                        Log.e("TextViewHolder", "=====realText======$realText")
                        contentText = contentText.replace("{$key}", realText, false)
                        infoCellList.add(itemText)
                    }
                }
            }
            return contentText
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Html.fromHtml(text)
    }

    private fun getEmotion(): CharSequence {

        // The whole bracketed label is coloured, because the prefix passed equals the full string.
        val contentString = "[" + getStringResources("msg_type_gif_face") + "]"

        return getChangeColorText(contentString, contentString, Color.parseColor("#4CA1FD"))
    }

    private fun getBottle(messageData: UIMessage): CharSequence {
        val normalStr = getStringResources("msg_bottle")
        val text = normalStr + messageData.content

        return getChangeColorText(text, normalStr, Color.parseColor("#4CA1FD"))
    }

    private fun getRoomAt(messageData: UIMessage): CharSequence {
        // Messages in the RIGHT direction show an @ and the data name, uncoloured. Others get the
        // at_me label as a coloured prefix to the content.
        return if (messageData.direct == Direct.RIGHT.value) {
            val text = "@" + messageData?.messageData?.data?.name
            text
        } else {
            val normalStr = getStringResources("at_me")
            val text = normalStr + messageData.content

            getChangeColorText(text, normalStr, Color.parseColor("#FF4D81"))
        }
    }

    private fun getDynamicContent(messageData: UIMessage): String? {
        var itemText: String? = ""
        try {
            // Parses the item JSON into the dynamic update item and keeps its content. A parse
            // failure leaves an empty string.
            val temp = JSONUtil.fromJSON(messageData?.messageData?.data?.item
                    ?: "", GirlDynamicUpdateViewHolder.Item::class.java)
            itemText = temp.content
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemText
    }

    private fun getShutUpContent(context: Context, jsonString: String): String? {
        val customTextUtil = CustomTextUtil(jsonString)
        var shutUpData: ShutUpData? = null
        // The outer JSON's data object carries a further JSON string in its own data field, which
        // is parsed as ShutUpData. Without the outer data object the result is null, and an
        // unparsable inner string leaves the nicknames unset. Invalid outer JSON throws to the
        // caller. Calling toString drops the spans.
        val data = JSONObject(jsonString).optJSONObject("data")
        return if (data == null) {
            null
        } else {
            try {
                val dataText = data.optString("data")
                shutUpData = JSONUtil.fromJSON(dataText, ShutUpData::class.java)
                if (shutUpData != null) {
                    customTextUtil.userNickname = shutUpData?.custom?.user?.text
                    customTextUtil.toUserNickname = shutUpData?.custom?.host?.text
                }
            } catch (e: Exception) {
                // the nicknames stay unset when the payload can't be parsed
            }
            customTextUtil.getSpannableString(context, ColorRes2.blue).toString()
        }
    }

    fun getSummary(uiMessage: UIMessage?): CharSequence? {
        var content: CharSequence?
        var isRecallContent = ""
        // A null message, or any exception in the branches below, yields an empty string rather
        // than null.
        if (uiMessage == null) {
            return isRecallContent
        }
        try {
            content = uiMessage?.content ?: ""
            // Title is read up front for the OFFICIAL_ANNOUNCEMENT and TEXT_MORE_FIELD branches,
            // which use it as a translation key instead of content.
            val contentCustom = uiMessage?.messageData?.data?.title ?: ""
            val type = uiMessage?.data_type
            // Types are compared in turn against DataType values. A type matching none falls to
            // the last else, which treats content as a translation key.
            if (type == DataType.TIP.value) {
                content = getRecallContent(uiMessage)
            } else if (type == DataType.DATA_CARD.value) {
                content = cardTitle((content ?: "").toString())
            } else if (type == DataType.TEXT.value) {
                content = getRealContent(uiMessage)
            } else if (type == DataType.OFFICIAL_ANNOUNCEMENT.value) {
                content = getTranslationContent(contentCustom)
            } else if (type == DataType.GIFT.value) {
                content = "[" + getStringResources("msg_type_gift") + "]"
            } else if (type == DataType.ACCOST_GIFT.value) {
                content = "[" + getStringResources("msg_type_accost_gift") + "]"
            } else if (type == DataType.CHAT.value) {
                // the raw content is shown as is
            } else if (type == DataType.FANS_TIP.value
                    || type == DataType.SHUT_UP.value
                    || type == DataType.GROUP_SHUT_UP.value) {
                content = getShutUpContent(CommonApp.application, (content ?: "").toString())
            } else if (type == DataType.USER_GIFT_LOG.value
                    || type == DataType.PHOTO_PAY.value
                    || type == DataType.VIDEO_PAY.value
                    || type == DataType.USER_BLOCK.value
                    || type == DataType.USER_BAG_NEW_ITEM.value
                    || type == DataType.NOTICE.value
                    || type == DataType.PRIVATE_PAY.value) {
                // the raw content is shown as is
            } else if (type == DataType.AUDIO.value) {
                content = "[" + getStringResources("msg_type_audio") + "]"
            } else if (type == DataType.GIF_FACE.value) {
                content = "[" + getStringResources("msg_type_gif_face") + "]"
            } else if (type == DataType.CUSTOM.value) {
                // The whole message is serialised to JSON for NoticeText, and its formatString is
                // rendered as HTML; a null formatString gives empty text.
                val noticeText = NoticeText(JSONUtil.toJSON(uiMessage))
                content = Html.fromHtml(noticeText.formatString ?: "")
            } else if (type == DataType.PICTURE.value) {
                content = "[" + getStringResources("msg_type_picture") + "]"
            } else if (type == DataType.VIDEO.value) {
                content = "[" + getStringResources("msg_type_video") + "]"
            } else if (type == DataType.VIDEO_CHAT_TIPS.value) {
                content = "[" + getStringResources("video_call") + "]"
            } else if (type == DataType.SHARE_DATING.value) {
                content = "[" + getStringResources("msg_type_share_dating") + "]"
            } else if (type == DataType.DEMAND_GIFT_CHAT.value) {
                content = "[" + getStringResources("msg_type_demand_gift_chat") + "]"
            } else if (type == DataType.GIRL_DYNAMIC_UPDATE.value) {
                val name = getStringResources("msg_type_girl_dynamic_update")
                val jsonStr = getDynamicContent(uiMessage)
                content = "[$name]$jsonStr"
            } else if (type == DataType.ROOM_AT.value) {
                content = getRoomAt(uiMessage)
            } else if (type == DataType.BOTTLE.value) {
                content = getBottle(uiMessage)
            } else if (type == DataType.BOTTON.value) {
                // Content is rendered as HTML, so tags in it become styling.
                content = Html.fromHtml(content.toString())
            } else if (type == DataType.EMOTION.value) {
                content = getEmotion()
            } else if (type == DataType.START_LIVE.value) {
                content = getStringResources("host_star_live")
            } else if (
                    type == DataType.END_LIVE.value) {
                content = getTranslationContent(content.toString())
            } else if (type == DataType.NOTIFICATION_VISITOR.value
                    || type == DataType.NOTIFICATION_FOLLOW.value
                    || type == DataType.NOTIFICATION_START_LIVE.value) {
                // Calls getStringResources directly, without getTranslationContent's fallback to
                // the key when the lookup is empty.
                content = getStringResources(content.toString())
            } else if (type == DataType.TEXT_MORE_FIELD.value) {
                content = getStringResources(contentCustom)
            } else if (type == DataType.ROOM_SHARE.value) {
                content = getStringResources("messagetype_share")
            } else if (type == DataType.VIP_SERVICE_EVALUATE.value) {
                content = getStringResources("vip_service_evaluated")
            } else if (type == DataType.SYS_SMALL_IMG_BTN.value) {
                content = getStringResources(uiMessage?.messageData?.data?.desc)
            } else if (type == DataType.GAME_DRAWLOG.value) {
                // Rendered the same way as TEXT, so placeholders in the content are filled from
                // custom.
                content = getRealContent(uiMessage)
            } else {
                content = getTranslationContent(content.toString())
            }
        } catch (e: Exception) {
            return isRecallContent
        }
        return content
    }
}
