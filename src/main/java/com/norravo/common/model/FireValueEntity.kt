/*
 * Chat entity of type "power_value" that extracts a PowerInfo from the message JSON and renders
 * its text in the gift colour through CustomTextUtil.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString
import com.norravo.common.ColorRes
import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil
import com.model.PowerInfo
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class FireValueEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "power_value", roomId, data) {
    var powerInfo: PowerInfo? = null

    init {
        // The outer "data" object is required; if it is missing or the JSON is invalid, the
        // constructor throws.
        var dataObject = JSONObject(data).getJSONObject("data")
        if (dataObject.has("data")) {
            // The inner "data" string may hold an object or an array: an object replaces
            // dataObject, an array gives its first element or null when empty, and any other value
            // gives null, leaving powerInfo null.
            val object0 = JSONTokener(dataObject.optString("data")).nextValue()
            when (object0) {
                is JSONObject -> dataObject = object0
                is JSONArray -> {
                    dataObject = if (object0.length() > 0) {
                        object0.getJSONObject(0)
                    } else {
                        null
                    }
                }
                else -> dataObject = null
            }
        }
        if (dataObject != null) {
            powerInfo = JSONUtil.fromJSON(dataObject, PowerInfo::class.java)
            // is_show is forced to 1 on every parsed PowerInfo, whatever the payload says.
            powerInfo?.is_show = 1
        }
    }

    override fun getTextColor(): Int {
        return ColorRes.white
    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        // The text is built from the raw jsonData, not from powerInfo.
        return CustomTextUtil(jsonData).getSpannableString(context, ColorRes.room_msg_gift)
    }
}
