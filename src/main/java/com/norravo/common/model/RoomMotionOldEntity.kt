/*
 * Builds a motion chat message whose model is parsed once in the constructor. The constructor
 * takes the object under the top-level "data" key, unwraps an optional nested "data" holding an
 * object or array, and binds the result to RoomMotionModel through JSONUtil. Display text is
 * rendered separately from the raw JSON in white.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil
import com.belviria.common.utils.JSONUtil

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import com.norravo.common.ColorRes

class RoomMotionOldEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) : CommonChatEntity(uiType, "motion", roomId, data) {

    var roomMotionModel: RoomMotionModel? = null

    init {
        // Throws when data is not JSON or has no "data" object; nothing here catches it.
        val jsonObject = JSONObject(data).getJSONObject("data")
        // Without a nested "data" entry the outer object itself holds the model
        var jsonObject2: JSONObject? = jsonObject
        if (jsonObject.has("data")) {
            jsonObject2 = null
            val value = JSONTokener(jsonObject.optString("data")).nextValue()
            // An empty array or any other value type leaves roomMotionModel null.
            if (value is JSONObject) jsonObject2 = value else if (value is JSONArray) {
                if (value.length() > 0) {
                    jsonObject2 = value.getJSONObject(0)
                }
            }

        }
        if (jsonObject2 != null) {
            roomMotionModel = JSONUtil.fromJSON<RoomMotionModel>(jsonObject2, RoomMotionModel::class.java)
        }
    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        return CustomTextUtil(jsonData).getSpannableString(context, ColorRes.white)
    }
}
