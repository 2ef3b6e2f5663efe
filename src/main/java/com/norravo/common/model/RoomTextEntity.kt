/*
 * Builds a room chat message from a JSON string and later renders it as styled text. The init
 * block reads the sender, language, text content and recipient. getContentSpannableString picks
 * the rendering by whether uid exceeds 10000.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes
import org.json.JSONObject

class RoomTextEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "room_text", roomId, data) {
    var lang: String? = null
    var translateContent: String? = null
    override fun getContentSpannableString(context: Context): SpannableString? {
        // Uid 10000 and below always renders through CustomTextUtil with the gift color. Above
        // 10000, plain content is used unless "data" has a "custom" key. For example, uid 10001
        // without "custom" gives SpannableString(content).
        return if (uid > 10000) {
            // jsonData is parsed again on each call, and getJSONObject throws if "data" is absent.
            if (JSONObject(jsonData).getJSONObject("data").has("custom")) {
                CustomTextUtil(jsonData).getSpannableString(context, ColorRes.white, null)
            } else {
                SpannableString(content)
            }
        } else {
            CustomTextUtil(jsonData).getSpannableString(context, ColorRes.room_msg_gift, null)
        }
    }

    init {
        val json = JSONObject(data)
        // Without a "from" object, this block sets no lang, fromUid or content.
        if (json.has("from")) {
            val from = json.getJSONObject("from")
            lang = json.optString("lang")
            if (from.opt("uid") != null) {
  fromUid = from.optString("uid")
            }
            // uid here reads the uid set just above, so these steps must stay in this order.
            if (uid > 10000) {
                setContent(json.getJSONObject("data").optString("text"), false)
            } else {
                setContent(json.getJSONObject("data").optString("text"), true)
            }
        }
        if (json.has("to")) {
            toUid = json.getJSONObject("to").optString("uid")
        }
    }
}
