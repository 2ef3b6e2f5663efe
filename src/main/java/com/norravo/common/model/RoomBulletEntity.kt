/*
 * Parses a bullet chat payload and renders its content as a white spannable through
 * CustomTextUtil. Construction unwraps the outer "data" object, then the optional inner "data"
 * string, and reads "important" from the result. Rendering stores the link text the utility
 * produced, so linkText is only set once getContentSpannableString has run.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes2

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

import com.norravo.common.ColorRes

class RoomBulletEntity(uiType: CommonChatEntity.UIType, roomId: String, data: String) :
    CommonChatEntity(
        uiType, "bullet", roomId,
        data
    ) {
    /**
     * Null until getContentSpannableString runs; each render overwrites it with the utility's
     * current link text.
     */
    var linkText: String? = null
    /**
     * Stays 0 when no usable object is found or the key is absent, since optInt defaults to 0.
     */
    var important = 0

    init {
        // getJSONObject throws JSONException if the outer "data" key is missing or not an object,
        // so a malformed payload fails construction.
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
                // Only the first element of a non-empty array is used.
                `object` = if (obj1.length() > 0) {
                    obj1.getJSONObject(0)
                } else {
                    null
                }
            } else {
                // A string or number in the inner "data" leaves no object to read.
                `object` = null
            }
        }
        `object`?.let {
            this.important = `object`.optInt("important")

        }
    }


    override fun getContentSpannableString(context: Context): SpannableString? {
        val util = CustomTextUtil(jsonData)
        val content = util.getSpannableString(context, ColorRes.white)
        this.linkText = util.linkText
        return content
    }

    override fun getNameColor(): Int {
        return ColorRes2.white
    }

    public override fun getTextColor(): Int {
        return ColorRes.white
    }



}
