/*
 * Models a party face message. The constructor unwraps the nested payload and maps the resulting
 * object into a FacesItem via JSONUtil. The content spannable is always null, so this class
 * produces no text content of its own.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.JSONUtil
import com.model.FacesItem

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class RoomMotionEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(uiType, "party_face", roomId, data) {

    var facesItem: FacesItem? = null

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

        // facesItem stays null when the inner data was an empty array or a non-object value.
        if (`object` != null) {
            facesItem = JSONUtil.fromJSON(`object`, FacesItem::class.java)
        }

    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        // Returns null unconditionally; facesItem is the only payload this entity carries.
        return null

    }



}
