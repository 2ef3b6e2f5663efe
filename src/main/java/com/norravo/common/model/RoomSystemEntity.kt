/*
 * Models a system chat message whose behavior splits on whether uid is above 10000. The
 * constructor reads sender, recipient and lang, and stores the data text as content with a flag
 * chosen by that split. Above 10000, rendering unwraps data and an optional nested data, using
 * clickable CustomTextUtil spans only when a custom key is present and plain content otherwise, in
 * white. At or below 10000, it always renders clickable spans in the announcement content color.
 */
package com.norravo.common.model

import android.content.Context
import android.text.SpannableString

import com.belviria.common.utils.CustomTextUtil
import com.norravo.common.ColorRes2

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class RoomSystemEntity(uiType: CommonChatEntity.UIType, type: String, roomId: String, data: String) : CommonChatEntity(uiType, type, roomId, data) {

    var lang: String? = null


    init {
        val jsonObject = JSONObject(data)
        if (jsonObject.has("from")) {
            val jsonObject2 = jsonObject.getJSONObject("from")
            // lang is read from the outer object, not from "from", and becomes an empty string
            // when absent.
            lang = jsonObject.optString("lang")
            if (jsonObject2.opt("uid") != null) {
                fromUid = jsonObject2.optString("uid")
            }

            // Requires a "data" object whenever "from" exists; getJSONObject throws otherwise, and
            // the constructor does not catch it.
            if (uid > 10000) {
                setContent(jsonObject.getJSONObject("data").optString("text"), false)
            } else {
                setContent(jsonObject.getJSONObject("data").optString("text"), true)
            }

        }
        if (jsonObject.has("to")) {
            toUid = jsonObject.getJSONObject("to").optString("uid")
        }

    }

    override fun getContentSpannableString(context: Context): SpannableString? {
        var spannableString: SpannableString? = null
        if (uid > 10000) {
            val object2: JSONArray
            // Parsed again from jsonData on each call rather than cached from the constructor.
            val jsonObject = JSONObject(jsonData).getJSONObject("data")
            // Without a nested "data" entry the outer object itself is used
            var jsonObject2: JSONObject? = jsonObject
            if (jsonObject.has("data")) {
                jsonObject2 = null
                val value = JSONTokener(jsonObject.optString("data")).nextValue()
                if (value is JSONObject)
                    jsonObject2 = value
                else if (value is JSONArray) {
                    object2 = value
                    if (object2.length() > 0) {
                        jsonObject2 = object2.getJSONObject(0)
                    }

                }

            }
            if (jsonObject2 != null) {
                if (jsonObject2.has("custom")) {            //带点击效果
                    spannableString = CustomTextUtil(jsonData).getSpannableString(context, ColorRes2.room_msg_gift) {
                        spanClick = true
                    }
                } else {
                    spannableString = SpannableString(content)
                }
            }
            // Covers an empty nested array or a nested value that is neither an object nor an
            // array.
            if (spannableString == null) {
                spannableString = SpannableString(content)
            }
        } else {
            spannableString = CustomTextUtil(jsonData).getSpannableString(context, ColorRes2.room_msg_gift) {
                spanClick = true
            }
        }
        return spannableString
    }

    override fun getTextColor(): Int {
        return if (uid > 10000) {
            ColorRes2.white
        } else {
            ColorRes2.room_sys_ann_content
        }
    }
}
