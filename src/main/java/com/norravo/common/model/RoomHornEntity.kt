/*
 * Models a room speaker chat message. The constructor unwraps the nested payload to set the
 * inherited inRoom and end_at. Rendering hands the raw payload to CustomTextUtil for a white
 * spannable.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import com.norravo.common.ColorRes

class RoomHornEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "room_speaker", roomId, data) {
    /**
     * Stays 0 when the key is absent or no inner object was found.
     */
    var end_at: Long = 0

    init {
        var `object` = JSONObject(data).getJSONObject("data")


        // The inner "data" is a JSON string holding either an object or an array of objects
        if (`object`.has("data")) {
            val objDataObj = `object`.optString(
                "data"
            )
            val obj1 = JSONTokener(objDataObj).nextValue()
            if (obj1 is JSONObject) {
                `object` = obj1
            } else if (obj1 is JSONArray) {
                `object` = if (obj1.length() > 0) {
                    obj1.getJSONObject(0)
                } else {
                    null
                }
            } else {
                `object` = null
            }
        }


       `object`?.let{
           // Runs only when an object was found; a missing "room_id" then sets inRoom to an empty
           // string, replacing its previous value.
           inRoom = `object`.optString("room_id")
           end_at = `object`.optLong("end_at")

       }



    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        val util = CustomTextUtil(jsonData)
        return util.getSpannableString(
            context,
            ColorRes.white
        )
    }

    public override fun getTextColor(): Int {
        return ColorRes.white
    }


}
