/*
 * Builds an opera chat message whose constructor unwraps the object under "data" and an optional
 * nested "data" (an object, or the first array element) to pick up uid and animation. Each is set
 * only when its key exists. Rendering uses CustomTextUtil on the raw JSON in white.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import com.norravo.common.ColorRes

class RoomOperaEntity(uiType: CommonChatEntity.UIType, type: String, roomId: String, data: String) : CommonChatEntity(uiType, type, roomId, data) {

    var myUid: Long? = 0L


    init {
        val jsonObject = JSONObject(data).getJSONObject("data")
        // Without a nested "data" entry the outer object itself is used
        var object2: JSONObject? = jsonObject
        if (jsonObject.has("data")) {
            // optString returns an embedded object or array as JSON text, so re-tokenizing covers
            // both embedded and string-encoded payloads.
            val value = JSONTokener(jsonObject.optString("data")).nextValue()
            if (value is JSONObject) object2 = value else object2 = if (value is JSONArray) {
                val o = value
                // Only the first element is used; an empty array yields no object.
                o.optJSONObject(0)
            } else {
                null
            }
        }
        if (null != object2) {
            if (object2.has("uid")) {
                // toLong throws NumberFormatException on a non-numeric uid, for example an empty
                // string.
                myUid = object2.optString("uid").toLong()

            }
            if (object2.has("animation")) {
                animation = object2.optString("animation")
            }

        }

    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        return CustomTextUtil(jsonData).getSpannableString(context, ColorRes.white)
    }

    override fun getTextColor(): Int {
        return ColorRes.white
    }
}
